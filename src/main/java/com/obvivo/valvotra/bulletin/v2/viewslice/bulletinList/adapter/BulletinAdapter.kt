/*
 * Declares the paged list adapter type for bulletins, diffed by DiffCallback.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter

import androidx.paging.PagedListAdapter
import com.obvivo.valvotra.api.Bulletin

abstract class BulletinAdapter :
    PagedListAdapter<Bulletin, BulletinViewHolder>(DiffCallback())
