/*
 * Holds the request paths and full URLs that network calls are built from, as string constants
 * joined once when the class loads. Most API paths are relative and start with API, so
 * AUTHENTICATE is "/api/authenticate". Chat paths start with "/chat/" instead and do not use that
 * prefix. A few constants are full URLs made by prefixing BASE_URL, which comes from Server.
 * Segments in braces such as {id}, {user} and {uid} are not filled in here and must be replaced by
 * the caller before a request is sent.
 */
package com.obvivo.valvotra.api;

public class Endpoints {

    /**
     * The trailing slash matters: each API path is API plus a segment with no leading slash, so
     * without it the words would run together, for example "/apiauthenticate".
     */
    public static final String API = "/api/";
    /**
     * Every absolute URL here except SERVICE_DESK_URL is built on this value, so changing
     * Server.SERVER moves them all at once.
     */
    public static final String BASE_URL = Server.SERVER;

    /**
     * Ends with "url=", so the caller appends the target URL; nothing here encodes it.
     */
    public static final String AUTH_REDIRECT = BASE_URL + "/auth-set-redirect?url=";
    public static final String FIVE_OH_THREE = BASE_URL + "/503";
    public static final String MEMEGENERATOR = BASE_URL + "/messages/memegenerator?webview_url=true";
    public static final String WATCHWORDS = BASE_URL + "/bots/watch-words/";

    /**
     * Absolute and not built from BASE_URL, so it does not follow a change of server.
     */
    public static final String SERVICE_DESK_URL = "https://servicedesk.example/servicedesk/customer/portals";

    /**
     * Joined with API_V2 or API_V3 to form "?version=2" or "?version=3". The numbers are kept as
     * Strings so they concatenate directly.
     */
    public static final String VERSION_QUERY  = "?version=";
    public static final String API_V2 = "2";
    public static final String API_V3 = "3";

    public static final String AUTHENTICATE = API + "authenticate";
    public static final String PUNCH = API + "schedule/punch";
    public static final String DEAUTHORIZE = API + "users/me/deauthorize";
    /**
     * {user} is a placeholder; USERS_ME uses the literal segment "me" in the same position.
     */
    public static final String USER = API + "users/{user}";
    public static final String USER_BY_ID = API + "user-ids/{id}";
    public static final String USERS = API + "users";
    public static final String USERS_ME = API + "users/me";

    public static final String RESET_PASSWORD = API + "users/me/reset_password";
    public static final String CONFIRM_PHONE = API + "users/me/confirm_phone";
    public static final String ON_DUTY = API + "users/me/on-duty";
    public static final String USER_CALL = API + "users/{user}/call";
    public static final String USER_ONBOARD = API + "users/me/onboard";
    public static final String TEAM_COLLECTIONS = API + "users/me/team_collections";
    public static final String TEAMS = API + "users/me/teams";
    public static final String TEAMS_LIST = API + "teams";
    public static final String TEAM = API + "teams/{id}";
    /**
     * Same string as TEAM, so both name one path.
     */
    public static final String TEAM_DETAILS = API + "teams/{id}";
    public static final String COMPANIES_BASIC_AUTH = API + "companies/{id}/basic_auth";
    public static final String COMPANIES_DETAIL = API +"companies/{id}";
    public static final String COMPANIES_MOBILE_AUTH = API + "companies/{id}/mobile_auth";
    public static final String COMPANIES_MOBILE_CHECK = API + "companies/{id}/mobile_check";
    public static final String COMPANIES_OAUTH = API + "companies/{id}/oauth";
    public static final String COMPANIES = API + "companies";
    public static final String MY_ORG = API + "teams/my_org";

    public static final String TEAMS_AVAILABILITY = API + "teams/availability";

    public static final String ROLES = API + "roles";
    public static final String ROLE_USER_LIST = API + "roles/{id}/users";

    public static final String GROUP_CHAT = API + "chat";
    public static final String MESSAGE_RESPOND = API + "bulletins/{id}/responses";
    public static final String MESSAGE_RESPONSE_LIST = API + "bulletins/{id}/users";
    public static final String MESSAGES = API + "bulletins";
    public static final String MESSAGE_DETAIL = API + "bulletins/{id}";
    public static final String MESSAGE_RENOTIFY = API + "bulletins/{id}/renotify";

    public static final String PICTURE = API + "users/me/picture";
    public static final String FEEDBACK = API + "users/send_feedback";
    public static final String USER_ROLES = API + "userroles";
    public static final String USER_ROLES_PENDING = API + "userroles/pending";
    public static final String USER_ROLES_REJECTED = API + "userroles/rejected";
    public static final String USER_ROLES_RESPOND = API + "userroles/{id}/approve";
    /**
     * Same path as TEAM_USER; the two differ only in name, and both need {id} and {uid} filled.
     */
    public static final String LEAVE_TEAM = API + "teams/{id}/users/{uid}";

    public static final String USER_LIST_FOR_MY_TEAMS = API + "users/me/team";
    public static final String TEAM_USER_LIST = API + "teams/{id}/users";
    public static final String TEAM_USER = API + "teams/{id}/users/{uid}";
    public static final String AVAILABILITY = API + "users/availability";

    public static final String SCHEDULE = API + "schedule";
    /**
     * Chat paths from here on are not prefixed with API, so they resolve to "/chat/..." rather
     * than "/api/chat/...".
     */
    public static final String CHAT_PING = "/chat/channels/ping";
    public static final String CHAT = "/chat/";
    public static final String CHAT_RECENT_CHANNELS = "/chat/channels/recent";
    public static final String CHAT_CHANNEL_WITH_ID = "/chat/channels/{id}";
    public static final String CHAT_CHANNELS = "/chat/channels";
    public static final String CHAT_CHANNEL_WITH_ID_ARCHIVE = "/chat/channels/{id}/archive";
    public static final String CHAT_CHANNEL_MESSAGES = "/chat/channels/{id}/messages";
    public static final String CHAT_MESSAGE = "/chat/messages/{id}";
    public static final String CHAT_MESSAGE_REPORT = "/chat/messages/{id}/report";
    public static final String CHAT_CHANNEL_USERS = "/chat/channels/{id}/users";
    public static final String CHAT_CHANNEL_USER = "/chat/channels/{id}/users/{user}";
    public static final String CHAT_CHANNEL_TOGGLE_NOTIFICATIONS = "/chat/channels/{id}/toggle_notify";
    public static final String CHAT_MESSAGE_REACT = "/chat/messages/{id}/react";
    public static final String CHAT_MESSAGE_UNREACT = "/chat/messages/{id}/unreact";
    public static final String CHAT_MESSAGE_READ = "/chat/messages/{id}/read";
    public static final String CHAT_CHANNEL_TYPING = "/chat/channels/{id}/typing";
    public static final String CHAT_MESSAGE_REACTIONS = "/chat/messages/{id}/reactions";
    public static final String CREATE_USER = API + "users/register";
    public static final String PHONE_AUTH = API + "users/phone_auth";
    public static final String PHONE_CHECK = API + "users/phone_check";
    public static final String VALIDATE_TEAM_CODE = API + "teams/validate";
    public static final String RECOVER_USERNAME = API + "users/me/forgot_username";

    public static final String ATTACHMENTS = API + "attachments";
    /**
     * Unlike the other paths with an id, this one ends with a slash, so it resolves to
     * "/api/attachments/{id}/".
     */
    public static final String ATTACHMENTS_ID = API + "attachments/{id}/";

    public static final String DRAWER_ITEMS = API + "drawer-items";
    public static final String DRAWER_ITEM = API + "drawer-items/{id}";
    public static final String DRAWERS = API +"drawers";
    public static final String TERMS = API +"users/me/on-duty-terms";

}
