package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a typing push: a user started or stopped typing in a channel.
 */
public class Typing {

    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("is_typing")
    @Expose
    private boolean isTyping;

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getUserId() {
        return userId;
    }

    public boolean isTyping() {
        return isTyping;
    }
}
