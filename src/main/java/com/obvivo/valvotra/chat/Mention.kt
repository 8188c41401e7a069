package com.obvivo.valvotra.chat

import com.obvivo.valvotra.api.User

/**
 * An at-mention parsed from a message body: the shown name, the id of the mentioned user and that
 * user when known locally. An id that did not parse (negative) is refused with
 * IllegalArgumentException.
 */
class Mention(val name: String, val id: Int, val user: User?) {
    init {
        require(id >= 0) { "Mention without a user id: $name" }
    }
}
