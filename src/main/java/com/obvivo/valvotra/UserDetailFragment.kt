/*
 * Shows the signed-in user's account screen as a sectioned list made of a profile card, button
 * rows and a build-number row. The inner adapter keeps no data of its own: it reads section
 * counts, titles and items straight from the view model, so a content state or a user-model change
 * only needs notifyDataSetChanged. View holders bind each item kind and send taps either to
 * handleNavigationClick (logout, profile, documents, feedback) or to showWebview for web and
 * integration rows. Injection must run in onCreate before the view model is built, and the adapter
 * is created in onViewCreated.
 */
package com.obvivo.valvotra

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter
import com.afollestad.sectionedrecyclerview.SectionedViewHolder
import com.obvivo.valvotra.api.Header
import com.obvivo.valvotra.di.SessionViewModelFactory
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.login.LaunchActivity
import com.obvivo.valvotra.ui.UserDetailViewModel
import com.obvivo.valvotra.ui.UserDetailViewModel.UserDetailItem
import com.obvivo.valvotra.userdetail.model.UserDetailModel

import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_user_detail.*
import kotlinx.android.synthetic.main.sectioned_list_header_item.view.*

class UserDetailFragment : Fragment(), UserDetailViewModel.UserDetailView {
    // Session-scoped factory; it is only set by the injection in onCreate, so it must not be read
    // before that.
    @Inject lateinit var viewModelFactory: SessionViewModelFactory
    @Inject lateinit var userSession: UserSession
    lateinit var viewModel: UserDetailViewModel
    // Created in onViewCreated; onStateChanged and userDetailsChanged call it, so they rely on the
    // view existing by the time content arrives.
    lateinit var adapter: UserDetailRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as ValvotraApp).sessionComponent?.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserDetailViewModel::class.java)
        // Observation starts here, before the view and adapter exist; only ShowContent touches the
        // adapter.
        setUpViewModelStateObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is a single vertical column; section headers are rows inside the same
        // RecyclerView.
        detailRecyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = UserDetailRecyclerViewAdapter()
        // The adapter's own footers are turned off; the build-number row is an ordinary item (view
        // type 3), not an adapter footer.
        adapter.shouldShowFooters(false)
        // A section whose view model item count is zero shows no title row.
        adapter.shouldShowHeadersForEmptySections(false)
        detailRecyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so edits made in the profile screen show up when
        // the user comes back.
        viewModel.refreshUserInfo()
    }

    private fun setUpViewModelStateObservers() {
        observe(viewModel.state) { onStateChanged(it) }
    }

    // Loading and error states leave the list unchanged; only ShowContent redraws it from the view
    // model.
    private fun onStateChanged(state: UserDetailViewModel.State) {
        when (state) {
            is UserDetailViewModel.State.ShowContent -> adapter.notifyDataSetChanged()
            is UserDetailViewModel.State.ShowLoading, is UserDetailViewModel.State.ShowError -> Unit
        }
    }

    // Called with the new user model but ignores it, because the adapter re-reads everything from
    // the view model.
    override var userDetailsChanged = Consumer<UserDetailModel> {
        adapter.notifyDataSetChanged()
    }

    // Logout and Profile are matched by type, while Documents and Feedback are compared by
    // equality; any other item does nothing.
    internal fun handleNavigationClick(target: UserDetailItem) {
        when {
            target is UserDetailItem.Logout -> {
                val context = context
                // With no attached context the tap is ignored and no dialog is shown.
                if (context != null) {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage("Are you sure you want to logout?")
                    builder.setCancelable(true)
                    // Clearing is chained: cookie removal runs asynchronously, and web storage is
                    // wiped and navigation happens only in its completion callback.
                    builder.setPositiveButton("Yes") { _, _ ->
                        CookieManager.getInstance().removeAllCookies {
                            val webStorage = WebStorage.getInstance()
                            webStorage.deleteAllData()
                            val intent = Intent(activity, LaunchActivity::class.java)
                            // CLEAR_TOP together with the extra below tells LaunchActivity that
                            // the session is being deleted; this activity is finished so that back
                            // cannot return to it.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intent.putExtra("com.obvivo.valvotra.delete", true)
                            activity!!.finish()
                            startActivity(intent)
                        }

                    }
                    // Cancelling only closes the dialog; cookies and storage are left untouched.
                    builder.setNegativeButton("No") { dialog, _ ->
                        dialog.cancel()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
            target is UserDetailItem.Profile -> {
                startActivity(Intent(activity, EditProfile::class.java))
            }
            // Asks DrawerItemActivity to show all entries through the "can_show_all" extra.
            target == UserDetailItem.Documents -> {
                val intent = Intent(context, DrawerItemActivity::class.java)
                intent.putExtra("can_show_all", true)
                startActivity(intent)
            }
            target == UserDetailItem.Feedback -> {
                // A boolean resource chooses between the service desk web page and the in-app
                // feedback screen, which receives the current session user.
                if (resources.getBoolean(R.bool.service_desk)) {
                    val title = resources.getString(R.string.send_feedback)
                    val url = resources.getString(R.string.service_desk_url)
                    // The page opens inside WebViewActivity (external false) without auth or extra
                    // headers.
                    showWebview(title, url, false, false, null)
                } else {
                    val intent = Intent(context, UserFeedback::class.java)
                    intent.putExtra("user", userSession.user)
                    startActivity(intent)
                }
            }
        }
    }

    // When external is true, the URL goes to any app that handles ACTION_VIEW, and needsAuth,
    // title and headers are dropped.
    fun showWebview(title: String?, url: String, needsAuth: Boolean, external: Boolean, headers: ArrayList<Header>?){
        if (external) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Flags start at zero on a new Intent, so the addition leaves exactly NEW_TASK set.
            intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            val intent = Intent(context, WebViewActivity::class.java)
            WebViewActivity.setUrl(intent, url)
            WebViewActivity.setNeedsAuth(intent, needsAuth)

            // Headers and title are only written into the intent when they are non-null, so
            // WebViewActivity falls back to its own defaults otherwise.
            headers?.let {
                WebViewActivity.setHeaders(intent, headers)
            }

            title?.let {
                WebViewActivity.setTitle(intent, title)
            }
            startActivity(intent)
        }
    }

    // Shared base so the adapter can call bindView on any row; showDivider is false for the first
    // row of each section.
    abstract inner class BaseUserDetailViewHolder(itemView: View?) : SectionedViewHolder(itemView) {
        abstract fun bindView(item: UserDetailItem, showDivider: Boolean)
    }

    inner class UserInfoViewHolder(itemView: View?) : BaseUserDetailViewHolder(itemView) {
        override fun bindView(item: UserDetailItem, showDivider: Boolean) {
            // Other item kinds leave this holder unbound.
            if (item is UserDetailItem.Profile) {
                // The whole card and the settings icon both open the profile editor through
                // handleNavigationClick.
                itemView.setOnClickListener {
                    handleNavigationClick(item)
                }
                val detailedAvatarView: ImageView = itemView.findViewById(R.id.detailedAvatarView)
                val nameView: TextView = itemView.findViewById(R.id.nameText)
                val jobView: TextView = itemView.findViewById(R.id.jobText)
                val settingsButton: ImageView = itemView.findViewById(R.id.settingsButton)
                settingsButton.setOnClickListener {
                    handleNavigationClick(item)
                }
                // Avatar, name and job are only filled in while the fragment has a context; when
                // detached the row keeps its previous content.
                context?.let { context ->
                    val user = item.user
                    GlideApp.with(context)
                            .load(user.largeAvatarFullUrl)
                            .roundedAvatar()
                            .into(detailedAvatarView)
                    nameView.text = user.fullName
                    jobView.text = user.jobTitle
                }
            }
        }
    }

    inner class ButtonViewHolder(itemView: View?) : BaseUserDetailViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused each time it is bound.
         */
        private val buttonText: TextView = itemView!!.findViewById(R.id.text)
        private val buttonIcon: ImageView = itemView!!.findViewById(R.id.icon)
        private val divider: View = itemView!!.findViewById(R.id.divider)
        @SuppressLint("SetTextI18n")
        override fun bindView(item: UserDetailItem, showDivider: Boolean) {
            if (item is UserDetailItem.ButtonItem) {
                divider.visibility = if (showDivider) View.VISIBLE else View.GONE
                // A resource id of 0 means no string resource, so the literal title is used
                // instead, e.g. a title that comes from the server.
                val title = if (item.buttonTitleResourceId != 0) {
                    resources.getString(item.buttonTitleResourceId)
                } else {
                    item.buttonTitleString
                }
                // The icon is only set for positive resource ids.
                if (item.buttonIconResourceId > 0) {
                    buttonIcon.setImageResource(item.buttonIconResourceId)
                }
                buttonText.text = title
                // This branch and the WebItem branch are only reached for items that passed the
                // ButtonItem check; integration rows take their icon from a name resolved at
                // runtime, replacing any icon set above.
                if (item is UserDetailItem.IntegrationItem) {
                    itemView.setOnClickListener {
                        showWebview(title, item.url, item.needsAuth, item.external, item.headers)
                    }
                    val iconID = Utils.getIntegrationResId(itemView.context, item.buttonIconResourceName)
                    buttonIcon.setImageResource(iconID)
                } else if (item is UserDetailItem.WebItem) {
                    itemView.setOnClickListener {
                        showWebview(title, item.url, item.needsAuth, item.external, null)
                    }
                } else {
                    // Plain button rows such as Logout, Documents and Feedback go through
                    // handleNavigationClick.
                    itemView.setOnClickListener {
                        handleNavigationClick(item)
                    }
                }
            }
        }
    }

    inner class HeaderViewHolder(itemView: View?) : BaseUserDetailViewHolder(itemView) {
        fun bindView(titleResId: Int) {
            // A negative title id marks a section without a title, so the header row collapses.
            itemView.titleView.visibility = if (titleResId < 0) View.GONE else View.VISIBLE
            itemView.titleView.text = if (titleResId < 0) "" else resources.getString(titleResId)
        }

        /**
         * Headers are bound through the Int overload from onBindHeaderViewHolder; this override is
         * empty.
         */
        override fun bindView(item: UserDetailItem, showDivider: Boolean) {
        }
    }

    inner class FooterViewHolder(itemView: View?) : BaseUserDetailViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        override fun bindView(item: UserDetailItem, showDivider: Boolean) {
            val view: TextView = itemView.findViewById(R.id.titleView)
            // The number is zero-padded to ten digits, so 109290761 is shown as 0109290761 after
            // the version text.
            val buildInfo = "%s %010d".format("1.9.29-repfirst", 109290761)
            view.text = buildInfo
        }

    }

    inner class UserDetailRecyclerViewAdapter : SectionedRecyclerViewAdapter<BaseUserDetailViewHolder?>() {
        override fun getSectionCount(): Int {
            return viewModel.getSectionCount()
        }

        override fun getItemCount(section: Int): Int {
            return viewModel.itemCount(section)
        }

        /**
         * The numbers must match the cases in onCreateViewHolder: 1 profile card, 3 build-number
         * row, 2 for any other item.
         */
        override fun getItemViewType(section: Int, relativePosition: Int, absolutePosition: Int): Int {
            val item = viewModel.getItem(section, relativePosition)
            return when {
                item is UserDetailItem.Profile -> 1
                item is UserDetailItem.BuildNumber -> 3
                else -> 2
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserDetailViewHolder {
            return when (viewType) {
                1 -> {
                    val itemView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_user_detail, parent, false)
                    UserInfoViewHolder(itemView)
                }
                2 -> {
                    val buttonView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_user_detail_button, parent, false)
                    ButtonViewHolder(buttonView)
                }
                3 -> {
                    val buttonView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_user_detail_build_number, parent, false)
                    FooterViewHolder(buttonView)
                }
                else -> {
                    val headerView = LayoutInflater.from(parent.context)
                            .inflate(R.layout.sectioned_list_header_item, parent, false)
                    HeaderViewHolder(headerView)
                }
            }
        }

        /**
         * The cast holds because header positions get a view type outside 1 to 3, which creates a
         * HeaderViewHolder.
         */
        override fun onBindHeaderViewHolder(holder: BaseUserDetailViewHolder?, section: Int, expanded: Boolean) {
            (holder as HeaderViewHolder).bindView(viewModel.getSectionTitle(section))
        }

        /**
         * Footers are disabled in onViewCreated, so nothing is bound here.
         */
        override fun onBindFooterViewHolder(holder: BaseUserDetailViewHolder?, section: Int) {
        }

        override fun onBindViewHolder(holder: BaseUserDetailViewHolder?, section: Int, relativePosition: Int, absolutePosition: Int) {
            val item = viewModel.getItem(section, relativePosition)
            // relativePosition != 0 hides the divider above the first row of each section, e.g.
            // row 0 has none and rows 1 and 2 have one.
            holder!!.bindView(item, relativePosition != 0)
        }
    }
}
