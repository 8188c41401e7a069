/*
 * Lets the user record a punch with a typed justification and the device's last known location.
 * onCreate shows the layout, injects the view model and location client, and wires the close
 * button, the text watcher and the punch button. Tapping punch asks for fine-location permission.
 * Once it is granted, onPunch checks the permission again, locks the button, reads the last
 * location, hands the justification and location to the view model, then returns RESULT_OK and
 * finishes.
 */
package com.obvivo.valvotra.schedule.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel
import com.tedpark.tedpermission.rx2.TedRx2Permission
import android.util.Log
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class UnscheduledPunchActivity : ValvotraBaseActivity() {

    @Inject
    lateinit var viewModel: UnscheduledPunchViewModel

    @Inject
    lateinit var locationClient: FusedLocationProviderClient

    /**
     * Holds the subscription of the latest permission request so the next tap can dispose it
     * before starting another.
     */
    var permissionsSub: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_add_punch)

        (application as ValvotraApp).sessionComponent
                ?.newAddPunch()
                ?.activity(this)
                ?.build()
                ?.inject(this)

        // BEGIN ONCLICK LISTENERS

        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            finish()
        }

        findViewById<EditText>(R.id.justificationText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only above two characters, so "ab" keeps it disabled and
                // "abc" enables it; a null sequence counts as length 0.
                findViewById<TextView>(R.id.punchButton).isEnabled = (s?.length ?: 0) > 2
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        findViewById<TextView>(R.id.punchButton).setOnClickListener {
            // Disposing first keeps repeated taps from piling up live permission subscriptions.
            permissionsSub?.dispose()
            // The grant result becomes a Boolean; a denial does nothing, and an error from the
            // request is only logged.
            permissionsSub = TedRx2Permission.with(this)
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request()
                    .map { result -> result.isGranted }
                    .subscribe(
                            { granted -> if (granted) onPunch() },
                            { Log.i("Webview", "permissions request failed") }
                    )
        }
    }

    fun onPunch() {
        // Checked again because onPunch is public and can be reached without going through the
        // permission request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        // ignore taps while processing
        findViewById<TextView>(R.id.punchButton).isEnabled = false

        // lastLocation can deliver null when no fix is cached; the button is then re-enabled and
        // no punch is sent.
        locationClient.lastLocation.addOnSuccessListener { location ->
            if (location == null) {
                findViewById<TextView>(R.id.punchButton).isEnabled = true
                return@addOnSuccessListener
            }

            // Request punch
            viewModel.punch(justification = findViewById<EditText>(R.id.justificationText).text.toString(),
                    location = location)

            // setResult runs before finish so the calling screen receives RESULT_OK; the punch
            // call above is not awaited here.
            findViewById<TextView>(R.id.punchButton).isEnabled = true
            setResult(Activity.RESULT_OK)
            finish()
        }.addOnFailureListener {
            // Re-enabling on failure lets the user tap again.
            findViewById<TextView>(R.id.punchButton).isEnabled = true
        }
    }
}
