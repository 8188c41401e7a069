/*
 * Realm-stored pair of nullable strings, biscuit and body, referenced by Option.
 */
package com.obvivo.valvotra.chat.v2.api

import io.realm.RealmObject

open class Postback : RealmObject() {
    var biscuit: String? = null
    var body: String? = null
}
