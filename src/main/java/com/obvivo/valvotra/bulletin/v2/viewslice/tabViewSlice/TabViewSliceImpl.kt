/*
 * Builds a three-tab TabHost once its lifecycle reaches ON_CREATE, and turns tab changes and
 * compose button clicks into Action values on the injected LiveData that observers read through
 * action. The New and Viewed tabs are added at once. The Sent tab is only prepared there and is
 * attached later by showBulletinButton(true), so that call has an effect only after onCreate.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice

import android.view.View
import android.widget.ImageButton
import android.widget.TabHost
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice

import javax.inject.Inject

class TabViewSliceImpl @Inject constructor(private val actionLiveData: MutableLiveData<TabViewSlice.Action>) :
    BaseViewSlice(), TabViewSlice {
    /**
     * Built in onCreate but not attached. It stays null until then, so an earlier
     * showBulletinButton(true) skips adding the tab.
     */
    private var sentSpec: TabHost.TabSpec? = null
    /**
     * Prevents adding the Sent tab twice when showBulletinButton(true) is called repeatedly.
     * Nothing resets it to false.
     */
    private var showingSentTab: Boolean = false

    companion object {
        private const val TAB_ID_NEW = "New"
        private const val TAB_ID_VIEWED = "Viewed"
        private const val TAB_ID_SENT = "Sent"
    }

    override val action: MutableLiveData<TabViewSlice.Action>
        get() = actionLiveData

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // TabHost needs setup() before any addTab call when it is not hosted by a TabActivity.
        containerView.findViewById<TabHost>(R.id.tabHost).setup()

        containerView.findViewById<TabHost>(R.id.tabHost).addTab(
            containerView.findViewById<TabHost>(R.id.tabHost).newTabSpec(TAB_ID_NEW).apply {
                setIndicator(View.inflate(context, R.layout.tab_notification_view, null).apply {
                    findViewById<TextView>(com.marketsource.repfirst.R.id.tabText).setText(R.string.newTab)
                })
                setContent(R.id.tabNew)
            })

        containerView.findViewById<TabHost>(R.id.tabHost).addTab(
            containerView.findViewById<TabHost>(R.id.tabHost).newTabSpec(TAB_ID_VIEWED).apply {
                setIndicator(View.inflate(context, R.layout.tab_notification_view, null).apply {
                    findViewById<TextView>(com.marketsource.repfirst.R.id.tabText).setText(R.string.viewed)
                })
                setContent(R.id.tabArchive)
            })

        sentSpec = containerView.findViewById<TabHost>(R.id.tabHost).newTabSpec(TAB_ID_SENT).apply {
            setIndicator(View.inflate(context, R.layout.tab_notification_view, null).apply {
                findViewById<TextView>(com.marketsource.repfirst.R.id.tabText).setText(R.string.sent)
            })
            setContent(R.id.tabSent)
        }

        // Registered after the tabs are added, so the automatic selection of the first tab does
        // not emit. Selecting the New tab emits nothing here either.
        containerView.findViewById<TabHost>(R.id.tabHost).setOnTabChangedListener { tabId ->
            when (tabId) {
                TAB_ID_VIEWED -> { actionLiveData.value = TabViewSlice.Action.LoadViewed }
                TAB_ID_SENT -> { actionLiveData.value = TabViewSlice.Action.LoadSent }
            }
        }

        containerView.findViewById<ImageButton>(R.id.composeButton).setOnClickListener {
            actionLiveData.value = TabViewSlice.Action.NewBulletin
        }
    }

    override fun showBulletinButton(visible: Boolean) {
        if (visible) {
            // Adds the Sent tab at most once and only after onCreate. Hiding only hides the
            // compose button and leaves an already added Sent tab in place.
            if (sentSpec != null && !showingSentTab) {
                containerView.findViewById<TabHost>(R.id.tabHost).addTab(sentSpec)
                showingSentTab = true
            }

            containerView.findViewById<ImageButton>(R.id.composeButton).visibility = View.VISIBLE
        } else {
            containerView.findViewById<ImageButton>(R.id.composeButton).visibility = View.GONE
        }
    }

}
