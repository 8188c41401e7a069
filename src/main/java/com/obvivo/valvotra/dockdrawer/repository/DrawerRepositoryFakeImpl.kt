package com.obvivo.valvotra.dockdrawer.repository

import com.obvivo.valvotra.api.DrawerDto
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Providing a wrapped implementation of [DrawerRepository] i.e for local testing
 * purpose or when locally stored data are actual resource of truth.
 */

class DrawerRepositoryFakeImpl @Inject constructor(): DrawerRepository {

    /**
     * The timer emits once after one second, so exactly one list is emitted and singleOrError
     * succeeds. The item argument is ignored, and the same four drawers are always returned.
     */
    override fun fetchDrawers(item: Int?): Single<List<DrawerDto>> {
        return Observable.timer(1, TimeUnit.SECONDS).flatMap {
            Observable.just(listOf(
                DrawerDto(1, "Test Drawer", false, 2, "", true),
                DrawerDto(2, "Valvotra Team", false, 2, "", false),
                DrawerDto(3, "Test three", false, 2, "", true),
                DrawerDto(4, "Valvotra Fart", false, 2, "", false)
            ))
        }.singleOrError()
    }
}
