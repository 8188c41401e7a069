/*
 * Carries the JSON fields used to send a message: the text, the UID of an attachment under the key
 * attachment, and the biscuit.
 */
package com.obvivo.valvotra.chat.v2.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageSendRequestBody {

    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("attachment")
    @Expose
    private String attachmentUid;

    @SerializedName("biscuit")
    @Expose
    private String biscuit;

    /**
     * The arguments come in the order body, biscuit, attachment UID, which differs from the field
     * order.
     */
    public MessageSendRequestBody(String messageBody, String biscuit, String attachedFileUid) {
        this.body = messageBody;
        this.biscuit = biscuit;
        this.attachmentUid = attachedFileUid;
    }

    public MessageSendRequestBody(Message aMessage) {
        // An empty body is left null, so Gson's default settings omit the key instead of sending
        // an empty string.
        if (aMessage.getBody() != null && !aMessage.getBody().isEmpty()) {
            this.body = aMessage.getBody();
        }
        if (aMessage.getAttachment() != null) {
            // Only the attachment's UID is sent, not the attachment object.
            this.attachmentUid = aMessage.getAttachment().getUid();
        }
        if (aMessage.getBiscuit() != null) {
            this.biscuit = aMessage.getBiscuit();
        }
    }
}
