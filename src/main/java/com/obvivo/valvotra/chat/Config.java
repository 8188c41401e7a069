package com.obvivo.valvotra.chat;

/**
 * Contain any constant values here
 *
 */

public class Config {

    public static final String SERVICE = "chat-service.example";

    /* ejabberd server address */
    static final String SERVER = "chat-server.example";
    /**
     * This is the standard XMPP client-to-server port for the server above.
     */
    static final Integer PORT = 5222;

}
