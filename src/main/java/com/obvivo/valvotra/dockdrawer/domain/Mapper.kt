/*
 * Converts API transfer objects into dock drawer models, one element per element in the same
 * order, so an empty list maps to an empty list.
 */
package com.obvivo.valvotra.dockdrawer.domain

import com.obvivo.valvotra.api.DocumentDto
import com.obvivo.valvotra.api.DrawerDto
import com.obvivo.valvotra.dockdrawer.model.AttachStatus
import com.obvivo.valvotra.dockdrawer.model.Document
import com.obvivo.valvotra.dockdrawer.model.Drawer
import javax.inject.Inject

class Mapper @Inject constructor() {

    /**
     * A missing title, drawer title, thumbnail or subtype becomes an empty string, a missing file
     * size becomes 0L and a missing canEdit becomes false; url, size and type all come from the
     * optional attachment.
     */
    fun mapDocuments(documents: List<DocumentDto>) = documents.map { document ->
        Document(
            id = document.id,
            title = document.title ?: "",
            url = document.attachment?.thumbImageUrl ?: "",
            attachment = document.attachment,
            created = document.created,
            size = document.attachment?.fileSize?.toLong() ?: 0L,
            type = document.attachment?.fileSubtype ?: "",
            drawerTitle = document.drawerTitle ?: "",
            drawer = document.drawer,
            creator = document.user.fullName(),
            canEdit = document.canEdit ?: false
        )
    }

    fun mapDrawers(drawers: List<DrawerDto>) = drawers.map { drawer ->
        Drawer(
            id = drawer.id,
            title = drawer.title,
            isEditable = drawer.canEdit,
            count = drawer.count,
            imageUrl = drawer.url,
            hasItem = if (drawer.hasItem == true) AttachStatus.HasItem else AttachStatus.MissingItem
        )
    }
}
