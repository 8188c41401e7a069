/*
 * Creates KLogger instances backed by SLF4J. Each logger is named either explicitly or after the
 * class that declares the given empty lambda.
 */
package mu

import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

public object KotlinLogging {

    public fun logger(func: () -> Unit): KLogger {
        val name = func.javaClass.name
        // The lambda's class name is cut back to its enclosing class
        val slicedName = when {
            // For example, a top-level lambda in Foo.kt of package p has a class name like
            // p.FooKt$..., which gives p.Foo. One inside class p.Bar has p.Bar$..., which gives
            // p.Bar.
            name.contains("Kt$") -> name.substringBefore("Kt$")
            name.contains("$") -> name.substringBefore("$")
            else -> name
        }
        return logger(slicedName)
    }

    public fun logger(name: String): KLogger {
        val logger: Logger = LoggerFactory.getLogger(name)
        // Which wrapper is used depends on whether the SLF4J binding's logger implements
        // LocationAwareLogger.
        return if (logger is LocationAwareLogger) LocationAwareKLogger(logger) else LocationIgnorantKLogger(logger)
    }
}
