/*
 * Runs one chat channel's screen: the message list, the compose bar, attachment and GIF previews,
 * @user and #word autocomplete, reaction popups and bot-driven input modes. onViewCreated injects
 * dependencies, takes the channel from the host activity and builds the view models, adapter and
 * list. onResume connects view-model subjects, view events and EventBus typing events to the
 * views, collecting every Rx subscription in one CompositeDisposable. onPause clears those
 * subscriptions, unregisters from EventBus and saves the unfinished draft, so the wiring is
 * rebuilt on every resume. Sends turn the typed text, a pending file URI or a pending GIF URL into
 * Message objects handed to ConversationViewModel.
 */
package com.obvivo.valvotra.chat.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager

import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.marketsource.repfirst.R
import com.obvivo.valvotra.BulletinDetailActivity
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraToolBarActivity
import com.obvivo.valvotra.UserInfoModal
import com.obvivo.valvotra.UserSession
import com.obvivo.valvotra.Utils
import com.obvivo.valvotra.api.User
import com.obvivo.valvotra.attachment.AttachmentHandler
import com.obvivo.valvotra.chat.AutoCompleteTokenizer
import com.obvivo.valvotra.chat.v2.ConversationViewModel
import com.obvivo.valvotra.chat.v2.FixLinearLayout
import com.obvivo.valvotra.chat.v2.Mentions
import com.obvivo.valvotra.chat.v2.TypingBubble
import com.obvivo.valvotra.chat.v2.TypingIndicator
import com.obvivo.valvotra.chat.v2.TypingText
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.chat.v2.api.Message
import com.obvivo.valvotra.chat.v2.api.Option
import com.obvivo.valvotra.chat.v2.api.WatchWord
import com.obvivo.valvotra.connection.event.UserTypingEvent
import com.obvivo.valvotra.di.SessionViewModelFactory
import com.obvivo.valvotra.login.LaunchActivity
import com.obvivo.valvotra.sso.view.OnboardConversationActivity

import gun0912.tedbottompicker.TedBottomPicker
import gun0912.tedbottompicker.util.MimeTypeUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.fragment_conversation.*

import mu.KLogging

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the adapter's callback view, so rows reach the view model through the overrides
 * below, and as the image picker's listener.
 */
class ConversationFragment :
    androidx.fragment.app.Fragment(),
    ConversationAdapterContract.View,
    TedBottomPicker.OnImageSelectedListener {

  @Inject
  lateinit var viewModelFactory: SessionViewModelFactory

  internal lateinit var viewModel: ConversationViewModel
  private var menu: Menu? = null
  /**
   * At most one of this and gifUrl is pending at a time: handleFileSelected and handleGifSelected
   * each set one and clear the other, and the send chain clears both once it builds a message.
   */
  private var attachmentUri: Uri? = null
  private var gifUrl: String? = null
  @Inject lateinit var userSession: UserSession
  private lateinit var adapter: MessageAdapter
  private lateinit var channel: Channel
  /**
   * Cleared in onPause with clear(), not dispose(), so the same container accepts new
   * subscriptions on the next onResume.
   */
  val subscriptions = CompositeDisposable()
  @Inject lateinit var usersListViewModelFactory: PagedListViewModelFactory
  private lateinit var usersListViewModel: PagedListViewModel<User>
  @Inject
  lateinit var autoCompleteViewModelFactory: AutoCompleteViewModelFactory
  /**
   * Holds this channel's id while the fragment is resumed and is reset to null in onPause.
   */
  @Inject
  @Named("visibleConversationLiveData")
  lateinit var visibleConversation: MutableLiveData<Int>
  /**
   * Shared by the tokenizer and AutoCompleteFilter, which only filters queries whose first
   * character is one of these.
   */
  private val delimiters: Array<Char> = arrayOf('@', '#')
  private lateinit var autoCompleteViewModel: AutoCompleteViewModelImpl
  private lateinit var autoCompleteAdapter: AutoCompleteAdapter
  /**
   * 16dp converted to pixels in onViewCreated and subtracted when placing the reaction picker.
   */
  private var popupMargin = 0
  /**
   * Request code matched in onActivityResult.
   */
  val RC_MEME = 1000
  private lateinit var editDeleteBottomSheet: MessageAdminBottomSheet
  private var colorBlue = 0
  @Inject
  @Named("chatHeaderFormat")
  lateinit var headerDateFormat: SimpleDateFormat

  @Inject
  @Named("chatTimeFormat")
  lateinit var chatTimeFormat: SimpleDateFormat

  companion object : KLogging()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    /**
     * The options menu is only requested under a toolbar activity; otherwise menu stays null and
     * updateChannelDetail's item updates are skipped through the safe calls.
     */
    if (activity is ValvotraToolBarActivity) setHasOptionsMenu(true)
    return inflater.inflate(
        com.obvivo.valvotra.R.layout.fragment_conversation,
        container,
        false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection has to come first because the view-model lookups below use the injected factories.
    context?.let { ctx ->
      (activity?.application as ValvotraApp).sessionComponent?.inject(this)
      viewModel =
          ViewModelProviders.of(
              this, viewModelFactory)[ConversationViewModel::class.java]
      // Only three host activity types can supply a channel; any other host, or a null channel
      // from ChannelConversationActivity, throws.
      channel = when (val activity = activity) {
        is OnboardConversationActivity ->
          activity.channel
        is ChannelConversationActivity ->
           activity.channel ?: throw IllegalStateException("Cannot get channel from host activity")
        is BulletinDetailActivity ->
          activity.channel
        else ->
          throw IllegalStateException("Cannot get channel from host activity")
      }
      usersListViewModel =
          ViewModelProviders.of(
              this, usersListViewModelFactory)[PagedChatUserListViewModel::class
              .java]
      // @mention suggestions come from this channel's members: its id is kept for the searches.
      usersListViewModel.firstPage(channel.id)
      autoCompleteViewModel =
          ViewModelProviders.of(
              this, autoCompleteViewModelFactory)[AutoCompleteViewModelImpl::class
              .java]
      editDeleteBottomSheet = MessageAdminBottomSheet(ctx, bottomSheet)
      colorBlue = ContextCompat.getColor(ctx, com.obvivo.valvotra.R.color.brandPrimary)
      popupMargin = Utils.dpToPx(ctx, 16)
      // Lets completion start after either delimiter, matching the check in
      // AutoCompleteFilter.performFiltering.
      messageEdit.setTokenizer(AutoCompleteTokenizer(delimiters))
      messageEdit.addTextChangedListener(MentionTextWatcher())
      adapter =
          MessageAdapter(
              view.context,
              this,
              userSession.user,
              headerDateFormat,
              chatTimeFormat)
      adapter.setChannel(channel)
      adapter.setHasStableIds(true)
      val messageViewLayoutManager = FixLinearLayout(activity as Context)
      messageView.layoutManager = messageViewLayoutManager
      messageView.adapter = adapter
      messageView.isScrollContainer = true
      // stackFromEnd fills the list from the bottom, so a short conversation sits against the
      // compose bar with the newest message last.
      messageViewLayoutManager.stackFromEnd = true
      adapter.setMessageView(messageView)
      val cancelAttachment = view.findViewById<ImageView>(R.id.cancelAttachment)
      // Cancelling drops only the pending file URI and swaps the preview back for the attach
      // button.
      cancelAttachment.setOnClickListener {
        attachmentUri = null
        previewImage.visibility = View.GONE
        cancelAttachment.visibility = View.GONE
        previewImage.setImageResource(0)
        attachButton.visibility = View.VISIBLE
      }
      attachButton.setOnClickListener(
          AttachButtonClickListener(this, ctx, view))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int,
      data: Intent?) {
    // Only a successful result for RC_MEME is used; its image then goes through the same path as a
    // picker selection.
    if (requestCode == RC_MEME && resultCode == Activity.RESULT_OK) {
      onImageSelected(data?.data)
    }
  }

  override fun onImageSelected(uri: Uri?) {
    // A null selection is ignored and leaves any pending attachment as it was.
    uri?.let {
      handleFileSelected(it)
    }
  }

  override fun onResume() {
    super.onResume()
    val activity = this.activity
    val context = this.context
    // Everything below needs both, so a detached fragment fails at once.
    if (activity == null || context == null) throw IllegalStateException("no context")
    if (activity is ValvotraToolBarActivity)
      activity.title = channel.title
    adapter.startAnimations()
    EventBus.getDefault().register(this)
    // The visible-conversation value is only published when the fragment's id is positive.
    if (id > 0)
      visibleConversation.value = channel.id
    viewModel.loadChannelDetail(channel.id)
    viewModel.fetchLatest(channel.id)
    // Every text change reports typing as true while the box holds any text and false once it is
    // empty.
    subscriptions.add(
        messageEdit.textChangeEvents()
            .map({ it.text.isNotEmpty() })
            .subscribe({ this.viewModel.setIsTyping(it) }))
    val messageChanges =
        viewModel.getChannelChanges(channel)
    // adapter.messages() supplies the consumer that receives each channel change.
    subscriptions.add(
        messageChanges
            .subscribe(
                this.adapter.messages(),
                { logger.error(it) { "Error observing channel messages" } }))
    subscriptions.add(
        viewModel.channelSubject.subscribe(
            { channel ->
              this.channelDetailChanged(channel)
            }, { logger.error(it) { "Error observing channel" } }))
    // Only true values pass, and they are moved to the main thread because finishConversation
    // starts an activity.
    subscriptions.add(
        viewModel.finishSubject
            .filter({ it }).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                { this.finishConversation(it) }, { logger.error(it) { "Error observing finish" } }))
    // canScrollVertically(-1) is false when the list is at its top or too short to scroll, so
    // history is loaded at once; later scroll events that reach the top load more through the same
    // test.
    if (!messageView.canScrollVertically(-1))
      viewModel.fetchHistory(channel.id)
    subscriptions.add(
        messageView.scrollEvents()
            .filter { !messageView.canScrollVertically(-1) }
            .subscribe(
                { viewModel.fetchHistory() }))
    // Debounced by 100 ms: typing "a" and deleting it within that window yields one check. Send is
    // enabled only for non-empty text or a pending file; a GIF enables the button directly in
    // handleGifSelected.
    subscriptions.add(
        messageEdit.textChangeEvents()
            .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
              if (messageEdit.text.isEmpty() && attachmentUri == null) {
                sendButton.isEnabled = false
                sendButton.setTextColor(ContextCompat.getColor(context, com.obvivo.valvotra.R.color.mediumGray))
                return@subscribe
              }
              sendButton.isEnabled = true
              sendButton.setTextColor(ContextCompat.getColor(context, com.obvivo.valvotra.R.color.brandPrimary))
            }))
    val gifs = messageEdit?.gifs()?.subscribeOn(AndroidSchedulers.mainThread())
    val softKeyDownObservable =
        messageEdit.editorActionEvents()
            .filter { it.keyEvent?.action == KeyEvent.ACTION_DOWN }
    val send = Observable.merge(sendButton.clicks(), softKeyDownObservable)
    gifs?.subscribe(
        { handleGifSelected(it.toString()) },
        { logger.error(it) { "Error observing gifs" } })
        ?.let { subscriptions.add(it) }
    // Sends come from the button and from keyboard key-down actions. Text is read on the main
    // thread, each emission becomes one Message, and it is handed to the view model on the io
    // thread.
    subscriptions.add(
        send.observeOn(
            AndroidSchedulers.mainThread())
            .map { messageEdit.text as CharSequence }
            .flatMap { m ->
              val updated =
                Observable.just(m)
              // A pending GIF is emitted first as its own body, then the typed text: with a GIF
              // and "hi" the map below builds two messages, and because it clears gifUrl and
              // attachmentUri on the first, the second carries neither.
              if (gifUrl.isNullOrEmpty().not())
                Observable.concat(Observable.just(gifUrl), updated)
              else
                updated
            }
            .map { charSequence ->
              val string =
                  if (charSequence is Spanned) Mentions.replaceUserSpans(charSequence)
                      .toString()
                  else charSequence.toString()
              val message = Message().withBody(string)
              message.read = true
              message.channel = channel.id
              // Seconds since the epoch: integer division drops the milliseconds before the
              // conversion, so 12345 ms becomes 12.0.
              message.ts =
                  (Date().time / 1000).toDouble()
              message.attachmentUri =
                  attachmentUri?.toString()
              // Cleared as soon as it is copied, so the next send cannot attach the same file
              // again.
              attachmentUri = null
              gifUrl = null
              message.userId = userSession.user.id
              message
            }
            .observeOn(
                AndroidSchedulers.mainThread())
            .doOnNext {
              attachButton.visibility = View.VISIBLE
              messageEdit.setText("")
              messageEdit.visibility = View.VISIBLE
              previewImage.visibility = View.GONE
              cancelAttachment.visibility = View.GONE
            }
            .filter {
              // A message with no body and no attachment is dropped unless a GIF URL is still
              // pending.
              !it.body.isNullOrEmpty() ||
                  it.attachmentUri != null ||
                  gifUrl.isNullOrEmpty().not()
            }
            .observeOn(
                Schedulers.io())
            .onErrorResumeNext(Observable.empty())
            .subscribe({ clickedSendMessage(it) }, { logger.error(it) { "Error sending message" } }))
    subscriptions.add(
        viewModel.channelDetailSubject.subscribe(
            { showChannelDetail(it) }, { logger.error(it) { "Error observing channel detail" } }))
    subscriptions.add(
        viewModel.loadingSubject.subscribe(
            { showProgress(it) }))
    subscriptions.add(
        viewModel.inputTypeSubject.subscribe(
            { (type, prompt, options) ->
              setInputType(type, prompt, options)
            }))
    subscriptions.add(
        viewModel.dismissSubject.subscribe(
            { shouldDismiss ->
              dismiss(shouldDismiss)
            }, { logger.error(it) { "Error observing dismiss" } }))
    subscriptions.add(
        viewModel.typingBubbleSubject
            .subscribe({ showTypingBubble(it) },
                { logger.error(it) { "Error observing typing" } }))
    // A new adapter on each resume; both result streams below replace its whole list instead of
    // appending.
    autoCompleteAdapter = AutoCompleteAdapter(context)
    messageEdit.setAdapter(autoCompleteAdapter)
    // Each page of channel members becomes the list of @ suggestions.
    subscriptions.add(
        this.usersListViewModel.pageChanges
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              change ->
              this.autoCompleteAdapter.setResults(
                  change.page.map
                  {
                    user ->
                    AutoCompleteResult(user)
                  })
            }))
    // Watch words fetched for a # query replace the suggestions in the same way.
    subscriptions.add(
        this.autoCompleteViewModel.watchWords
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              watchWords ->
              this.autoCompleteAdapter.setResults(
                  watchWords.map
                  {
                    word ->
                    AutoCompleteResult(word)
                  })
            }))
    // Restores the draft that onPause stored for this channel id, if there is one.
    viewModel.getStoredUnfinishedMessage(channel.id)?.run {
      messageEdit.setText(this)
    }
  }

  private fun dismiss(shouldDismiss: Boolean) {
    // Only a true value closes the host activity.
    if (!shouldDismiss) return
    activity?.finish()
  }

  internal fun messageReported(wasSuccessful: Boolean) {
    // Feedback appears only for a successful report, shown as a centered toast with a custom
    // layout.
    if (wasSuccessful && context != null) {
      val layout = View.inflate(context, com.obvivo.valvotra.R.layout.toast_reported, null)
      val toast = Toast(context)
      toast.setGravity(Gravity.CENTER, 0, 0)
      toast.duration = Toast.LENGTH_SHORT
      toast.view = layout
      toast.show()
    }
  }

  /**
   * Files over the size limit leave the pending attachment unchanged and only show a dialog. An
   * accepted file replaces any pending GIF, and its preview depends on the MIME subtype: a subtype
   * equal to the pdf_type string, or listed in word_types, sheet_types or presentation_types, gets
   * the matching placeholder drawable, and anything else loads the file URI itself.
   */
  private fun handleFileSelected(uri: Uri) {
    if (AttachmentHandler.isFileSizeAllowed(
            uri,
            context)) {
      gifUrl = null
      attachmentUri = uri
      context?.let {
        val mimeType =
            MimeTypeUtil.getMimeType(
                context, uri) ?: "*/*"
        val contentType = AttachmentHandler.ContentType.create(mimeType)
        // Holds either a drawable id or the Uri; Glide's load accepts both.
        val placeholder = when {
          it.resources.getString(com.obvivo.valvotra.R.string.pdf_type) == contentType.subType ->
            com.obvivo.valvotra.R.drawable.placeholder_pdf
          it.resources.getStringArray(com.obvivo.valvotra.R.array.word_types)
                  .contains(contentType.subType) ->
            com.obvivo.valvotra.R.drawable.placeholder_doc
          it.resources.getStringArray(com.obvivo.valvotra.R.array.sheet_types)
                  .contains(contentType.subType) ->
            com.obvivo.valvotra.R.drawable.placeholder_spreadsheet
          it.resources.getStringArray(com.obvivo.valvotra.R.array.presentation_types)
                  .contains(contentType.subType) ->
            com.obvivo.valvotra.R.drawable.placeholder_presentation
          else ->
            uri
        }
        GlideApp.with(it)
            .load(placeholder)
            .centerCrop()
            .into(previewImage)
        previewImage.visibility = View.VISIBLE
        cancelAttachment.visibility = View.VISIBLE
        attachButton.visibility = View.GONE
        previewImage.visibility = View.VISIBLE
        sendButton.isEnabled = true
        sendButton.setTextColor(colorBlue)
      }
    } else {
      context?.let {
        AlertDialog.Builder(it)
            .setTitle(getString(com.obvivo.valvotra.R.string.file_too_large))
            .setMessage(getString(com.obvivo.valvotra.R.string.file_too_large_body))
            .setPositiveButton(
                com.obvivo.valvotra.R.string.ok,
                { dialog, _ -> dialog.dismiss() })
            .show()
      }
    }
  }

  /**
   * A GIF replaces any pending file, and the send chain later emits its URL as a separate message
   * body.
   */
  private fun handleGifSelected(gif: String) {
    attachmentUri = null
    gifUrl = gif
    context?.let {
      GlideApp.with(it)
          .load(gif)
          .centerCrop()
          .into(previewImage)
    }
    previewImage.visibility = View.VISIBLE
    cancelAttachment.visibility = View.VISIBLE
    attachButton.visibility = View.GONE
    previewImage.visibility = View.VISIBLE
    sendButton.isEnabled = true
    sendButton.setTextColor(colorBlue)
  }

  /**
   * Draft saving reads messageEdit while the view still exists; onResume restores it through
   * getStoredUnfinishedMessage.
   */
  override fun onPause() {
    adapter.pause()
    adapter.stopAnimations()
    subscriptions.clear()
    EventBus.getDefault().unregister(this)
    // postValue instead of a direct set, so the reset is delivered to observers on the main
    // thread.
    visibleConversation.postValue(null)
    viewModel.saveUnfinishedMessage(messageEdit.text.toString(), channel.id)
    super.onPause()
  }

  override fun onCreateOptionsMenu(
      menu: Menu,
      inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(
        com.obvivo.valvotra.R.menu.menu_conversation_info,
        menu)
    // Kept for updateChannelDetail, which rewrites the info item whenever channel details change.
    this.menu = menu
  }

  private fun finishConversation(shouldFinish: Boolean) {
    if (!shouldFinish) return
    // Sends the user back to LaunchActivity and closes this screen; nothing happens once the
    // fragment is detached.
    activity?.let {
      startActivity(
          Intent(it, LaunchActivity::class.java))
      it.finish()
    }
  }

  private fun updateChannelDetail(channel: Channel) {
    val info = menu?.findItem(com.obvivo.valvotra.R.id.conversation_info)
    // A null member count counts as 0, so it takes the avatar branch.
    val channelCount = channel.memberCount ?: 0
    // Rooms with more than two members show a styled plural count (5 members picks the plural form
    // for 5); two or fewer show an icon chosen by whether the title contains the literal below.
    if (channelCount > 2) {
      val res =
          resources.getQuantityString(
              com.obvivo.valvotra.R.plurals.people_on_team, channelCount,
              channelCount)
      val appearance =
          TextAppearanceSpan(context, com.obvivo.valvotra.R.style.PeopleOnTeam)
      val label =
          SpannableStringBuilder(res)
      label.setSpan(appearance, 0, res.length, 0)
      info?.title = label
      info?.setIcon(0)
    } else {
      info?.title = ""
      info?.setIcon(
          if (channel.title?.contains("Rodiobot") == true)
            com.obvivo.valvotra.R.drawable.rodiobot
          else
            com.obvivo.valvotra.R.drawable.ic_account_circle)
    }
    info?.setOnMenuItemClickListener(
        object : MenuItem.OnMenuItemClickListener {
          override fun onMenuItemClick(item: MenuItem): Boolean {
            // The view model's return value tells the menu whether the click was consumed.
            return viewModel.clickedChannelDetails()
          }
        })
    if (activity is ValvotraToolBarActivity)
      (activity as ValvotraToolBarActivity).title = channel.title
  }

  override fun showReactionButton(): Boolean =
      channel.title?.contains("Rodiobot")?.not() == true

  private fun setInputType(type: String,
      prompt: String?,
      options: List<Option>) {
    // A select with more than four options uses the wheel picker and hides the keyboard; with four
    // or fewer the picker stays hidden and, like a button prompt, the compose bar is hidden
    // further down.
    if (type == "select" && options.size > 4) {
      pickerLayout.visibility = View.VISIBLE
      context?.let {
        (it.getSystemService(Context.INPUT_METHOD_SERVICE)
            as? InputMethodManager)?.hideSoftInputFromWindow(
            messageEdit.windowToken, 0)
      }
      this.prompt.text = prompt
      wheelPicker.data = options
      done.setOnClickListener {
        val index = wheelPicker.currentItemPosition
        // The chosen option's postback is sent as a message carrying its body and biscuit; an
        // option without one sends nothing, but the picker still closes and the keyboard returns.
        options[index].postback?.let { postback ->
          val message = Message()
          message.body = postback.body
          message.biscuit = postback.biscuit
          message.userId = userSession.user.id
          message.channel = channel.id
          message.ts = (Date().time / 1000).toDouble()
          clickedSendMessage(message)
        }
        pickerLayout.visibility = View.GONE
        context?.let {
          (it.getSystemService(Context.INPUT_METHOD_SERVICE)
              as? InputMethodManager)?.showSoftInput(messageEdit, 0)
        }
      }
    } else {
      pickerLayout.visibility = View.GONE
    }

    // Maps the bot's requested field type to keyboard flags; unknown types get multi-line
    // autocorrected text.
    val inputType =
        when (type) {
          "name" ->
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS
          "email" ->
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          "rodiocode" ->
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
          else ->
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    // Assigned only on a real change, so an unchanged type does not reset the keyboard.
    if (inputType != messageEdit.inputType) {
      messageEdit.inputType = inputType
    }
    messageEdit.setOnEditorActionListener(
        object : TextView.OnEditorActionListener {
          override fun onEditorAction(v: TextView?,
              actionId: Int,
              event: KeyEvent?): Boolean {
            // Enter key-down inserts a newline, and returning true consumes every editor action
            // this listener receives.
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN) {
              messageEdit.text.append("\n")
            }
            return true
          }
        })
    // Button and select prompts hide the compose bar; every other type shows it.
    setInputBarVisible(
        when (type) {
          "button", "select" -> false
          else -> true
        })
  }

  private fun setInputBarVisible(visible: Boolean) {
    // Animates only on an actual change, so repeated calls with the same value leave the bar
    // alone.
    if (visible.not() && composeBar.visibility != View.GONE) {
      val animBottomOut =
          AnimationUtils.loadAnimation(context,
              com.obvivo.valvotra.R.anim.slide_down)
      composeBar.startAnimation(animBottomOut)
      composeBar.visibility = View.GONE
    } else if (visible && composeBar.visibility == View.GONE) {
      val animTopIn =
          AnimationUtils.loadAnimation(context,
              com.obvivo.valvotra.R.anim.slide_up)
      composeBar.startAnimation(animTopIn)
      composeBar.visibility = View.VISIBLE
      composeBar.requestFocus()
    }
  }

  private fun showProgress(shouldShow: Boolean) {
    if (shouldShow)
      progressBar.visibility = View.VISIBLE
    else
      progressBar.visibility = View.GONE
  }

  private fun showChannelDetail(intent: Intent) {
    // Shared by user and room details; also hides the spinner left from the loading state.
    startActivity(intent)
    progressBar.visibility = View.GONE
  }

  override fun showUserDetail(user: User) {
    val intent =
        Intent(context, UserInfoModal::class.java)
    intent.putExtra("user", user)
    showChannelDetail(intent)
  }

  private fun showChannelDetail(channel: Channel) {
    // Direct chats open the other user's profile once it is fetched; other channels open the room
    // info screen with the channel.
    if (channel.category == "chat") {
      subscriptions.add(
          viewModel.getUserForChannel(channel.id)
              .subscribe(
                  { showUserDetail(it) }, Throwable::printStackTrace))
    } else {
      val intent =
          Intent(context, RoomInfoActivity::class.java)
      intent.putExtra("channel", channel)
      showChannelDetail(intent)
    }
  }

  private fun channelDetailChanged(channel: Channel) {
    logger.info { "Channel detail changed" }
    // Replaces the stored channel before the menu and all rows are rebound, so they read the new
    // details.
    this.channel = channel
    updateChannelDetail(channel)
    adapter.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun handleUserTyping(event: UserTypingEvent) {
    // Runs on the main thread; events for other channels and our own typing are ignored, and with
    // no known user id nothing is filtered as ours.
    val typing = event.typing ?: return
    val channelId = typing.channelId
    val roomId = channel.id

    if (channelId != roomId) return

    val eventUserId = typing.userId
    val ourUserId = userSession.user.id

    if (ourUserId != null && eventUserId == ourUserId) return
    viewModel.handleUserTyping(typing.userId, typing.isTyping())
  }

  override fun clickedSendMessage(message: Message) {
    // Can run on the io thread from the send chain; when the fragment is detached the message is
    // not sent.
    context?.let { ctx ->
      viewModel.clickedSendMessage(message, ctx)
    }
  }

  override fun showBottomSheetForMessage(selectedMessage: Message) {
    // Own messages can be deleted and others' reported; a status of "failed" marks the message as
    // unsent.
    editDeleteBottomSheet.setCanDelete(selectedMessage.userId == userSession.user.id)
    editDeleteBottomSheet.setCanReport(selectedMessage.userId != userSession.user.id)
    editDeleteBottomSheet.setIsUnsent("failed" == selectedMessage.status)
    editDeleteBottomSheet.setIsAttachment(null != selectedMessage.attachment)
    editDeleteBottomSheet.setListener(MessageAdminListener(this, selectedMessage))
    editDeleteBottomSheet.show()
  }

  override fun handleMonument(message: Message) = viewModel.handleMonument(message)

  override fun getUserDetail(userId: Int) = viewModel.getUserDetail(userId)

  override fun updateLastRead(message: Message) = viewModel.updateLastRead(message)

  override fun updateUser(userId: Int) = viewModel.updateUser(userId)

  /**
   * A resend goes through the same path as a new send.
   */
  override fun clickedResendMessage(message: Message) = clickedSendMessage(message)

  override fun clickedQuoteMessage(message: Message) {
    // The quote is followed by a blank line and the cursor is placed at the end, so the reply is
    // typed below it.
    messageEdit.setText(formatMessageQuote(message))
    messageEdit.append("\n\n")
    messageEdit.setSelection(messageEdit.text.length)
    messageEdit.requestFocus()
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(messageEdit, InputMethodManager.SHOW_FORCED)
  }

  override fun moveReactionPopup(chatBubble: View, messageId: Int, reaction: String?) {
    val globalFrame = Rect()
    val root = Rect()
    chatBubble.getGlobalVisibleRect(globalFrame)
    chatRootLayout.getGlobalVisibleRect(root)
    (reactionPicker.layoutParams as RelativeLayout.LayoutParams).topMargin = globalFrame.bottom - root.top - popupMargin
    reactionPicker.invalidate()
    // Maps the message's current reaction to its button; an unknown or null reaction gives 0,
    // which hides the halo.
    val selectedViewId = when (reaction) {
      "YES" -> R.id.yes
      "HUH" -> R.id.huh
      "MAD" -> R.id.mad
      "LOL" -> R.id.lol
      "LOVE" -> R.id.love
      else -> 0
    }
    // The entrance animation and halo setup run only when the popup is not already showing, so a
    // repeat call just moves it.
    if (popupLayout.visibility != View.VISIBLE) {
      if (selectedViewId != 0) {
        moveSelector(reactionPicker, selectedViewId)
      } else {
        selectionHalo.visibility = View.GONE
      }
      popupLayout.visibility = View.VISIBLE
      val scaleHorizontal = ObjectAnimator.ofFloat(reactionPicker, "scaleX", 0f, 1f)
      val scaleVertical = ObjectAnimator.ofFloat(reactionPicker, "scaleY", 0f, 1f)
      val scaleAnimation = AnimatorSet()
      val scaleBuilder = scaleAnimation.play(scaleHorizontal)
      scaleBuilder.with(scaleVertical)
      scaleAnimation.duration = 300
      scaleAnimation.interpolator = OvershootInterpolator()
      scaleAnimation.start()
      popupLayout.setOnClickListener {
        v ->
        hidePopup(v)
      }
    }
    // Listeners are set on every call so clicks carry the current message id and selected view.
    for (view in listOf(yes, huh, mad, lol, love)) {
      view.setOnClickListener(ReactionClickListener(this, view, selectedViewId, messageId))
    }
  }

  private fun formatMessageQuote(message: Message) : CharSequence {
    // Each newline in the body becomes "\n> ", so "a\nb" becomes "a\n> b", and the author's
    // mention span and the quote string go in front. No user id, no body or no context yields an
    // empty string.
    return if (message.userId != null && null != message.body) {
      message.body?.run { replace("\n", "\n> ") }
          ?.let { body ->
            context?.let { ctx ->
              Mentions.replaceRfcAtMentionsWithSpannable(ctx, body, viewModel.chatService)
            }
          }?.run {
            TextUtils.concat(getMentionSpannableFromUser(getUserDetail(message.userId!!)), getString(com.obvivo.valvotra.R.string.message_quote), this)
          } ?: ""
    } else ""
  }

  internal fun hidePopup(v: View?) {
    // The reverse of the open animation, shorter and linear; HidePopupListener receives both
    // animators and the clicked view.
    val scaleHorizontal = ObjectAnimator.ofFloat(reactionPicker, "scaleX", 1f, 0f)
    val scaleVertical = ObjectAnimator.ofFloat(reactionPicker, "scaleY", 1f, 0f)
    val scaleAnimation = AnimatorSet()
    val scaleBuilder = scaleAnimation.play(scaleHorizontal)
    scaleBuilder.with(scaleVertical)
    scaleAnimation.duration = 200
    scaleAnimation.interpolator = LinearInterpolator()
    scaleAnimation.addListener(
        HidePopupListener(
            scaleHorizontal,
            scaleVertical, v))
    scaleAnimation.start()
  }

  /**
   * Pins selectionHalo to all four sides of the target view; when cur equals viewId the halo is
   * hidden instead. The move is animated only when the halo is already visible.
   */
  internal fun moveSelector(constraintLayout: ConstraintLayout, @IdRes viewId: Int,
      @IdRes cur: Int = 0) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)
    val set = ConstraintSet()
    set.clone(constraintLayout)
    if (selectionHalo.visibility == View.VISIBLE) {
      TransitionManager.beginDelayedTransition(constraintLayout)
    }
    if (cur == viewId) {
      set.setVisibility(R.id.selectionHalo, View.GONE)
    } else {
      for (side in listOf(ConstraintSet.START, ConstraintSet.END, ConstraintSet.TOP,
          ConstraintSet.BOTTOM)) {
        set.connect(R.id.selectionHalo, side, viewId, side)
      }
      set.setVisibility(R.id.selectionHalo, View.VISIBLE)
    }
    set.applyTo(constraintLayout)
  }

  private fun showTypingBubble(show: TypingIndicator) {
    // A bubble adds or updates a typist row in the adapter; typing text is only logged.
    when (show) {
      is TypingBubble ->
        adapter.addTypist(show.user, show.isTyping)
      is TypingText -> logger.info(show.text)
    }
  }

  private fun getMentionSpannableFromUser(user: User?) : CharSequence {
    val spannableText = "@" + user?.fullName
    val spannable = SpannableStringBuilder(spannableText)
    val color = ForegroundColorSpan(autoCompleteAdapter.highlight)
    val bold = StyleSpan(Typeface.BOLD)
    spannable.setSpan(color, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(bold, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(user, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  override fun showReactions(message: Message) {
    activity?.let {
      val intent =
          Intent(it, MessageReactionActivity::class.java)
      MessageReactionActivity.setMessage(intent, message)
      startActivity(intent)
    }
  }

  override fun reloadMessage(messageId: Int) = viewModel.reloadMessage(messageId)

  /**
   * Filter runs performFiltering on a worker thread and publishResults on the main thread.
   */
  inner class AutoCompleteFilter(private val autoCompleteAdapter: AutoCompleteAdapter, private val tokenDelimiters:Array<Char>) : Filter() {

    override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
      val results = Filter.FilterResults()
      // "@Ann " becomes "@ann"; queries not starting with '@' or '#' return empty results.
      val query = constraint.toString().toLowerCase().trim()
      if (query.isNotEmpty() && tokenDelimiters.contains(query[0])) {
        val token = query[0]
        // Strips one leading '@' and then one leading '#', so "@ann" becomes "ann".
        val cleanQuery = tokenDelimiters.fold(query, { acc, delim -> acc.removePrefix(delim.toString()) })
        val adapterCurrent = autoCompleteAdapter.getResults()

        // Current suggestions are narrowed locally for instant feedback while a fresh search is
        // requested; its results arrive through the subscriptions in onResume and replace the
        // list. Results of the wrong type fail the type check and drop out.
        if (token == '@') {
          val filteredList = adapterCurrent.filter({ result ->
            val value = result.value
            value is User && value.fullName.contains(cleanQuery, true) })

          results.values = filteredList
          results.count = filteredList.size
          usersListViewModel.search(cleanQuery)

        } else if (token == '#') {
          val filteredList = adapterCurrent.filter({ result -> val value = result.value; value is WatchWord && value.word.isNullOrEmpty().not() && value.word.contains(cleanQuery, true) })

          results.values = filteredList
          results.count = filteredList.size
          autoCompleteViewModel.fetchWatchWords(cleanQuery)
        }
      }
      return results
    }

    override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
      // Results with no values leave the adapter unchanged.
      results?.values?.run { this@ConversationFragment.autoCompleteAdapter.setResults(this as List<AutoCompleteResult>) }
    }

    // Supplies the text inserted on selection: a styled "@name" or "#word" carrying the picked
    // object as a span; any other value becomes "?".
    override fun convertResultToString(resultValue: Any?): CharSequence =
      with(resultValue as AutoCompleteResult) {
        val value = value
        when(value) {
          is User -> {
            getMentionSpannableFromUser(value)
          }
          is WatchWord -> {
            val spannable = SpannableStringBuilder("#" + value.word)
            val color = ForegroundColorSpan(autoCompleteAdapter.highlight)
            val bold = StyleSpan(Typeface.BOLD)
            spannable.setSpan(color, 0,spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(bold, 0,spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(value, 0, spannable.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
          }
          else -> "?"
        }
      }
  }

  /**
   * Wraps either a User or a WatchWord so both can share one adapter.
   */
  inner class AutoCompleteResult(val value: Any)

  /**
   * Keeps its own list instead of ArrayAdapter's storage; setResults and getResults lock it
   * because the filter reads it from a worker thread.
   */
  inner class AutoCompleteAdapter(context: Context) : ArrayAdapter<AutoCompleteResult>(context, 0) {

    val highlight = ContextCompat.getColor(context, com.obvivo.valvotra.R.color.brandPrimary)
    private val results = mutableListOf<AutoCompleteResult>()
    fun setResults(results: List<AutoCompleteResult>) {
      synchronized(this@AutoCompleteAdapter.results) {
        this@AutoCompleteAdapter.results.clear()
        this@AutoCompleteAdapter.results.addAll(results)
      }
      notifyDataSetChanged()
    }

    /**
     * Returns a copy, so the filter iterates a snapshot while setResults may replace the list.
     */
    fun getResults() : List<AutoCompleteResult> = synchronized(results) { results.toList() }

    override fun getCount(): Int = results.size

    override fun getFilter(): Filter {
      // A new filter each call, bound to this adapter and the shared delimiters.
      return AutoCompleteFilter(this, delimiters)
    }

    override fun getItem(position: Int): AutoCompleteResult = results[position]

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val layoutInflater = LayoutInflater.from(context)
      val view = layoutInflater.inflate(com.obvivo.valvotra.R.layout.user_suggestion_item, parent, false)
      val name = view.findViewById<TextView>(R.id.name)
      val avatar = view.findViewById<ImageView>(R.id.avatar)
      val value = results[position].value
      if (value is User) {
        avatar.visibility = View.VISIBLE
        GlideApp.with(context)
            .load(value.smallAvatarFullUrl)
            .roundedAvatar()
            .into(avatar)
        name.text = value.fullName

      } else if (value is WatchWord) {
        avatar.visibility = View.GONE
        name.text = value.word
      }
      return view
    }
  }

  /**
   * Removes a whole mention's styling when part of it is deleted. Before a deletion (after <
   * count, so backspacing one character gives count 1 and after 0), User spans in the affected
   * range are removed with the color and bold spans there, and the text is set again with the
   * cursor restored.
   */
  inner class MentionTextWatcher : TextWatcher {
    /**
     * Guards against reentry, since setText inside beforeTextChanged calls this watcher again.
     */
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      s?: return
      if (!editing) {
        editing = true
        if (after < count) {
          val spannable = messageEdit.text as Spannable
          val mentions = spannable.getSpans(start, start + count, User::class.java)
          for (mention in mentions) {
            logger.info { "Removing mention span for user ${mention.id}" }
            spannable.removeSpan(mention)
            val toRemove = arrayListOf<Any>()
            toRemove.addAll(spannable.getSpans(start, start + count, ForegroundColorSpan::class.java))
            toRemove.addAll(spannable.getSpans(start, start + count, StyleSpan::class.java))
            for (span in toRemove) {
              spannable.removeSpan(span)
            }
            val selection = messageEdit.selectionStart
            messageEdit.setText(spannable)
            messageEdit.setSelection(selection)
          }
        }
        editing = false
      }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
  }
}
