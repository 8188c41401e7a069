/*
 * Runs the bulletin screen: it inflates the layout, pulls its dependencies from the session's
 * bulletin component, and hands the activity's content view to four view slices. Each slice's
 * actions are routed to view model refreshes, activity launches and analytics events. View model
 * state flows back the other way into the slices and the comments button. Detail and survey
 * screens are started for a result, and an OK result from either swipes away the top card of the
 * deck. Injection must finish before the slices are initialized, and the slices must be
 * initialized before anything observes them.
 */
package com.obvivo.valvotra.bulletin.v2.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obvivo.valvotra.BulletinDetailActivity
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraMainActivity
import com.obvivo.valvotra.UserInfoModal
import com.obvivo.valvotra.WebViewActivity
import com.obvivo.valvotra.analytics.AnalyticsEvent
import com.obvivo.valvotra.analytics.ValvotraAnalytics
import com.obvivo.valvotra.api.Attachment
import com.obvivo.valvotra.api.Bulletin
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListActivity
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.SentBulletinListViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.ViewedBulletinsViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice
import com.obvivo.valvotra.compose.ComposeBulletin
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import javax.inject.Inject

/**
 * Displays bulletin functionality
 *
 * Combines various ViewSlices to show different aspects of this UI
 */
class BulletinFragment : Fragment() {

    /**
     * These request codes are shared by startActivityForResult and onActivityResult: 1001 tags the
     * bulletin detail screen and 2 tags the survey, and both get the same handling when they
     * return.
     */
    companion object {
        const val MESSAGE_DETAIL_REQUEST_CODE = 1001
        const val SURVEY_REQUEST_CODE = 2
    }

    // Analytics
    @Inject lateinit var valvotraAnalytics: ValvotraAnalytics

    // View Model
    @Inject lateinit var viewModel: BulletinViewModel

    // View Slices
    @Inject lateinit var sentBulletinsViewSlice: SentBulletinListViewSlice
    @Inject lateinit var swipeDeckViewSlice: SwipeDeckViewSlice
    @Inject lateinit var tabViewSlice: TabViewSlice
    @Inject lateinit var viewedBulletinsViewSlice: ViewedBulletinsViewSlice

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.content_bulletins, container, false)
    }

    /**
     * This callback runs after onCreateView, so requireView and the activity's content view both
     * exist. The order of the steps below matters: the slices must be injected before init, and
     * initialized before their actions and the view model state are observed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // Each safe call yields null if the step before it did, for example when the app has no
        // session component. In that case inject is not called and the injected fields stay unset.
        val component = requireActivity().let { it.application as ValvotraApp }
            // SessionComponent
            .sessionComponent

            // BulletinComponent for this Fragment
            ?.newBulletinComponent()
            ?.fragment(this)
            ?.build()

        component?.inject(this)

        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()
    }

    private fun initViewSlices() {

        // The cast to AppCompatActivity throws a ClassCastException if the host activity is of any
        // other type.
        val activity = requireActivity()

        (activity as AppCompatActivity).let {
            it.supportActionBar?.hide()
        }

        setHasOptionsMenu(false)

        // Each slice gets the fragment's lifecycle and the activity's root content view, not the
        // fragment's own view.
        tabViewSlice.init(lifecycle, activity.getContentView())
        sentBulletinsViewSlice.init(lifecycle, activity.getContentView())
        viewedBulletinsViewSlice.init(lifecycle, activity.getContentView())
        swipeDeckViewSlice.init(lifecycle, activity.getContentView())
    }

    private fun setUpViewSliceActionObservers() {

        // Observe actions
        this.observe(tabViewSlice.action, this::onTabAction)
        // The tab slice exposes its actions as a property, while the other three slices use
        // getAction(). All four are observed through the same observe extension.
        this.observe(swipeDeckViewSlice.getAction(), this::onSwipeAction)
        this.observe(viewedBulletinsViewSlice.getAction()) { onViewedListActionChanged(it) }
        this.observe(sentBulletinsViewSlice.getAction()) { onSentListActionChanged(it) }

        // wire in buttons and the like
        requireView().apply {

            // Refresh only reloads the new-bulletin list through refreshNew; the sent and viewed
            // lists reload through their own actions.
            findViewById<Button>(R.id.refreshButton).apply {
                setOnClickListener { viewModel.refreshNew() }
            }

            findViewById<ImageButton>(R.id.bulletinCommentsButton).apply {
                setOnClickListener { startBulletinCommentsActivity() }
            }
        }
    }


    /**
     * Maps each swipe deck action to a view model call, an activity launch or a card swipe.
     * Attachment, avatar and respond taps are also logged as analytics events under the
     * "bulletins" category.
     */
    private fun onSwipeAction(action: SwipeDeckViewSlice.Action) {

        when (action) {
            is SwipeDeckViewSlice.Action.Swiped -> {
                // The review modal is offered only when the host is ValvotraMainActivity; other hosts
                // just acknowledge the bulletin.
                viewModel.acknowledgeBulletin(action.bulletin)
                (activity as? ValvotraMainActivity)?.maybeShowReviewModal()
            }
            is SwipeDeckViewSlice.Action.BulletinClicked ->
                startBulletinDetail(action.bulletin)

            is SwipeDeckViewSlice.Action.AttachmentClicked -> {
                startAttachmentActivity(action.attachment)
                valvotraAnalytics.logEvent(AnalyticsEvent("tap_bulletin_attachment", "bulletins"))
            }

            is SwipeDeckViewSlice.Action.UserClicked -> {
                startUserDetailActivity(action.user)
                valvotraAnalytics.logEvent(AnalyticsEvent("tap_profile_avatar", "bulletins"))
            }

            // Tapping GotIt dismisses the top card in code, the same way an OK result from a
            // detail or survey screen does.
            SwipeDeckViewSlice.Action.GotIt -> {
                swipeDeckViewSlice.swipeTopCard()
                valvotraAnalytics.logEvent(AnalyticsEvent("tap_respond", "bulletins"))
            }

            is SwipeDeckViewSlice.Action.TakeSurvey ->
                startSurvey(action.bulletinId, action.url)

            is SwipeDeckViewSlice.Action.OpenPdf -> startActivity(
                Intent(context, WebViewActivity::class.java).apply {
                    // A PDF opens in the web view with an empty title. Unlike the survey, it sets
                    // no auth flag, type or id and is not started for a result.
                    WebViewActivity.setUrl(this, action.url)
                    WebViewActivity.setTitle(this, "")
                }
            )

        }
    }

    /**
     * NewBulletin opens the compose screen, while the two load actions refresh the matching list
     * in the view model.
     */
    private fun onTabAction(action: TabViewSlice.Action) {

        when (action) {
            TabViewSlice.Action.NewBulletin -> startActivity(
                Intent(activity, ComposeBulletin::class.java)
            )
            TabViewSlice.Action.LoadViewed -> viewModel.refreshViewed()
            TabViewSlice.Action.LoadSent -> viewModel.refreshSent()
        }
    }

    /**
     * Handles the same actions as onViewedListActionChanged, except that Refresh reloads the sent
     * list. No analytics events are logged from either list.
     */
    private fun onSentListActionChanged(action: BulletinListViewSlice.Action) {

        when (action) {

            is BulletinListViewSlice.Action.BulletinClicked ->
                startBulletinDetail(action.bulletin)

            is BulletinListViewSlice.Action.AttachmentClicked ->
                startAttachmentActivity(action.attachment)

            is BulletinListViewSlice.Action.UserClicked ->
                startUserDetailActivity(action.user)

            BulletinListViewSlice.Action.Refresh -> viewModel.refreshSent()
        }

    }

    private fun onViewedListActionChanged(action: BulletinListViewSlice.Action) {

        when (action) {

            is BulletinListViewSlice.Action.BulletinClicked ->
                startBulletinDetail(action.bulletin)

            is BulletinListViewSlice.Action.AttachmentClicked ->
                startAttachmentActivity(action.attachment)

            is BulletinListViewSlice.Action.UserClicked ->
                startUserDetailActivity(action.user)

            // Refresh here reloads the viewed list, not the sent list.
            BulletinListViewSlice.Action.Refresh -> viewModel.refreshViewed()
        }

    }

    private fun startBulletinDetail(bulletin: Bulletin) {

        val intent = Intent(context, BulletinDetailActivity::class.java).apply {
            // The bulletin is passed under the "message" key. Starting the activity with
            // MESSAGE_DETAIL_REQUEST_CODE lets onActivityResult react when it closes.
            putExtra("message", bulletin)
        }

        startActivityForResult(intent, MESSAGE_DETAIL_REQUEST_CODE)
    }

    private fun startAttachmentActivity(attachment: Attachment?) {

        // The cast to the non-null Parcelable type throws if the attachment is null, so a null
        // attachment never reaches the intent.
        Intent(context, AttachmentViewActivity::class.java)
            .apply { putExtra("attachment", attachment as Parcelable) }
            .also { startActivity(it) }
    }

    private fun startUserDetailActivity(user: User) {

        Intent(context, UserInfoModal::class.java)
            .apply { putExtra("user", user) }
            .also { startActivity(it) }
    }

    private fun startBulletinCommentsActivity() {

        startActivity(Intent(context, BulletinConversationsListActivity::class.java))
    }

    private fun startSurvey(bulletinId: Int, url: String) {

        // A survey opens in the authenticated web view with type "survey" and the bulletin's id
        // attached, so the result comes back tagged with SURVEY_REQUEST_CODE.
        val intent = Intent(context, WebViewActivity::class.java).apply {

            WebViewActivity.setUrl(this, url)
            WebViewActivity.setNeedsAuth(this, true)
            WebViewActivity.setTitle(this, resources.getString(R.string.title_survey))
            WebViewActivity.setType(this, "survey")
            WebViewActivity.setId(this, bulletinId)
        }

        startActivityForResult(intent, SURVEY_REQUEST_CODE)
    }

    private fun setUpViewModelStateObservers() {

        // Five streams are wired here. One swaps the comments icon, one toggles the tab slice's
        // new-bulletin button, and each of the three item lists feeds its own slice.
        this.observe(viewModel.bulletinCommentsAvailable(), this::onBulletinCommentsChanged)
        this.observe(viewModel.canPostBulletin()) { tabViewSlice.showBulletinButton(it) }
        this.observe(viewModel.sentItemList) { sentBulletinsViewSlice.showBulletins(it) }
        this.observe(viewModel.viewedItemList) { viewedBulletinsViewSlice.showBulletins(it) }
        this.observe(viewModel.swipeableItemList) { swipeDeckViewSlice.showBulletins(it) }
    }

    private fun onBulletinCommentsChanged(commentsAvailable: Boolean) {

        val button = requireView().findViewById<ImageButton>(R.id.bulletinCommentsButton)

        // The "new" icon variant signals that comments are available; otherwise the plain icon is
        // restored.
        if (commentsAvailable) {

            button.setImageResource(R.drawable.iconbulletincommentsnew)

        } else {

            button.setImageResource(R.drawable.iconbulletincomments)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // For example, a survey closing with requestCode 2 and RESULT_OK swipes the top card. A
        // cancelled result, or any other request code, leaves the deck unchanged.
        if ((requestCode == SURVEY_REQUEST_CODE || requestCode == MESSAGE_DETAIL_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {

            swipeDeckViewSlice.swipeTopCard()
        }
    }

    override fun onResume() {

        super.onResume()

        // Analytics state is reset every time the fragment resumes, including when it returns from
        // any of the activities launched above.
        valvotraAnalytics.reset()
    }
}
