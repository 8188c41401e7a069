package com.obvivo.valvotra.api.teams;

/**
 * One entry of the user's team collections. The app only keeps the list as loaded and reads no
 * field of it.
 */
public class TeamCollection {
}
