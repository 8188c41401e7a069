/*
 * Marker event with no fields, so its class alone carries the meaning.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("unused")
public class UserVerifiedPushEvent {}
