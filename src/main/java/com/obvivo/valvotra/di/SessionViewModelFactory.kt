/*
 * Creates the session's ViewModels by matching the requested class exactly against four known
 * types and passing each one its injected dependencies. Any other class is built reflectively
 * through its no-argument constructor. Because the factory is PerUserSession-scoped, one instance
 * supplies the same EventBus, Realm configuration, chat service and API clients for the whole
 * session.
 */
package com.obvivo.valvotra.di

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.OnDutyScheduleViewModel
import com.obvivo.valvotra.OnDutyTermsViewModel
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.chat.v2.ChatApi
import com.obvivo.valvotra.chat.v2.ConversationViewModel
import com.obvivo.valvotra.chat.v2.LassoChatService
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.ui.UserDetailViewModel
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCase
import io.realm.RealmConfiguration
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

@PerUserSession
class SessionViewModelFactory @Inject constructor(private val eventBus: EventBus,
                                                  private val realmConfiguration: RealmConfiguration,
                                                  private val lassoChatService: LassoChatService,
                                                  private val userSession: UserSession,
                                                  private val apiInterface: ObvivoApiInterface,
                                                  private val chatApi: ChatApi,
                                                  private val getUserDetailUseCase: GetUserDetailUseCase
) : ViewModelProvider.Factory {
    /**
     * The unchecked casts hold because each branch builds exactly the class it compared against.
     * Comparison is by equality, so subclasses of these types fall through to newInstance(), which
     * needs an accessible no-argument constructor and throws otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        if (modelClass == OnDutyScheduleViewModel::class.java) {
            return OnDutyScheduleViewModel(apiInterface, userSession) as T
        } else if (modelClass == OnDutyTermsViewModel::class.java) {
            return OnDutyTermsViewModel(apiInterface) as T
        } else if (modelClass == ConversationViewModel::class.java) {
            // The conversation model receives the CompositeDisposable held by the chat service,
            // not one of its own.
            return ConversationViewModel(apiInterface, userSession, lassoChatService, realmConfiguration,
                    eventBus, lassoChatService.compositeDisposable) as T
        } else if (modelClass == UserDetailViewModel::class.java) {
            // Each UserDetailViewModel gets a fresh MediatorLiveData.
            return UserDetailViewModel(MediatorLiveData(), getUserDetailUseCase) as T
        } else return modelClass.newInstance()
    }

}
