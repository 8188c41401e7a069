/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding the function's result.
 */
package com.obvivo.valvotra.chat.v2

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Any) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(o: Any) {
        function(o)
    }
}
