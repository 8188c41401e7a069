/*
 * Drives a user detail screen by holding its display state and a sectioned list model.
 * Construction sets the state to loading and subscribes the mediator to the use case's live data.
 * A success result switches the state to content and stores the model that the list accessors
 * read. refreshUserInfo starts the use case and onCleared releases it. Until a success arrives,
 * counts return zero and item or title lookups throw.
 */
package com.obvivo.valvotra.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.obvivo.valvotra.R
import com.obvivo.valvotra.api.Header
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCase
import com.obvivo.valvotra.userdetail.model.UserDetailModel
import io.reactivex.functions.Consumer
import java.util.ArrayList

class UserDetailViewModel(val state: MediatorLiveData<State>,
                          private val getUserDetailUseCase: GetUserDetailUseCase) : ViewModel() {

    /**
     * Stays null until the first success result and is replaced by each later one; every accessor
     * below checks it first.
     */
    private var userDetailModel: UserDetailModel? = null

    init {
        state.value = State.ShowLoading

        // Results other than success leave both the state and the stored model unchanged, so the
        // screen keeps whatever it last showed.
        state.addSource(getUserDetailUseCase.liveData) { result ->
            when (result) {
                is GetUserDetailUseCase.Result.OnSuccess -> {
                    state.value = State.ShowContent
                    userDetailModel = result.user
                }
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the use case once this view model is destroyed and will not be used again.
        getUserDetailUseCase.cleanUp()
    }

    // Separate JVM name avoids clashing with the getter of the public state property
    @JvmName("getState_2")
    fun getState(): LiveData<State> {
        return state
    }

    fun refreshUserInfo() {
        // Returns nothing; any result reaches the screen only through the source registered in
        // init.
        getUserDetailUseCase.execute()
    }

    fun itemCount(section: Int): Int {
        // With no model loaded, every section reports zero items, so a list built from these
        // counts shows nothing.
        return userDetailModel?.itemCount(section) ?: 0
    }

    fun getSectionCount(): Int {
        return userDetailModel?.sectionCount ?: 0
    }

    fun getItem(section: Int, position: Int): UserDetailItem {
        // Throws instead of returning a placeholder, so callers should only ask for items after
        // the counts are nonzero.
        return userDetailModel?.getItem(section, position) ?: throw IllegalStateException()
    }

    fun getSectionTitle(section: Int): Int {
        return userDetailModel?.getSectionTitle(section) ?: throw IllegalStateException()
    }

    sealed class State {
        object ShowLoading : State()
        object ShowError : State()
        object ShowContent : State()
    }

    /**
     * Profile and IntegrationItem pass 0 for both ids and BuildNumber passes -1. IntegrationItem
     * carries its title as a string and its icon by name instead.
     */
    sealed class UserDetailItem(@StringRes var buttonTitleResourceId: Int, @DrawableRes open val buttonIconResourceId: Int) {
        data class Profile(val user: User) : UserDetailItem(0, 0)

        abstract class ButtonItem(@StringRes buttonTitleResourceId: Int, @DrawableRes override val buttonIconResourceId: Int, open val buttonTitleString: String = "") : UserDetailItem(buttonTitleResourceId, buttonIconResourceId)
        object BuildNumber : UserDetailItem(-1, -1)
        object Documents : ButtonItem(R.string.documents, R.drawable.profile_documents)
        object Logout : ButtonItem(R.string.logout, R.drawable.profile_logoff)
        object Feedback : ButtonItem(R.string.send_feedback, R.drawable.profile_feedback)

        /**
         * Adds a url, with needsAuth and external defaulting to false. All three stats items and
         * IntegrationItem set needsAuth to true.
         */
        abstract class WebItem(@StringRes buttonTitleResourceId: Int, @DrawableRes override val buttonIconResourceId: Int, open val url: String, val needsAuth: Boolean = false, open val external: Boolean = false) : ButtonItem(buttonTitleResourceId, buttonIconResourceId)
        data class UserStats(override val url: String) : WebItem(R.string.title_user_stats, R.drawable.profile_stats, url, needsAuth = true)
        data class ManagerStats(override val url: String) : WebItem(R.string.title_manager_stats, R.drawable.profile_stats_manager, url, needsAuth = true)
        data class CompanyStats(override val url: String) : WebItem(R.string.title_company_stats, R.drawable.profile_stats_company, url, needsAuth = true)
        /**
         * Only this item lets the caller set external, and its headers list may be null.
         */
        data class IntegrationItem(override val url: String,
                                   val buttonIconResourceName: String,
                                   override val buttonTitleString: String,
                                   override val external: Boolean,
                                   val headers: ArrayList<Header>?) : WebItem(0, 0, url, needsAuth = true)
    }

    interface UserDetailView {
        /**
         * Takes an RxJava consumer that is handed an updated user detail model.
         */
        var userDetailsChanged: Consumer<UserDetailModel>
    }
}
