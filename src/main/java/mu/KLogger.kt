/*
 * Extends the SLF4J Logger with lambda-based overloads for each level. Each overload first checks
 * whether that level is enabled, so the lambda runs only when its message will be logged. It then
 * passes the string to the matching SLF4J method, adding the Throwable when one is given.
 */
package mu

import org.slf4j.Logger

public interface KLogger : Logger {
    public val underlyingLogger: Logger

    public fun debug(msg: () -> Any?) {
        if (isDebugEnabled) {
            // If building the message throws an Exception, that exception is logged in its place.
            // For example, a lambda throwing IllegalStateException yields "Log message invocation
            // failed: java.lang.IllegalStateException". A null result becomes "null" through
            // toString, and Errors are not caught.
            debug(try { msg.invoke().toString() } catch (e: Exception) { "Log message invocation failed: $e" })
        }
    }

    public fun debug(t: Throwable, msg: () -> Any?) {
        if (isDebugEnabled) {
            // The throwable is passed as SLF4J's second argument, so its stack trace is logged
            // with the message.
            debug(try { msg.invoke().toString() } catch (e: Exception) { "Log message invocation failed: $e" }, t)
        }
    }

    public fun error(msg: () -> Any?) {
        if (isErrorEnabled) {
            error(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" })
        }
    }

    public fun error(t: Throwable, msg: () -> Any?) {
        if (isErrorEnabled) {
            error(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" }, t)
        }
    }

    public fun info(msg: () -> Any?) {
        if (isInfoEnabled) {
            info(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" })
        }
    }

    public fun info(t: Throwable, msg: () -> Any?) {
        if (isInfoEnabled) {
            info(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" }, t)
        }
    }

    public fun trace(msg: () -> Any?) {
        if (isTraceEnabled) {
            trace(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" })
        }
    }

    public fun trace(t: Throwable, msg: () -> Any?) {
        if (isTraceEnabled) {
            trace(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" }, t)
        }
    }

    public fun warn(msg: () -> Any?) {
        if (isWarnEnabled) {
            warn(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" })
        }
    }

    public fun warn(t: Throwable, msg: () -> Any?) {
        if (isWarnEnabled) {
            warn(try { msg().toString() } catch (e: Exception) { "Log message invocation failed: $e" }, t)
        }
    }
}
