/*
 * Realm-stored choice holding text, an action and an optional Postback; toString yields the text.
 */
package com.obvivo.valvotra.chat.v2.api

import io.realm.RealmObject

open class Option : RealmObject() {
    var text: String = ""
    var action: String = ""
    var postback: Postback? = null

    override fun toString(): String {
        return text
    }
}
