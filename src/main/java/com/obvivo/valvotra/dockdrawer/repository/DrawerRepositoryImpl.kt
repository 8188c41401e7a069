/*
 * Fetches drawers through the API interface on the io scheduler, passing the optional item through
 * and the remaining query arguments as null.
 */
package com.obvivo.valvotra.dockdrawer.repository

import com.obvivo.valvotra.api.DrawerDto
import com.obvivo.valvotra.connection.ObvivoApiInterface
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The default implementation for a [DrawerRepository] to retrieve drawers.
 */
class DrawerRepositoryImpl @Inject constructor(private val obvivoApiInterface: ObvivoApiInterface) :
    DrawerRepository {

    override fun fetchDrawers(item: Int?): Single<List<DrawerDto>> {
        return obvivoApiInterface.getDrawers(item, null, null).subscribeOn(Schedulers.io()).flatMap {
            // An unsuccessful response yields an empty list rather than an error signal.
            if (!it.isSuccessful) Single.just(listOf())
            else Single.just(it.body())
        }
    }

}
