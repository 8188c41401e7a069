// Stand-in for kotlin-logging's LocationIgnorantKLogger (mu), written beside the project's own mu/KLogger.kt and mu/KotlinLogging.kt.
package mu.internal

import mu.KLogger
import org.slf4j.Logger

/**
 * Wraps a backend that cannot report the call site: every Logger call goes to the backend as it
 * is, and the lambda overloads are KLogger's own.
 */
internal class LocationIgnorantKLogger(override val underlyingLogger: Logger) : KLogger, Logger by underlyingLogger
