/*
 * Shows the on-duty terms text. onCreate injects from the session component and wires the done
 * button. Each onResume subscribes to the view model's terms on the main thread, and onPause
 * disposes that subscription.
 */
package com.obvivo.valvotra

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.obvivo.valvotra.di.SessionViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mu.KLogging

class OnDutyTermsActivity : ValvotraBaseActivity() {
    companion object : KLogging() {}

    @Inject
    lateinit var viewModelFactory: SessionViewModelFactory

    private var termsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onduty_terms)

        (application as ValvotraApp).getSessionComponent()?.apply {
            inject(this@OnDutyTermsActivity)
        } ?: run {
            // Without a session component nothing is injected. Finishing inside onCreate sends the
            // activity to onDestroy without reaching onResume, where the factory is used.
            finish()
            return
        }

        findViewById<TextView>(R.id.doneButton).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnDutyTermsViewModel::class.java)
        // The terms getter builds a new chain, so each resume subscribes afresh; an empty string
        // shows the "No terms" placeholder.
        termsDisposable = viewModel.terms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    findViewById<TextView>(R.id.termsBody).text = if (it.isEmpty()) "No terms" else it
                }, {
                    // Errors are already mapped to text by the view model
                })
    }

    override fun onPause() {
        super.onPause()
        termsDisposable?.dispose()
    }
}
