/*
 * Dagger module that wires the bulletin list view slice for a fragment. It binds the
 * BulletinListViewSlice interface to SentBulletinListViewSlice and creates two separate action
 * LiveData channels, one for the viewed list and one for the sent list. It also builds two
 * adapters that share the same named date format and differ only in their channel and outgoing
 * flag. The channels are fragment-scoped, so every injection of the same name within one fragment
 * gets one shared instance. The adapters and layout manager are unscoped and are built anew for
 * each injection.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.SentBulletinListViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapterImpl
import com.obvivo.valvotra.di.PerFragment
import dagger.Module
import dagger.Provides
import java.text.SimpleDateFormat
import javax.inject.Named

@Module
class BulletinListViewSliceModule {

    /**
     * Any request for the interface within the fragment scope receives the injected sent
     * implementation.
     */
    @PerFragment
    @Provides
    fun provideViewSlice(viewSlice: SentBulletinListViewSlice): BulletinListViewSlice {
        return viewSlice
    }

    /**
     * Consumers and the viewed adapter share this instance only because of the scope and the
     * matching name.
     */
    @PerFragment
    @Provides
    @Named("viewedLiveData")
    fun provideViewedListActionLiveData(): MutableLiveData<BulletinListViewSlice.Action> {
        return MutableLiveData()
    }

    @PerFragment
    @Provides
    @Named("sentLiveData")
    fun provideSentListActionLiveData(): MutableLiveData<BulletinListViewSlice.Action> {
        return MutableLiveData()
    }

    /**
     * Unscoped, so each injection point gets its own layout manager.
     */
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    @Provides
    @Named("sentAdapter")
    fun provideSentAdapter(
        @Named("sentLiveData") liveData: MutableLiveData<BulletinListViewSlice.Action>,
        @Named("scheduledBulletinFormat") dateFormat: SimpleDateFormat,
    ): BulletinAdapter {
        // Actions from this adapter reach whatever observes the "sentLiveData" channel.
        return BulletinAdapterImpl(liveData, dateFormat, isOutgoing = true)
    }

    @Provides
    @Named("viewedAdapter")
    fun provideViewedAdapter(
        @Named("viewedLiveData") liveData: MutableLiveData<BulletinListViewSlice.Action>,
        @Named("scheduledBulletinFormat") dateFormat: SimpleDateFormat
    ): BulletinAdapter {
        // Same construction as the sent adapter, but with isOutgoing false and the viewed channel.
        return BulletinAdapterImpl(liveData, dateFormat, isOutgoing = false)
    }

}
