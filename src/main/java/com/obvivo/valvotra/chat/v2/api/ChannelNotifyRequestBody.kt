/*
 * Gson request body holding one boolean, serialized under the "notify" key.
 */
package com.obvivo.valvotra.chat.v2.api

import com.google.gson.annotations.SerializedName

data class ChannelNotifyRequestBody(@SerializedName("notify") val notify: Boolean)
