// Stand-in for kotlin-logging's LocationAwareKLogger (mu), written beside the project's own mu/KLogger.kt and mu/KotlinLogging.kt.
package mu.internal

import mu.KLogger
import org.slf4j.Logger
import org.slf4j.spi.LocationAwareLogger

/**
 * Wraps a backend that reports the call site. The Logger calls go to the backend as they are; the
 * lambda overloads log through LocationAwareLogger.log with this class as the boundary, so the
 * backend names the caller of the overload.
 */
internal class LocationAwareKLogger(override val underlyingLogger: LocationAwareLogger) : KLogger,
    Logger by underlyingLogger {

    private val fqcn: String = LocationAwareKLogger::class.java.name

    override fun trace(msg: () -> Any?) {
        if (isTraceEnabled) log(LocationAwareLogger.TRACE_INT, msg, null)
    }

    override fun debug(msg: () -> Any?) {
        if (isDebugEnabled) log(LocationAwareLogger.DEBUG_INT, msg, null)
    }

    override fun info(msg: () -> Any?) {
        if (isInfoEnabled) log(LocationAwareLogger.INFO_INT, msg, null)
    }

    override fun warn(msg: () -> Any?) {
        if (isWarnEnabled) log(LocationAwareLogger.WARN_INT, msg, null)
    }

    override fun error(msg: () -> Any?) {
        if (isErrorEnabled) log(LocationAwareLogger.ERROR_INT, msg, null)
    }

    override fun trace(t: Throwable, msg: () -> Any?) {
        if (isTraceEnabled) log(LocationAwareLogger.TRACE_INT, msg, t)
    }

    override fun debug(t: Throwable, msg: () -> Any?) {
        if (isDebugEnabled) log(LocationAwareLogger.DEBUG_INT, msg, t)
    }

    override fun info(t: Throwable, msg: () -> Any?) {
        if (isInfoEnabled) log(LocationAwareLogger.INFO_INT, msg, t)
    }

    override fun warn(t: Throwable, msg: () -> Any?) {
        if (isWarnEnabled) log(LocationAwareLogger.WARN_INT, msg, t)
    }

    override fun error(t: Throwable, msg: () -> Any?) {
        if (isErrorEnabled) log(LocationAwareLogger.ERROR_INT, msg, t)
    }

    private fun log(level: Int, msg: () -> Any?, t: Throwable?) {
        // As in KLogger: an Exception while building the message is logged in its place.
        val text = try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" }
        underlyingLogger.log(null, fqcn, level, text, null, t)
    }
}
