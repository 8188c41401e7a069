package com.obvivo.valvotra.dockdrawer.repository

import com.obvivo.valvotra.api.DrawerDto
import io.reactivex.Single

/**
 * A Repository interface to hide the implementation of how [DrawerDto]s are
 * best retrieved.
 */
interface DrawerRepository {

    /**
     * Fetches a list of all drawers for the given user.
     *
     * @param item The target item to query [DrawerDto]s from.
     * @return [List] with [DrawerDto]
     * @throws RuntimeException if data cannot be retrieved.
     */
    fun fetchDrawers(item: Int? = null): Single<List<DrawerDto>>
}
