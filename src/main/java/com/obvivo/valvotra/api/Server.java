package com.obvivo.valvotra.api;

/**
 * Strictly stores the server location
 */
class Server {
    /**
     * Package-private. Other code reaches it only through Endpoints.BASE_URL.
     */
    static final String SERVER = "https://server.example";
}
