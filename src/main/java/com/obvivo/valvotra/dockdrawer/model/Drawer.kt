/*
 * Value holding one drawer's listing data plus its AttachStatus; unlike Document, it is not
 * Parcelable.
 */
package com.obvivo.valvotra.dockdrawer.model

data class Drawer(val id: Int, val title: String, val isEditable: Boolean, val count: Int, val imageUrl: String,
val hasItem: AttachStatus)
