/*
 * Holds one response to a bulletin as Gson reads it from JSON: the response id, the Bulletin it
 * answers under user_message, the chosen option as an Integer, and the responding User. It has
 * plain getters and setters only, and absent keys leave the matching field null.
 */
package com.obvivo.valvotra.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulletinRespond {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("user_message")
    @Expose
    private Bulletin userMessage;

    @SerializedName("option")
    @Expose
    private Integer option;

    @SerializedName("user")
    @Expose
    private User user;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Bulletin getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(Bulletin userMessage) {
        this.userMessage = userMessage;
    }

    public Integer getOption() {
        return option;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
