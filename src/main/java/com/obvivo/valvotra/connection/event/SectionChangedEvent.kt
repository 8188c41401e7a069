/*
 * Immutable event that pairs a section value with a type value.
 */
package com.obvivo.valvotra.connection.event

data class SectionChangedEvent(val section: Int, val type: Int)
