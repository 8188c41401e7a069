/*
 * Shows one shift's details and turns a tap on a detail row into a punch: it asks for
 * fine-location permission, checks the device location settings, gets a location (cached or one
 * fresh fix), then picks a dialog, a warning, a link to open, or hands the punch to the view
 * model. Injected view slices draw the view model's item list, shift and load state, and emit user
 * actions that this activity observes. The lateinit fields are filled by injection in onCreate,
 * which must happen before the slices and observers are set up. The state kept across calls is the
 * permission subscription, the pending location callback and the last known network availability,
 * which later decides which link URI is opened.
 */
package com.obvivo.valvotra.schedule.view

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.WebViewActivity
import com.obvivo.valvotra.extension.contentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Location
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice
import com.tedpark.tedpermission.rx2.TedRx2Permission

import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Only ShowLocation actions from the shift slice and every action from the punch list slice reach
 * the punch flow; view model state only drives rendering.
 */
class ShiftDetailsActivity : ValvotraBaseActivity() {

    companion object {
        const val EXTRA_SHIFT = "shift"
        const val TAG = "ShiftDetail"
        /**
         * Request code passed to startResolutionForResult when the location settings check fails
         * in a resolvable way.
         */
        const val REQUEST_CHECK_SETTINGS = 1
    }

    @Inject
    lateinit var viewModel: ShiftDetailsViewModel
    @Inject
    lateinit var detailsViewSlice: PunchListViewSlice
    @Inject
    lateinit var shiftViewSlice: ShiftViewSlice
    @Inject
    lateinit var stateViewSlice: StateViewSlice

    @Inject
    lateinit var locationClient: FusedLocationProviderClient
    @Inject
    lateinit var locationSettings: SettingsClient
    /**
     * Built at the end of onCreate and used both for the settings check and for the one-shot
     * fresh-fix request in onPunch.
     */
    private lateinit var locationRequest: LocationRequest
    /**
     * At most one permission request is kept live; it is disposed before a new request and in
     * onDestroy.
     */
    private var permissionsSub: Disposable? = null
    /**
     * Kept so a still-pending fresh-fix request can be cancelled before a new one is made and when
     * the activity is destroyed.
     */
    private var locationCallback: LocationCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shift_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // Without a shift id the activity finishes and returns before injection, so no lateinit
        // field is read afterwards.
        val shiftId = intent.getStringExtra(EXTRA_SHIFT) ?: run {
            finish()
            return
        }

        (application as ValvotraApp).sessionComponent
            ?.newShiftDetails()
            ?.activity(this)
            ?.uid(shiftId)
            ?.build()
            ?.inject(this)

        // Slices get the lifecycle and content view first; the observers added next start feeding
        // them data.
        initViewSlices()
        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()

        // Updates every 10000 ms at most and 5000 ms at fastest, at high accuracy.
        locationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private fun initViewSlices() {
        detailsViewSlice.init(lifecycle, contentView)
        shiftViewSlice.init(lifecycle, contentView)
        stateViewSlice.init(lifecycle, contentView)
    }

    private fun setUpViewSliceActionObservers() {
        observe(detailsViewSlice.action) {
            onListActionChanged(it)
        }
        observe(shiftViewSlice.action) {
            onLocationActionChanged(it)
        }
    }

    /**
     * Ignores every action except ShowLocation with a GPS location. Locale.US keeps a dot as the
     * decimal separator; latitude 52.5 and longitude 13.4 give
     * "google.navigation:q=52.500000,13.400000".
     */
    private fun onLocationActionChanged(action: ShiftViewSlice.Action) {
        if (action is ShiftViewSlice.Action.ShowLocation) {
            if (action.location is Location.GpsLocation) {
                val uri = Uri.parse(
                    String.format(
                        Locale.US,
                        "google.navigation:q=%f,%f",
                        action.location.latitude, action.location.longitude
                    )
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // With the package pinned, a device without that app throws
                // ActivityNotFoundException, which is swallowed below.
                intent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(intent)
                }
                catch (e: ActivityNotFoundException) {
                    // No maps app available; ignored
                }

            }
        }
    }


    /**
     * Every list action starts a new permission request; disposing the previous one stops an
     * earlier tap's result from punching too. Granted goes to onPunch, denied shows a dialog that
     * can open the app settings.
     */
    private fun onListActionChanged(action: PunchListViewSlice.Action) {
        permissionsSub?.dispose()
        permissionsSub = TedRx2Permission.with(this)
            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request()
            .map { it.isGranted }
            .subscribe({
                if (it) onPunch(action)
                else {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.location_required))
                        .setMessage(getString(R.string.go_to_settings))
                        .setPositiveButton(R.string.ok) { _, _ ->
                            val impactUri = Uri.fromParts("package", packageName, null)
                            // Opens this app's details page in system settings, where the user can
                            // grant the location permission by hand.
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = impactUri
                            startActivity(intent)
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                }
            }, {
                // Error
                Log.i("Schedule", "Permissions request failed")
            })
    }

    private fun setUpViewModelStateObservers() {
        observe(viewModel.itemList) { detailsViewSlice.showDetails(it) }
        observe(viewModel.shift) {
            shiftViewSlice.showShift(it)
        }
        observe(viewModel.state) { onStateChanged(it) }
    }

    /**
     * Maps each view model state to exactly one call on the state slice.
     */
    private fun onStateChanged(state: ShiftDetailsViewModel.State) {
        when (state) {
            ShiftDetailsViewModel.State.ShowEmpty -> stateViewSlice.showEmpty()
            ShiftDetailsViewModel.State.ShowError -> stateViewSlice.showError()
            ShiftDetailsViewModel.State.ShowLoading -> stateViewSlice.showLoading()
            ShiftDetailsViewModel.State.ShowContent -> stateViewSlice.showContent()
        }
    }

    /**
     * Returns silently unless fine location is granted right now. Next the location settings must
     * pass; then the last known location is used, or, when it is null, one fresh update is
     * awaited.
     */
    internal fun onPunch(action: PunchListViewSlice.Action) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val requestLocation = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(requestLocation)
        task.addOnSuccessListener { _ ->
            locationClient.lastLocation
                .addOnSuccessListener {
                    if (it != null) {
                        punchWithLocation(action, it)
                        return@addOnSuccessListener
                    }
                    // No cached location: wait for a single fresh fix
                    locationCallback?.let { locationClient.removeLocationUpdates(it) }
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(result: LocationResult?) {
                            super.onLocationResult(result)
                            result?.also {
                                punchWithLocation(
                                    action,
                                    it.lastLocation
                                )
                                // The callback removes itself after its first non-null result, so
                                // a tap leads to at most one punch.
                                locationClient.removeLocationUpdates(this)
                            }
                        }
                    }.also { locationClient.requestLocationUpdates(locationRequest, it, null) }
                }
                .addOnFailureListener {
                }
        }

        // A resolvable failure opens the system dialog to change settings; nothing here resumes
        // the punch afterwards, so the user has to tap again.
        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {

                }
            }
            Unit
        }
    }

    /**
     * Checks in this order: error state shows the offline dialog with retry; Unavailable shows a
     * dismiss-only dialog; a punch still processing (for non-link details) shows the pending
     * alert; out of order or out of range asks for confirmation; otherwise it punches at once.
     */
    internal fun punchWithLocation(action: PunchListViewSlice.Action, location: android.location.Location) {
        if (action.shiftDetail.state is ShiftState.Error) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.activity_offline_warning)
            val retryButton = dialog.findViewById<TextView>(R.id.retryButton)
            retryButton.setOnClickListener {
                // Retry always passes false as the geofence warning, since range is not computed
                // in this branch.
                doPunch(
                    action.shiftDetail,
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    false
                )
                Log.i(TAG, action.toString())
                dialog.dismiss()
            }
            val okButton = dialog.findViewById<TextView>(R.id.okButton)
            okButton.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        } else {
            val shiftLocation = action.shiftDetail.location
            // Only a GPS location with a radius can be out of range, and the test is strict: with
            // radius 100, a distance of 150 m is out, exactly 100 m is not. The radius is
            // truncated by toInt before comparing.
            val outOfRange =
                if (shiftLocation is Location.GpsLocation) {
                    val radius = shiftLocation.radius
                    radius != null && shiftLocation.toAndroidLocation().distanceTo(location) > radius.toInt()
                }
                else false

            if (action.shiftDetail.state == ShiftState.Unavailable) {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.dialog_unavailable_punch)
                val dismissButton = dialog.findViewById<TextView>(R.id.dismissButton)
                dismissButton.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            } else if(viewModel.isPunchProcessing && action.shiftDetail !is Detail.LinkDetail) {
                showProcessingWarning(viewModel.punchProcessingCompletionTime())
            } else if (action.shiftDetail.outOfOrder || outOfRange) {
                // The alert's positive button punches with the computed out-of-range flag as the
                // geofence warning.
                showWarning(outOfRange, action.shiftDetail, location)
            } else {
                // outOfRange is always false here, because true would have taken the warning
                // branch.
                doPunch(
                    action.shiftDetail,
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    outOfRange
                )
                Log.i(TAG, action.toString())
            }
        }
    }

    /**
     * Tells the user the time from which punching is possible again.
     */
    private fun showProcessingWarning(availableTime: Date) {
        PunchPendingAlert.Builder(availableTime)
                .build(this)
                .show()
    }

    private fun showWarning(outOfRange: Boolean, shiftDetail: Detail, location: android.location.Location) {
        PunchAlert.Builder().build(
            this, outOfRange, shiftDetail.outOfOrder, shiftDetail is Detail.LinkDetail,
            positiveClickListener = View.OnClickListener {
                doPunch(
                    shiftDetail,
                    location.latitude.toFloat(),
                    location.longitude.toFloat(),
                    outOfRange
                )
            }
        )
            .show()
    }

    /**
     * Null until the first network change arrives; doPunch treats null as offline.
     */
    private var networkAvailable: Boolean? = null

    /**
     * Link details open a URL; every other detail becomes a punch in the view model with the given
     * coordinates and geofence flag.
     */
    private fun doPunch(detail: Detail, lat: Float, lng: Float, geofenceWarning: Boolean) {
        if (detail is Detail.LinkDetail) {
            // To handle switching of online offline status.
            val uri = if(networkAvailable != true) {
                // Offline: prefer the offlineUri when one is set
                if (detail.offlineUri.isNotEmpty()) detail.offlineUri else detail.uri

            } else {detail.uri}

            // If the chosen URI is empty, the tap does nothing.
            if (uri.isNotEmpty()) {
                val host = String.format("%s://%s",
                    resources.getString(R.string.scheme),
                    resources.getString(R.string.valvotra_shift_detail_uri_path))
                val urlUri = viewModel.parseUriTemplate(uri, geofenceWarning, host)
                // External links go to whichever app handles the URL, in a new task, and a
                // snackbar reports when none can; other links open in the in-app web view, titled
                // with the detail's title or empty.
                if (detail.external) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, urlUri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    catch (e: ActivityNotFoundException) {
                        showSnackbar(getString(R.string.open_report_failed))
                    }
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    WebViewActivity.setUrl(intent, urlUri.toString())
                    WebViewActivity.setTitle(intent, detail.title ?: "")
                    WebViewActivity.setType(intent, "call_report")
                    val baseUrl = (application as ValvotraApp).apiComponent.baseUrl()
                    // Auth is requested only when the base URL's host equals the link's host, ignoring
                    // case.
                    WebViewActivity.setNeedsAuth(intent, Uri.parse(baseUrl).host.equals(urlUri.host, true))
                    startActivity(intent)
                }
            }
        } else {
            viewModel.doPunch(detail, lat, lng, geofenceWarning)
        }
    }

    /**
     * Keeps the latest availability so doPunch can choose between the online and offline link.
     */
    override fun handleNetworkChanged(connectivity: Connectivity) {
        super.handleNetworkChanged(connectivity)
        networkAvailable = connectivity.available()
    }

    /**
     * Stops a pending permission result or location fix from punching after the activity is gone.
     */
    override fun onDestroy() {
        permissionsSub?.dispose()
        locationCallback?.let { locationClient.removeLocationUpdates(it) }
        super.onDestroy()
    }

    /**
     * Spans only the first match: for "Hello World" and "World", start 6 and end 11; if the text
     * is absent, indexOf gives -1 and no span is set.
     */
    private fun setSpan(text: SpannableString, spanText: String, span: ParcelableSpan) {
        val start = text.indexOf(spanText)
        val end = start + spanText.length
        if (start >= 0) text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
