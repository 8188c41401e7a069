package com.obvivo.valvotra.chat.v2.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a read push: a user has read a channel up to a message.
 */
public class Read {

    @SerializedName("channel_id")
    @Expose
    private int channelId;
    @SerializedName("message_id")
    @Expose
    private int messageId;
    @SerializedName("user_id")
    @Expose
    private int userId;

    public int getChannelId() {
        return channelId;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getUserId() {
        return userId;
    }
}
