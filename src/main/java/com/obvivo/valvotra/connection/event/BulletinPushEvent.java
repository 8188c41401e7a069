/*
 * Marker event with no fields, so receivers react to its type alone.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("unused")
public class BulletinPushEvent {}
