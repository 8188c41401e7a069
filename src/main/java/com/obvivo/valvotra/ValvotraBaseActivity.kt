/*
 * Base activity that ties each screen to session-wide signals and shows their effects as
 * redirects, popups, toasts and top snackbars. onCreate injects from the session component and
 * then observes auth, notification, server-unavailable and maintenance LiveData. onResume
 * subscribes to connectivity, timeout and HTTP-error streams, and onPause disposes them together
 * with any running health check. Server trouble triggers checkHealth, whose maintenance flag is
 * posted back into maintenanceModeLiveData and then opens the maintenance modal. The last snackbar
 * shown is kept in one shared field so the no-network banner is not stacked on a visible one.
 */
package com.obvivo.valvotra

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.androidadvance.topsnackbar.TSnackbar
import com.crashlytics.android.Crashlytics
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity
import com.obvivo.valvotra.connection.ObvivoApiInterface
import com.obvivo.valvotra.connection.event.LocalNotificationChatMessageEvent
import com.obvivo.valvotra.connection.event.LocalNotificationEvent
import com.obvivo.valvotra.connection.event.LocalNotificationOffDutyEvent
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.login.LaunchActivity
import com.obvivo.valvotra.maintenancmode.MaintenanceModal
import com.obvivo.valvotra.webview.MaintenanceAwareInterface
import com.valvotra.roast.Roast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import mu.KLogging
import okhttp3.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * When no session component exists the lateinit fields stay uninitialised, so any code reading
 * them outside the onCreate observers must check isInitialized first, as onResume does.
 */
abstract class ValvotraBaseActivity : AppCompatActivity(), AuthAwareInterface, MaintenanceAwareInterface {
    
    @Inject
    @Named("maintenanceModeLiveData")
    lateinit var maintenanceModeLiveData: MutableLiveData<Boolean>
    
    @Inject
    @Named("serverUnavailableLiveData")
    lateinit var serverUnavailableLiveData: MutableLiveData<Boolean>
    
    @Inject
    @Named("authLiveData")
    lateinit var authLiveData: MutableLiveData<Boolean>
    
    @Inject
    @Named("notificationLiveData")
    lateinit var notificationLiveData: MutableLiveData<LocalNotificationEvent>
    
    /**
     * Holds the channel id of the conversation on screen; chat notifications for that channel get
     * no toast.
     */
    @Inject
    @Named("visibleConversationLiveData")
    lateinit var visibleConversation: MutableLiveData<Int>
    
    @Inject
    lateinit var obvivoApiInterface: ObvivoApiInterface
    
    private var connectivitySub: Disposable? = null
    private var offDutyModal: Roast? = null
    private var snackbar: TSnackbar? = null
    /**
     * Also acts as an in-flight guard: checkHealth starts a request only when this is null or
     * disposed.
     */
    private var healthDisposable: Disposable? = null
    
    @Inject
    lateinit var gson: Gson
    
    @Inject
    @Named("timeOutLiveData")
    lateinit var timeoutSubject: Subject<Exception>
    
    private var timeoutDisposable: Disposable? = null
    
    @Inject
    @Named("httpErrorSubject")
    lateinit var httpErrorSubject: Subject<Response>
    private var httpErrorDisposable: Disposable? = null
    
    /**
     * Specify if newly created Snackbars should be attached to a specified View.
     */
    @IdRes
    protected var snackbarLayout: Int? = null
    
    /**
     * Supplies the logger used in showToastForHttpError.
     */
    companion object : KLogging()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ValvotraApp).sessionComponent?.apply {
            // Injection must come first because the observe calls below read the injected LiveData
            // fields.
            inject(this@ValvotraBaseActivity)
            
            /* Livedatas */
            observe(authLiveData) { onAuthChanged(it) }
            observe(notificationLiveData) { onLocalNotification(it) }
            observe(serverUnavailableLiveData) { onServerUnavailable(it) }
            observe(maintenanceModeLiveData) { onMaintenanceModeChanged(it) }
        }
    }
    
    /**
     * Both true and false trigger a health check; the result arrives later through
     * maintenanceModeLiveData.
     */
    override fun onServerUnavailable(serverUnavailable: Boolean) {
        checkHealth()
    }
    
    /**
     * A false value does nothing here, so an open maintenance modal is not dismissed by this
     * method.
     */
    override fun onMaintenanceModeChanged(maintenanceMode: Boolean) {
        if (maintenanceMode) {
            MaintenanceModal.show(this)
        }
    }
    
    fun checkHealth() {
        if (healthDisposable == null || healthDisposable!!.isDisposed) {
            healthDisposable = obvivoApiInterface
                .checkHealth(resources.getString(R.string.health_url))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    Consumer { response ->
                        if (response.isSuccessful && response.body() != null) {
                            // postValue is needed because the callback runs on the io scheduler,
                            // with no observeOn back to the main thread.
                            maintenanceModeLiveData.postValue(response.body()?.maintenanceMode)
                        }
                    },
                    Consumer { Crashlytics.logException(it) }
                )
        }
    }
    
    override fun onAuthChanged(authenticated: Boolean?) {
        // Null is treated as unknown and ignored; only an explicit false logs the user out.
        if (authenticated != null && !authenticated) {
            val launchIntent = Intent(this, LaunchActivity::class.java)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // This activity is finished and the launch screen started with CLEAR_TOP, so the
            // launch activity is brought forward and the activities above it in the task are
            // cleared.
            finish()
            startActivity(launchIntent)
        }
    }
    
    fun onLocalNotification(localNotificationEvent: LocalNotificationEvent) {
        if (localNotificationEvent is LocalNotificationChatMessageEvent) {
            /*
             * If the conversation this message belongs to is not visible, display a toast with the
             * incoming message content
             */
            if (localNotificationEvent.message.channel != visibleConversation.value) {
                showNotificationToast(localNotificationEvent)
            }
        } else if (localNotificationEvent is LocalNotificationOffDutyEvent) {
            showHideOffDutyWindow(localNotificationEvent.onDuty)
        } else {
            showNotificationToast(localNotificationEvent)
        }
    }
    
    override fun onResume() {
        super.onResume()
        // A fresh subscription is made on each resume; debounce keeps only the last of several
        // changes arriving within 500 ms.
        connectivitySub = ReactiveNetwork.observeNetworkConnectivity(this)
            .subscribeOn(Schedulers.io())
            .debounce(500, TimeUnit.MILLISECONDS) //excess event removal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { handleNetworkChanged(it) },
                Consumer { Crashlytics.logException(it) }
            )
        // Like the subjects below, the API client is injected only while a session exists.
        if (::obvivoApiInterface.isInitialized) {
            checkHealth()
        }
    
        // The subject subscriptions are replaced on every resume and disposed in onPause, so
        // errors emitted while paused are not shown here.
        if (::timeoutSubject.isInitialized) {
            timeoutDisposable = timeoutSubject.subscribe(
                Consumer { maybeShowToastForException(it) },
                Consumer { Crashlytics.logException(it) }
            )
        }
    
        if (::httpErrorSubject.isInitialized) {
            httpErrorDisposable = httpErrorSubject.subscribe(
                Consumer { showToastForHttpError(it) },
                Consumer { Crashlytics.logException(it) }
            )
        }
    }
    
    
    /**
     * Each subscription started in onResume is disposed here to avoid callbacks into a paused
     * activity.
     */
    override fun onPause() {
        super.onPause()
        connectivitySub?.dispose()
        timeoutDisposable?.dispose()
        httpErrorDisposable?.dispose()
        // Disposing here also lets the next checkHealth call start a fresh request.
        healthDisposable?.dispose()
    }
    
    open fun handleNetworkChanged(connectivity: Connectivity) {
        // Any snackbar still shown, including an error one from showSnackbar, suppresses the
        // no-network banner because both share the snackbar field.
        if (!connectivity.available() && (snackbar == null || !snackbar!!.isShown)) {
            snackbar = TSnackbar.make(
                findViewById(android.R.id.content),
                getString(R.string.no_network_text),
                TSnackbar.LENGTH_LONG
            ).also {
                it.setActionTextColor(Color.WHITE)
                it.setIconLeft(R.drawable.alert, 30f)
                it.setIconPadding(30)
    			getTextView(it).setTextColor(Color.BLACK)
                it.view.setBackgroundColor(Color.WHITE)
                it.show()
            }
        }
    }
    
    /**
     * Only these two network exceptions produce a message; all others are ignored.
     */
    private fun maybeShowToastForException(e: Exception) {
        when (e) {
            is SocketTimeoutException,
            is UnknownHostException -> showSnackbar(getString(R.string.socket_timeout))
        }
    }
    
    private fun showToastForHttpError(response: Response) {
        logger.error { response.toString() }
        // Codes below 400 show nothing; for example 404 shows something_wrong, 503 shows the
        // server-supplied reason, and 500 or 502 show server_error.
        when (response.code()) {
            in 0..399 -> {
            }
            in 400..499 -> {
                showSnackbar(getString(R.string.something_wrong))
            }
            503 -> {
                showSnackbar(errorReason(response))
            }
            else -> {
                showSnackbar(getString(R.string.server_error))
            }
        }
    }
    
    private fun errorReason(response: Response): String {
        return try {
            // peekBody reads a copy of the body, so the response body itself is not consumed; a
            // null parse result or missing reason falls back to server_error.
            gson.fromJson(response.peekBody(Long.MAX_VALUE).string(), ErrorBody::class.java)?.reason
                ?: getString(R.string.server_error)
        } catch (e: JsonSyntaxException) {
            getString(R.string.server_error)
        }
    }
    
    private fun getTextView(snackbar: TSnackbar): TextView {
    	val sbView = snackbar.view
    	// Uses the library's own text view id so the message color can be forced to black on the
    	// white background.
    	return sbView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text)
    }
	
    fun showSnackbar(message: CharSequence) {
        showSnackbar(message, null)
    }
	
    fun showSnackbar(message: CharSequence, clickListener: View.OnClickListener?) {
        // Falls back to the content view when no snackbarLayout id is set or the id is not found.
        val view = snackbarLayout?.let { findViewById<View>(it) } ?: getContentView(this)
        TSnackbar.make(view, message, TSnackbar.LENGTH_LONG)
            .also {
                it.setActionTextColor(Color.WHITE)
                it.setIconLeft(R.drawable.alert, 30f)
                it.setIconPadding(30)
                it.view.setBackgroundColor(Color.WHITE)

                // A custom listener replaces the default dismiss-on-tap, so it must dismiss the
                // snackbar itself if that is wanted.
                it.view.setOnClickListener(clickListener ?: View.OnClickListener { _ ->
                    it.dismiss()
                })

    			getTextView(it).setTextColor(Color.BLACK)
                it.show()
                // Stored so handleNetworkChanged can see that a snackbar is already on screen.
                snackbar = it
            }
    }
    
    private fun showHideOffDutyWindow(onDuty: Boolean) {
        if (!onDuty) {
            // The off-duty popup is built once and reused on later off-duty events; tapping it
            // opens the on-duty schedule.
            if (offDutyModal == null) {
                offDutyModal = Roast.Builder()
                    .setRootLayout(findViewById(android.R.id.content) as ViewGroup)
                    .setCustomLayoutResource(R.layout.toast_off_duty)
                    .setTag("off-duty")
                    .setOnClickListener(View.OnClickListener {
                        showOffDuty()
                    }).build()
            }
            offDutyModal?.show()
        } else {
            // If the popup was never built, an on-duty event is a no-op.
            offDutyModal?.dismiss()
        }
    }
    
    @SuppressLint("InflateParams")
    private fun showNotificationToast(event: LocalNotificationEvent) {
        // Events with a null or empty body are dropped entirely, chat messages included.
        if (!event.body.isNullOrEmpty()) {
    
            // Maps event.type to an icon, e.g. type 2 gives notif_message, while 0 or 4 fall to
            // the default icon.
            val iconRes = when (event.type) {
                //system bulletin
                1 -> R.drawable.notif_bulletin
                //message
                2 -> R.drawable.notif_message
                //error
                3 -> R.drawable.notif_error
                //other
                else -> R.drawable.notif_valvotra
            }
    
            // Chat messages use a Roast popup tagged with the message id and shown with 2000;
            // tapping it opens that message's channel.
            if (event is LocalNotificationChatMessageEvent) {
                Roast.Builder()
                    .setRootLayout(findViewById(android.R.id.content) as ViewGroup)
                    .setTag(event.message.id.toString())
                    .setIconResource(iconRes)
                    .setTitle(event.title).setBody(event.body)
                    .setOnClickListener(View.OnClickListener {
                        showChannel(event.message.channel)
                    }).build().show(2000)
                
    
            } else {
                // Other events inflate a custom layout with no parent, which is why the
                // InflateParams lint warning is suppressed.
                val view = View.inflate(applicationContext, R.layout.toast_local_notification, null)
                val icon = view.findViewById<ImageView>(R.id.icon)
                val title = view.findViewById<TextView>(R.id.title)
                // The title view is hidden when empty so the body is not pushed down by a blank
                // line.
                if (event.title.isNullOrEmpty()) {
                    title.visibility = View.GONE
                }
                val body = view.findViewById<TextView>(R.id.body)
    
                icon.setImageResource(iconRes)
                title.text = event.title
    
                body.text = event.body
                Toast(applicationContext).apply {
                    // The custom toast is pinned to the top and stretched across the full width.
                    setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                    duration = Toast.LENGTH_SHORT
                    setView(view)
                    show()
                }
            }
    
        }
    }
    
    private fun showOffDuty() {
        val intent = Intent(this, OnDutySchedule::class.java)
        startActivity(intent)
    }
    
    private fun showChannel(channelId: Int?) {
        // A null channel id opens nothing; the id is passed under the "channel_id" extra.
        channelId?.let {
            val chatActivity = Intent(this, ChannelConversationActivity::class.java)
            chatActivity.putExtra("channel_id", it)
            startActivity(chatActivity)
        }
    }
    
    /**
     * Shape of the 503 error body that errorReason parses; only reason is read.
     */
    data class ErrorBody(val reason: String = "")

    fun hideDefaultKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        /**
         * Uses the decor view's window token, so the keyboard is hidden whichever view holds
         * focus.
         */
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
