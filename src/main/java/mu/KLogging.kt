// Stand-in for kotlin-logging's KLogging (mu), written beside the project's own mu/KLogger.kt and mu/KotlinLogging.kt.
package mu

/**
 * The served kotlin-logging jar would duplicate KLogger and KotlinLogging. Used as
 * `companion object : KLogging()`: the logger is named after the class that holds the companion,
 * or after the object itself when it is not nested.
 */
public open class KLogging {
    public val logger: KLogger = KotlinLogging.logger(javaClass.enclosingClass?.name ?: javaClass.name)
}
