/*
 * Event that hands a list of Channel objects to its receivers.
 */
package com.obvivo.valvotra.connection.event

import com.obvivo.valvotra.chat.v2.api.Channel

class UnreadBulletinChannelCountChangedEvent(val channels: List<Channel>)
