/*
 * Fixes the paged Document adapter's item diffing to a new DiffCallback instance.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter

import androidx.paging.PagedListAdapter
import com.obvivo.valvotra.dockdrawer.model.Document

abstract class PagedDocumentAdapter : PagedListAdapter<Document, DocumentViewHolder>(DiffCallback())
