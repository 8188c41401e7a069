package com.obvivo.valvotra.chat.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraToolBarActivity
import com.obvivo.valvotra.chat.v2.LassoChatService
import com.obvivo.valvotra.chat.v2.api.Channel
import gun0912.tedbottompicker.TedBottomPicker

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Hosts ConversationFragment for one channel, given whole in the "channel" extra or by id in the
 * "channel_id" extra. A channel given by id is taken from the local store, or else fetched; one
 * that cannot be found closes the screen. With "modal" set, backing out reports RESULT_CANCELED.
 * The attach button's picker hands a picked image to this activity, which passes it to the fragment.
 */
class ChannelConversationActivity : ValvotraToolBarActivity(), TedBottomPicker.OnImageSelectedListener {

  @Inject lateinit var chatService: LassoChatService

  /**
   * The conversation's channel; null while a channel given by id is still loading.
   */
  var channel: Channel? = null
    private set

  private var isModal: Boolean = false

  private var channelSub: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_channel_conversation)

    (application as ValvotraApp).sessionComponent?.inject(this)
    isModal = intent.getBooleanExtra(EXTRA_MODAL, false)

    channel = intent.getParcelableExtra(EXTRA_CHANNEL)
    if (channel != null) {
      // A recreated activity gets its fragment back from the fragment manager.
      if (savedInstanceState == null) showConversation()
      return
    }

    channelSub = chatService.getChannel(intent.getIntExtra(EXTRA_CHANNEL_ID, -1))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ loaded ->
          channel = loaded
          // Kept in the intent, so a recreated activity has the channel before its fragment asks.
          intent.putExtra(EXTRA_CHANNEL, loaded)
          showConversation()
        }, { finish() })
  }

  private fun showConversation() {
    // Allowing state loss keeps the commit from throwing if state was already saved.
    supportFragmentManager.beginTransaction()
        .add(R.id.fragment_container, ConversationFragment())
        .commitAllowingStateLoss()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    if (isModal) {
      setResult(Activity.RESULT_CANCELED)
    }
  }

  override fun onImageSelected(uri: Uri?) {
    // An image picked before a channel given by id has loaded its fragment is dropped.
    (supportFragmentManager.findFragmentById(R.id.fragment_container) as? ConversationFragment)
        ?.onImageSelected(uri)
  }

  override fun onDestroy() {
    super.onDestroy()
    channelSub?.dispose()
  }

  companion object {
    const val EXTRA_CHANNEL = "channel"
    const val EXTRA_CHANNEL_ID = "channel_id"
    const val EXTRA_MODAL = "modal"
  }
}
