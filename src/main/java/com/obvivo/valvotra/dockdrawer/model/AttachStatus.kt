/*
 * Closed set of singleton states for an attachment; a Drawer stores one of them in hasItem.
 */
package com.obvivo.valvotra.dockdrawer.model

sealed class AttachStatus {
    object HasItem : AttachStatus()
    object PostingItem : AttachStatus()
    object MissingItem : AttachStatus()
    object PostItemFailed : AttachStatus()
    object None : AttachStatus()
}
