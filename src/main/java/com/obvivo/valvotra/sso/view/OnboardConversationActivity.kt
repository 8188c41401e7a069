/*
 * Hosts the onboarding chat by placing a ConversationFragment in the layout's container. The view
 * model is injected from the session component and told that onboarding has started. An optional
 * modal flag decides whether leaving with back reports a cancelled result.
 */
package com.obvivo.valvotra.sso.view

import android.app.Activity
import android.os.Bundle
import butterknife.ButterKnife
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraToolBarActivity
import com.obvivo.valvotra.chat.activity.ConversationFragment
import com.obvivo.valvotra.chat.v2.api.Channel
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModel
import javax.inject.Inject

class OnboardConversationActivity : ValvotraToolBarActivity() {

  @Inject lateinit var viewModel: OnboardConversationViewModel

  val channel: Channel get() = intent.getParcelableExtra(EXTRA_CHANNEL)

  private var isModal: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_channel_conversation)

    val application = application as ValvotraApp

    // Each safe call stops the chain when sessionComponent or any builder step is null, and then
    // nothing is injected.
    application.sessionComponent
        ?.newOnboardConversationComponent()
        ?.activity(this)
        ?.build()
        ?.inject(this)
    ButterKnife.bind(this)
    // The flag defaults to false when the extra is absent.
    isModal = intent.getBooleanExtra(EXTRA_MODAL, false)
    // This runs on every onCreate, so a recreated activity posts the start again.
    viewModel.postOnboardStart()
    supportFragmentManager.beginTransaction()
        .add(R.id.fragment_container, ConversationFragment())
        .commitAllowingStateLoss()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // RESULT_CANCELED is set only for modal launches; otherwise the result is left as the default.
    if (isModal) {
      setResult(Activity.RESULT_CANCELED)
    }
  }


  companion object {
    const val EXTRA_CHANNEL = "channel"
    const val EXTRA_MODAL = "modal"
  }
}
