/*
 * Builds a fresh BulletinDataSource over the sent feed on each create() and publishes it through
 * liveData.
 */
package com.obvivo.valvotra.bulletin.v2.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.di.PerUserSession

import javax.inject.Inject

/**
 * The bulletins the user sent, newest first.
 */
@PerUserSession
class SentBulletinDataSourceFactory @Inject constructor(
    private val api: ObvivoApiInterface
) : DataSource.Factory<String, Bulletin>() {

    val liveData = MutableLiveData<BulletinDataSource>()

    override fun create(): DataSource<String, Bulletin> {
        // Keeping every bulletin means a page is skipped only when the server sends it empty with
        // a new cursor.
        val source = BulletinDataSource(api, ObvivoApiInterface.FEED_SENT, { true })
        // postValue reaches observers later on the main thread, after create() has returned.
        liveData.postValue(source)
        return source
    }
}
