/*
 * Shows a three-column grid of users whose pages load in both directions as the list is scrolled
 * to either end. The activity reads a content id from the launching intent and gets a view model
 * from the session's factory. It turns scroll-to-edge events into nextPage or previousPage calls.
 * The view model emits page changes, and the inner adapter applies them by inserting or removing
 * ranges. For bulletin responses, a dedicated view model also re-emits each raw response so that
 * its count headers can update two labels.
 */
package com.obvivo.valvotra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.crashlytics.android.Crashlytics
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.api.UserBulletinResponse
import com.obvivo.valvotra.chat.activity.PagedListViewModel
import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory
import com.obvivo.valvotra.connection.ObvivoApiInterface

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_users_grid.*
import kotlinx.android.synthetic.main.grid_item_user.view.*

import retrofit2.Response

/**
 * Subclasses choose the concrete view model through getViewModelClass; T is the item type shown in
 * each grid cell.
 */
abstract class BasePageActivity<T, ViewType : PagedListViewModel<T>> : ValvotraBaseActivity() {
    lateinit var viewModel: ViewType
    lateinit var viewModelFactory: PagedListViewModelFactory

    /**
     * Stays -1 until onCreate reads the intent; getId also returns -1 when the extra is absent.
     */
    private var contentId = -1
    private var pagesSub: Disposable? = null
    private var headersSub: Disposable? = null
    private var scrollSub: Disposable? = null


    private lateinit var adapter: PagedUserGridAdapter<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_users_grid)
        // The !! throws if no session component exists, so this screen can only open while a
        // session is active.
        viewModelFactory = (application as ValvotraApp).sessionComponent!!.pagedListViewModelFactory()
        contentId = getId(intent)
        if (contentId < 0) finish()

        // ViewModelProviders keeps this instance across configuration changes, while the adapter
        // below is rebuilt on each onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
        adapter = PagedUserGridAdapter(this)
        val layoutManager = GridLayoutManager(this, 3)
        gridView.layoutManager = layoutManager
        gridView.adapter = adapter
        // Only events at an edge pass the filter. For example, with 30 items, a downward scroll
        // (dy > 0) with item 29 visible asks for the next page, and an upward scroll with item 0
        // visible asks for the previous page.
        scrollSub = gridView.scrollEvents()
                .filter { event ->
                    (event.dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) ||
                            (event.dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0)
                }
                .subscribe({
                    // dy of zero cannot reach this point, because the filter needs a nonzero sign.
                    if (it.dy < 0) {
                        viewModel.previousPage()
                    } else if (it.dy > 0) {
                        viewModel.nextPage()
                    }

                }) { Crashlytics.logException(it) }
        closeButton.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Subscribed in onResume and disposed in onPause, so the adapter is only changed while the
        // screen is in the foreground; results arrive on the main thread.
        pagesSub = viewModel.pageChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    adapter.pageChanged(it)
                }
        // Only the bulletin-response view model has header counts, so other view models skip this
        // subscription.
        if (viewModel is PagedMessageResponseListViewModel) {
            headersSub = (viewModel as PagedMessageResponseListViewModel).headersChanges
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                updateRecipients(it)

                            }, { Crashlytics.logException(it) })
        }
        // An empty adapter means nothing has loaded yet. This includes a fresh adapter after
        // recreation, so the first page is requested again with the same id.
        if (adapter.itemCount == 0) {
            viewModel.firstPage(contentId)
        }
    }

    override fun onPause() {
        super.onPause()
        pagesSub?.dispose()
        headersSub?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        scrollSub?.dispose()
    }

    /**
     * Either header may be missing, in which case the label gets null text.
     */
    private fun updateRecipients(response: Response<List<UserBulletinResponse>>) {
        sentTo.text = PagedMessageResponseListViewModel.getRecipientCount(response)
        seenBy.text = PagedMessageResponseListViewModel.getResponseCount(response)
    }


    /**
     * Holds the merged pages in display order and applies each Change from the view model's
     * pageChanges stream.
     */
    inner class PagedUserGridAdapter<T>(val context: Context) : RecyclerView.Adapter<GridViewHolder<T>>(),
            PagedListViewModel.PagedAdapter<List<T>> {

        private val contents: MutableList<T> = mutableListOf()
        /**
         * An empty page is ignored. The first non-empty page refreshes everything. Later pages go
         * at index 0 for BEGINNING and at the end otherwise; with 20 items, an appended page of 10
         * is inserted and announced at positions 20 to 29.
         */
        private fun addPage(position: PagedListViewModel.Position, page: List<T>) {
            if (page.isEmpty()) return
            if (contents.isEmpty()) {
                contents.addAll(page)
                notifyDataSetChanged()
            } else {
                val pos = if (PagedListViewModel.Position.BEGINNING === position) {
                    0
                } else {
                    contents.size
                }
                contents.addAll(pos, page)

                //there are smarter ways to do this...
                notifyItemRangeInserted(pos, page.size)
            }
        }

        /**
         * The shared removePage helper returns the start index of the removed block; a negative
         * result makes the adapter fall back to a full refresh.
         */
        private fun removePage(page: List<T>) {
            if (contents.isEmpty() || page.isEmpty()) return
            val pos = PagedListViewModel.removePage(contents, page)
            if (pos < 0) {
                notifyDataSetChanged()
                return
            }

            //there are smarter ways to do this...
            notifyItemRangeRemoved(pos, page.size)
        }

        /**
         * The casts are unchecked because Change carries its page generically; Change kinds other
         * than these two are ignored.
         */
        override fun pageChanged(change: PagedListViewModel.Change<List<T>>) {
            if (change is PagedListViewModel.Change.AddChange) {
                @Suppress("UNCHECKED_CAST")
                addPage(change.position, change.page as List<T>)
            } else if (change is PagedListViewModel.Change.RemoveChange) {
                @Suppress("UNCHECKED_CAST")
                removePage(change.page as List<T>)
            }
        }

        override fun clearPages() {
            contents.clear()
            notifyDataSetChanged()
        }

        /**
         * Every cell uses the same grid_item_user layout, whatever T is.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder<T> {
            return GridViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.grid_item_user, parent, false))
        }

        override fun getItemCount(): Int {
            return contents.size
        }

        override fun onBindViewHolder(holder: GridViewHolder<T>, position: Int) {
            holder.bindView(contents[position])
        }

    }

    /**
     * Inner class, so clicks reach the enclosing activity's adapter and its context to open the
     * user modal.
     */
    inner class GridViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Null until a User is bound, and a click does nothing while it is null.
         */
        var user: User? = null

        override fun onClick(v: View?) {
            user?.let {
                val intent = Intent(adapter.context, UserInfoModal::class.java)
                intent.putExtra("user", it)
                adapter.context.startActivity(intent)
            }
        }

        fun bindView(response: T) {
            // Cells are recycled, so the alpha is reset first; otherwise a dimmed cell would stay
            // dimmed for the next item.
            itemView.container.alpha = 1f
            // Only User and UserBulletinResponse items are shown; any other type returns before
            // the text or avatar is bound.
            user = when (response) {
                is User -> {
                    response
                }
                is UserBulletinResponse -> {
                    response.user
                }
                else -> {
                    return
                }
            }
            // Bulletin responses whose response flag is false are drawn at 40% opacity.
            if (response is UserBulletinResponse && !response.response)
                itemView.container.alpha = .4f
            // A bulletin response can carry a null user, in which case the text and avatar are not
            // updated.
            val boundUser = user ?: return
            with(boundUser) {
                itemView.title.text = fullName
                itemView.subtitle.text = jobTitle
                GlideApp.with(itemView.avatar.context)
                        .load(smallAvatarFullUrl)
                        .roundedAvatar()
                        .into(itemView.avatar)
            }

        }


    }

    /**
     * Remembers the id passed to firstPage(Int?) so that the no-argument firstPage can request the
     * same bulletin again.
     */
    class PagedMessageResponseApiInterface @Inject constructor(private val api: ObvivoApiInterface) : PagedListViewModel.PagedApiInterface<UserBulletinResponse> {
        private var id: Int? = null
        override fun firstPage(): Single<Response<List<UserBulletinResponse>>> {
            return api.getBulletinResponses(id)
        }

        override fun firstPage(integer: Int?): Single<Response<List<UserBulletinResponse>>> {
            id = integer
            return firstPage()
        }


        /**
         * Both directions call the same endpoint and differ only by the URL the caller passes in.
         */
        override fun previousPage(previousUrl: String): Single<Response<List<UserBulletinResponse>>> {
            return api.getBulletinResponsesNextPage(previousUrl)
        }

        override fun nextPage(nextUrl: String): Single<Response<List<UserBulletinResponse>>> {
            return api.getBulletinResponsesNextPage(nextUrl)
        }

    }

    /**
     * Adds a header stream on top of the generic paging so the activity can show recipient and
     * response counts.
     */
    class PagedMessageResponseListViewModel(apiInterface: PagedMessageResponseApiInterface) : PagedListViewModel<UserBulletinResponse>(apiInterface) {
        val headersChanges: PublishSubject<Response<List<UserBulletinResponse>>> = PublishSubject.create()

        override fun firstPage(integer: Int?) {
            // Subscribes on the io scheduler with no observeOn, so handleNext and the header
            // emission run off the main thread; the activity moves them to the main thread. Errors
            // are only printed.
            subscription = (apiInterface.firstPage(integer)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        handleNext(it)
                    }) {
                        it.printStackTrace()
                    }
            )
        }

        /**
         * Headers are emitted before the base class handles the page, so count labels can update
         * before the grid does.
         */
        override fun handleNext(response: Response<List<UserBulletinResponse>>) {
            headersChanges.onNext(response)
            super.handleNext(response)
        }

        companion object {
            private const val HEADER_RECIPIENTS = "Recipient-Count"
            /**
             * Returns the raw header string, or null when the server omits it.
             */
            fun getRecipientCount(response: Response<List<UserBulletinResponse>>): String? {
                return response.headers()[HEADER_RECIPIENTS]
            }

            private const val HEADER_RESPONSES = "Response-Count"
            fun getResponseCount(response: Response<List<UserBulletinResponse>>): String? {
                return response.headers()[HEADER_RESPONSES]
            }
        }

    }

    abstract fun getViewModelClass(): Class<out ViewType>
    companion object {
        private const val ID = "team_id"

        // Callers build the launching intent with setId under the same key that getId reads.
        fun getId(intent: Intent): Int = intent.getIntExtra(ID, -1)
        fun setId(intent: Intent, contentId: Int) {
            intent.putExtra(ID, contentId)
        }
    }


}
