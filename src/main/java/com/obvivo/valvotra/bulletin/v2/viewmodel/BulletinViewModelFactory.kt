/*
 * ViewModel factory for the bulletin screen that gathers the three paged lists, their data source
 * factories, the user session, the acknowledge use case and the event bus. It passes them,
 * together with fresh LiveData holders, into each new BulletinViewModelImpl. The @Named qualifiers
 * pick which provided paged list fills each of the three list parameters.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase
import com.obvivo.valvotra.di.PerFragment
import javax.inject.Inject
import javax.inject.Named
import org.greenrobot.eventbus.EventBus

@PerFragment
class BulletinViewModelFactory @Inject constructor(
    @Named("sent") private val sentList: LiveData<PagedList<Bulletin>>,
    @Named("viewed") private val viewedList: LiveData<PagedList<Bulletin>>,
    @Named("new") private val newList: LiveData<PagedList<Bulletin>>,
    private val sentFactory: SentBulletinDataSourceFactory,
    private val newFactory: NewBulletinDataSourceFactory,
    private val viewedFactory: ViewedBulletinDataSourceFactory,
    private val userSession: UserSession,
    private val ackBulletinUseCase: AckBulletinUseCase,
    private val eventBus: EventBus
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional: the lists go in sent, viewed, new order, while the data source
        // factories go in sent, new, viewed order, so any reordering here must match the
        // implementation's constructor.
        return BulletinViewModelImpl(
            userSession,
            MediatorLiveData(),
            sentList,
            viewedList,
            newList,
            sentFactory,
            newFactory,
            viewedFactory,
            MutableLiveData(),
            ackBulletinUseCase,
            eventBus,
            MutableLiveData()
        ) as T
    }

}
