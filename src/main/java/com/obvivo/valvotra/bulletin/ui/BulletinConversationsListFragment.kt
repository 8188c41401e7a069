/*
 * Shows bulletin conversation channels in a sectioned RecyclerView and forwards lifecycle events
 * and adapter callbacks to a view model. The view model comes from ViewModelProviders, is injected
 * from the session component, and is then attached to this fragment. From then on it drives the UI
 * through two consumers: one opens bulletin detail on a successful response, the other applies
 * Realm channel changes to the adapter.
 */
package com.obvivo.valvotra.bulletin.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvivo.valvotra.BulletinDetailActivity
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraToolBarActivity
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message

import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange

import retrofit2.Response

class BulletinConversationsListFragment : Fragment(),
        BulletinConversationsListContract.View,
        BulletinConversationsListAdapter.ConversationsListAdapterInterface.View {

    private lateinit var viewModel: BulletinConversationsListContract.ViewModel
    private lateinit var channelsRecyclerView: RecyclerView
    /**
     * Null until onViewCreated completes setup, and stays null if no session component exists.
     */
    private var adapter: BulletinConversationsListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The options menu is enabled only when hosted by a ValvotraToolBarActivity.
        when (activity) {
            is ValvotraToolBarActivity -> setHasOptionsMenu(true)
        }
        val view = inflater.inflate(R.layout.fragment_bulletin_conversations_list, container, false)
        channelsRecyclerView = view.findViewById(R.id.channels_recycler_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(BulletinConversationsListViewModel::class.java)
        val application = activity?.application as ValvotraApp
        // Without a session component, setup stops here: the view model is never injected or
        // attached, and adapter stays null.
        val sessionComponent = application.getSessionComponent() ?: return
        // Injection needs the concrete view model class, so the contract-typed field is cast back
        // to it.
        sessionComponent.inject(viewModel as BulletinConversationsListViewModel)
        adapter = BulletinConversationsListAdapter(this)
        adapter?.shouldShowHeadersForEmptySections(false)
        adapter?.shouldShowFooters(false)
        adapter?.setHasStableIds(true)
        channelsRecyclerView.adapter = adapter
        channelsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Attaching comes last because readChannelsConsumer throws unless adapter is already set.
        viewModel.onViewAttached(this)
    }

    private fun showBulletinDetail(bulletin: Bulletin) {
        val intent = Intent(context, BulletinDetailActivity::class.java)
        intent.putExtra("message", bulletin)
        intent.putExtra("default_tab", "comments")
        activity?.startActivity(intent)
    }

    override fun bulletinConsumer(): Consumer<Response<Bulletin>> {
        return Consumer {
            // Failed responses, and successful ones with no body, are ignored without feedback.
            if (it.isSuccessful) {
                val bulletin = it.body()
                if (bulletin != null) {
                    showBulletinDetail(bulletin)
                }
            }
        }
    }

    override fun readChannelsConsumer(realm: Realm): Consumer<CollectionChange<RealmResults<Channel>>> {

        // Reading the field once gives the returned consumer a fixed non-null adapter, even if the
        // field is reassigned later.
        val adapter = adapter ?: throw IllegalStateException("Required value was null.")

        return Consumer {
            adapter.applyReadChannelChanges(realm, it)
        }
    }

    /**
     * Each lifecycle callback runs super first and then forwards to the view model; onDestroy
     * detaches it.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onViewPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onViewDetached()
    }

    /**
     * The adapter callbacks below are passed unchanged to the view model.
     */
    override fun getLastRead(channel: Channel): Message {
        return viewModel.lastReadMessage(channel)
    }

    override fun clickedChannelForBulletinId(bulletinId: Int) {
        viewModel.clickedChannelForBulletinId(bulletinId)
    }
}
