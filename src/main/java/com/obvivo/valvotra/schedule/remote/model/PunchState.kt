/*
 * Closed set of punch states, with conversion to and from lowercase strings.
 */
package com.obvivo.valvotra.schedule.remote.model

sealed class PunchState {
    object Available : PunchState()
    object Success : PunchState()
    object Pending : PunchState()
    object Failed : PunchState()
    object Report : PunchState()


    companion object {
        private const val SUCCESS = "success"
        private const val FAILED = "failed"
        private const val PENDING = "pending"
        private const val AVAILABLE = "available"

        /**
         * Accepts only the four known strings, and null or any other value, such as "report",
         * throws IllegalArgumentException.
         */
        fun fromString(string: String?) = when (string) {
            SUCCESS -> Success
            FAILED -> Failed
            AVAILABLE -> Available
            PENDING -> Pending
            else -> throw IllegalArgumentException("Invalid punch state: $string")
        }

        /**
         * Report has no string form, so passing it or null throws IllegalArgumentException.
         */
        fun toString(punchState: PunchState?) = when (punchState) {
            Available -> AVAILABLE
            Success -> SUCCESS
            Pending -> PENDING
            Failed -> FAILED
            else -> throw IllegalArgumentException("Invalid punch state: $punchState")
        }
    }

}
