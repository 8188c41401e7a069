/*
 * Shows who reacted to one chat message in a three-column grid under tabs: an "ALL" tab plus one
 * tab for each reaction type whose count on the message is above zero. The message arrives as a
 * parcelable intent extra. Its id keys paged requests made through the nested API interface, and
 * the selected tab decides that interface's filter. A view model emits page changes, which the
 * grid adapter applies to its own list, while scrolling near either end of the grid asks the view
 * model for the next or previous page. Page changes are subscribed on resume and disposed on
 * destroy.
 */
package com.obvivo.valvotra.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraToolBarActivity
import com.obvivo.valvotra.chat.v2.ChatApi
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.chat.v2.api.UserReaction
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import retrofit2.Response

class MessageReactionActivity : ValvotraToolBarActivity() {

    companion object {

        /**
         * Although the key reads "messageId", it carries the whole parcelable Message, written by
         * setMessage and read back by getMessage.
         */
        private val EXTRA_MESSAGE = "messageId"
        /**
         * Tab id of the unfiltered tab; the tab-change listener turns it into a null search
         * filter.
         */
        private val TAB_ALL = "ALL"

        fun getMessage(intent: Intent): Message {
            // Reads back the Message that setMessage stored under the same key.
            return intent.getParcelableExtra(EXTRA_MESSAGE)
        }

        fun setMessage(intent: Intent, message: Message) {
            intent.putExtra(EXTRA_MESSAGE, message)
        }
    }

    /**
     * Keeps the message id and reaction filter between calls, so the no-argument firstPage repeats
     * the query with whatever id and filter were set last.
     */
    class PagedReactionApiInterface @Inject
    constructor(private val chatApi: ChatApi) :
            PagedListViewModel.PagedApiInterface<UserReaction>,
            PagedListViewModel.SearchableApiInterface {
        // Null until firstPage(parameters) runs, then replaced on each such call.
        private var messageId: Int? = null
        // Null means no filter, as for the ALL tab; otherwise it holds a tab id such as "LOVE".
        private var filter: String? = null

        override fun firstPage(): Single<Response<List<UserReaction>>> {
            return chatApi.getReactions(messageId, filter)
        }


        // The id is stored before delegating, so later no-argument firstPage calls reuse it.
        override fun firstPage(parameters: Int?): Single<Response<List<UserReaction>>> {
            messageId = parameters
            return firstPage()
        }

        // Later pages follow the URL handed back, not the stored id and filter, so a changed
        // filter only shows up from the next first-page request.
        override fun nextPage(nextUrl: String): Single<Response<List<UserReaction>>> {
            return chatApi.getReactionsNextPage(nextUrl)
        }

        override fun previousPage(previousUrl: String): Single<Response<List<UserReaction>>> {
            return chatApi.getReactionsNextPage(previousUrl)
        }

        // Only records the query and sends no request; the next firstPage call is the one that
        // uses it.
        override fun search(query: String?) {
            this.filter = query
        }
    }

    /**
     * Adds no behaviour of its own; onCreate looks it up by this concrete class through
     * ViewModelProviders.
     */
    class PagedReactionListViewModel(apiInterface: PagedReactionApiInterface) :
            PagedListViewModel<UserReaction>(apiInterface)

    inner class ReactionsGridAdapter(val context: Context) :
            RecyclerView.Adapter<ReactionViewHolder>(), PagedListViewModel.PagedAdapter<List<UserReaction>> {

        /**
         * Every loaded page in display order; getItemCount and onBindViewHolder read it directly.
         */
        private val reactionsList = ArrayList<UserReaction>()

        /**
         * Empty pages are ignored, and the first page into an empty list forces a full refresh.
         * Later pages go in at index 0 for BEGINNING and at the end otherwise. Example: with 20
         * items loaded, a 10-item page at the beginning fills positions 0 to 9; at the end it
         * fills positions 20 to 29.
         */
        private fun addPage(position: PagedListViewModel.Position, page: List<UserReaction>) {
            if (!page.isEmpty()) {
                if (reactionsList.isEmpty()) {
                    reactionsList.addAll(page)
                    notifyDataSetChanged()
                } else {
                    val start = if (PagedListViewModel.Position.BEGINNING === position) 0 else reactionsList.size
                    reactionsList.addAll(start, page)
                    notifyItemRangeInserted(start, page.size)
                }
            }
        }

        /**
         * PagedListViewModel.removePage both finds and removes the page; a negative index falls
         * back to a full refresh instead of a range notification.
         */
        private fun removePage(page: List<UserReaction>) {
            if (!reactionsList.isEmpty() && !page.isEmpty()) {
                // The range notification expects the page to sit contiguously in the list.
                val index = PagedListViewModel.removePage(reactionsList, page)
                if (index < 0) notifyDataSetChanged() else notifyItemRangeRemoved(index, page.size)
            }
        }

        /**
         * The page is cast back because the type checks use star projection; any other change type
         * is ignored.
         */
        override fun pageChanged(change: PagedListViewModel.Change<List<UserReaction>>) {
            if (change is PagedListViewModel.Change.AddChange<*>) {
                addPage(change.position, change.page as List<UserReaction>)
            } else if (change is PagedListViewModel.Change.RemoveChange<*>) {
                removePage(change.page as List<UserReaction>)
            }
        }

        /**
         * Called by the tab listener before a new filter is set, so rows from the previous tab are
         * not mixed with the new ones.
         */
        override fun clearPages() {
            reactionsList.clear()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with the parent only for layout parameters; RecyclerView attaches the view
            // itself.
            val view = inflater.inflate(R.layout.grid_item_reaction, parent, false)

            return ReactionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return reactionsList.size
        }

        override fun onBindViewHolder(holder: ReactionViewHolder, position: Int) {
            val reaction = reactionsList[position]
            holder.bindView(reaction)
        }


    }

    /**
     * Looks up its child views on every bind rather than caching them.
     */
    inner class ReactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(reaction: UserReaction) {
            itemView.findViewById<TextView>(R.id.title).text = reaction.user.fullName
            // The avatar is loaded into the same ImageView whose context starts the Glide request,
            // using the roundedAvatar option from the generated GlideApp API.
            GlideApp.with(itemView.findViewById<ImageView>(R.id.avatar).context)
                    .load(reaction.user.getSmallAvatarFullUrl())
                    .roundedAvatar()
                    .into(itemView.findViewById<ImageView>(R.id.avatar))
            // reactionResource supplies the drawable id for the reaction shown beside the name.
            itemView.findViewById<ImageView>(R.id.reaction).setImageResource(reaction.reactionResource)
        }
    }


    /**
     * Filled by the session component injection in onCreate; it must be set before the view model
     * is fetched.
     */
    @Inject
    lateinit var viewModelFactory: PagedListViewModelFactory

    /**
     * Replaced on each resume after the old one is disposed, so only one page subscription is live
     * at a time.
     */
    private var reactionsSub: Disposable? = null
    private var scrollSub: Disposable? = null

    /**
     * Nullable because the intent may lack the extra; the tab setup checks it before reading the
     * payload.
     */
    private var message: Message? = null

    private lateinit var adapter: ReactionsGridAdapter
    private lateinit var viewModel: PagedReactionListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_reactions)

        message = getMessage(intent)

        // finish() only schedules the close and does not leave onCreate, so the setup below still
        // runs.
        if (message == null) {
            finish()
        }

        (application as ValvotraApp).sessionComponent?.inject(this)

        // Relies on viewModelFactory having been injected on the line above.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PagedReactionListViewModel::class.java)

        // A TabHost found by id needs setup() before any tab is added.
        findViewById<TabHost>(R.id.tabHost).setup()


        // Specs are collected first and added in one loop afterwards; their order here is the tab
        // order: ALL, then YES, LOVE, LOL, HUH and MAD.
        val tabs = ArrayList<TabHost.TabSpec>()

        var view = View.inflate(this, R.layout.tab_reactions_all_view, null)
        var spec = findViewById<TabHost>(R.id.tabHost).newTabSpec(TAB_ALL)
        spec.setIndicator(view)
        spec.setContent(R.id.tabReaction)
        tabs.add(spec)

        // Only reaction types with a count above zero get a tab, and a null count counts as zero.
        // Example: yes=3 and love=0 give just the ALL and YES tabs.
        if (message != null && message!!.payload != null && message!!.payload!!.reactionSet != null) {
            val reaction = message!!.payload!!.reactionSet

            if (reaction!!.yes != null && reaction.yes!! > 0) {
                // The tab id string also serves as the search filter and as the key for
                // getReactionResource.
                spec = findViewById<TabHost>(R.id.tabHost).newTabSpec("YES")
                view = View.inflate(this, R.layout.tab_reaction_view, null)
                view.findViewById<ImageView>(R.id.tabIcon).setImageResource(UserReaction.getReactionResource("YES"))
                view.findViewById<TextView>(R.id.tabText).text = Integer.toString(reaction.yes!!)
                spec.setIndicator(view)
                spec.setContent(R.id.tabReaction)
                tabs.add(spec)

                // The tab matching the current user's own reaction gets its count text tinted
                // brandSecondary.
                if (message?.payload?.reactionYou != null && message?.payload?.reactionYou == "YES") {
                    val tv = view.findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(ContextCompat.getColor(view.context, R.color.brandSecondary))
                }
            }

            if (reaction.love != null && reaction.love!! > 0) {
                spec = findViewById<TabHost>(R.id.tabHost).newTabSpec("LOVE")
                view = View.inflate(this, R.layout.tab_reaction_view, null)
                view.findViewById<ImageView>(R.id.tabIcon).setImageResource(UserReaction.getReactionResource("LOVE"))
                view.findViewById<TextView>(R.id.tabText).text = reaction.love.toString()
                spec.setIndicator(view)
                spec.setContent(R.id.tabReaction)
                tabs.add(spec)

                if (message?.payload?.reactionYou != null && message?.payload?.reactionYou == "LOVE") {
                    val tv = view.findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(ContextCompat.getColor(view.context, R.color.brandSecondary))
                }
            }

            if (reaction.lol != null && reaction.lol!! > 0) {
                spec = findViewById<TabHost>(R.id.tabHost).newTabSpec("LOL")
                view = View.inflate(this, R.layout.tab_reaction_view, null)
                view.findViewById<ImageView>(R.id.tabIcon).setImageResource(UserReaction.getReactionResource("LOL"))
                view.findViewById<TextView>(R.id.tabText).text = reaction.lol.toString()
                spec.setIndicator(view)
                spec.setContent(R.id.tabReaction)
                tabs.add(spec)

                if (message?.payload?.reactionYou != null && message?.payload?.reactionYou == "LOL") {
                    val tv = view.findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(ContextCompat.getColor(view.context, R.color.brandSecondary))
                }
            }

            if (reaction.huh != null && reaction.huh!! > 0) {
                spec = findViewById<TabHost>(R.id.tabHost).newTabSpec("HUH")
                view = View.inflate(this, R.layout.tab_reaction_view, null)
                view.findViewById<ImageView>(R.id.tabIcon).setImageResource(UserReaction.getReactionResource("HUH"))
                view.findViewById<TextView>(R.id.tabText).text = reaction.huh.toString()
                spec.setIndicator(view)
                spec.setContent(R.id.tabReaction)
                tabs.add(spec)

                if (message?.payload?.reactionYou != null && message?.payload?.reactionYou == "HUH") {
                    val tv = view.findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(ContextCompat.getColor(view.context, R.color.brandSecondary))
                }
            }

            if (reaction.mad != null && reaction.mad!! > 0) {
                spec = findViewById<TabHost>(R.id.tabHost).newTabSpec("MAD")
                view = View.inflate(this, R.layout.tab_reaction_view, null)
                view.findViewById<ImageView>(R.id.tabIcon).setImageResource(UserReaction.getReactionResource("MAD"))
                view.findViewById<TextView>(R.id.tabText).text = reaction.mad.toString()
                spec.setIndicator(view)
                spec.setContent(R.id.tabReaction)
                tabs.add(spec)

                if (message?.payload?.reactionYou != null && message?.payload?.reactionYou == "MAD") {
                    val tv = view.findViewById<TextView>(R.id.tabText)
                    tv.setTextColor(ContextCompat.getColor(view.context, R.color.brandSecondary))
                }
            }
        }

        // The tab-change listener is attached only after this loop, so adding tabs neither clears
        // the adapter nor sets a filter.
        for (tabSpec in tabs) {
            findViewById<TabHost>(R.id.tabHost).addTab(tabSpec)
        }

        // The scroll filter below reads the first and last visible positions from this
        // three-column manager.
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.gridView).layoutManager = manager
        adapter = ReactionsGridAdapter(this)
        findViewById<RecyclerView>(R.id.gridView).adapter = adapter

        // Page in when the grid is five items away from either end
        scrollSub = findViewById<RecyclerView>(R.id.gridView).scrollEvents()
                .filter { recyclerViewScrollEvent ->
                    (recyclerViewScrollEvent.dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 5) ||
                            (recyclerViewScrollEvent.dy < 0 && manager.findFirstVisibleItemPosition() <= 5)
                }
                .subscribe(
                        { recyclerViewScrollEvent ->
                            if (recyclerViewScrollEvent.dy < 0) {
                                // The filter passes within five items of either end, matched to
                                // the scroll direction. With 40 items it passes when scrolling down
                                // with the last visible item at 35 or later, or up with the first
                                // visible at 5 or earlier. The sign of dy then picks the direction,
                                // with negative meaning toward the top.
                                viewModel.previousPage()
                            } else if (recyclerViewScrollEvent.dy > 0) {
                                // The view model decides whether another page exists for this
                                // request.
                                viewModel.nextPage()
                            }
                        }
                ) { throwable ->
                    Crashlytics.logException(throwable)
                }

        // The grid is emptied before the filter is passed on; the ALL tab maps to null and every
        // other tab passes its own id.
        findViewById<TabHost>(R.id.tabHost).setOnTabChangedListener { tabId ->
            adapter.clearPages()

            if (TAB_ALL == tabId) {
                viewModel.search(null)
            } else {
                viewModel.search(tabId)
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Disposing first keeps a second subscription from applying every page change twice after
        // repeated resumes.
        reactionsSub?.dispose()

        // Changes are observed on the main thread because the adapter's notify calls must run
        // there.
        reactionsSub = viewModel.pageChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { listChange -> adapter.pageChanged(listChange) },
                        { throwable -> Crashlytics.logException(throwable) }
                )

        // The first page is requested on every resume, keyed by the message id. Errors from the
        // page stream are logged.
        viewModel.firstPage(message?.id)
    }

    /**
     * Stops page changes from reaching an adapter whose views are being torn down.
     */
    override fun onDestroy() {
        reactionsSub?.dispose()
        super.onDestroy()
    }
}
