/*
 * Shows a profile card for another user with avatar, name, job title, duty state, and buttons to
 * open a direct-message chat or place a call. onCreate injects the session services, binds the
 * views and takes the user from the intent. If the intent has no user, it falls back to a dummy
 * user given the USER_ID extra as its id. Each onResume fetches that user from the server and
 * passes a successful result to populateUI, which fills the views and wires the buttons. onPause
 * disposes the fetch, chat and call subscriptions.
 */
package com.obvivo.valvotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.rxbinding3.view.RxView;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class UserInfoModal extends ValvotraBaseActivity {
    /**
     * Intent extra keys: USER holds a User parcel, and USER_ID holds an int read only when that
     * parcel is absent.
     */
    public static final String USER = "user";
    public static final String USER_ID = "user_id";
    private static final String TAG = "UserInfoModal";
    @Inject
    UserSession userSession;
    @Inject
    ObvivoApiInterface apiInterface;
    @Inject
    LassoChatService chatService;
    /**
     * Taken from UserSession in onCreate and compared with user ids to turn off chat and call on
     * the signed-in user's own card.
     */
    private User loggedInUser;
    /**
     * Starts as the intent's user and is replaced by each successful fetch in onResume.
     */
    private User user;
    private ImageView avatar;
    private TextView username;
    private TextView job;
    private View dutyBadge;
    private TextView dutyText;
    private ImageButton phone;
    private ImageButton chat;
    private Disposable phoneCall;
    private Disposable getUserCall;
    private Disposable createChannelSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modal);
        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }
        userComponent.inject(this);
        // Must follow inject, because userSession is null until then.
        loggedInUser = userSession.getUser();
        avatar = findViewById(com.marketsource.repfirst.R.id.avatar);
        username = findViewById(R.id.username);
        job = findViewById(R.id.job);
        phone = findViewById(R.id.phone);
        chat = findViewById(R.id.chat);
        dutyText = findViewById(R.id.onDuty);
        dutyBadge = findViewById(R.id.badge);
        // The finally block runs even if reading the parcel throws, though that exception still
        // propagates afterwards. Example: no USER extra and USER_ID 42 gives a dummy user with id
        // 42; with neither extra the id is -1.
        try {
            user = getIntent().getParcelableExtra(USER);
        } finally {
            if (user == null) {
                int userId = getIntent().getIntExtra(USER_ID, -1);
                user = User.createDummyUser().withId(userId);
            }
        }

        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(v -> finish());

        ImageView back = findViewById(R.id.back);
        // close ends the screen at once, while back uses finishAfterTransition so an activity exit
        // transition can run first.
        back.setOnClickListener(v -> finishAfterTransition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user == null || user.getId() == null) {
            return;
        }
        // Runs on every resume, so coming back to the screen refreshes the card. The views are
        // filled only after a successful response, a non-successful one leaves them as they were,
        // and errors go to Crashlytics.
        getUserCall = apiInterface.getUser(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        user = response.body();
                        populateUI(user);
                    }
                }, Crashlytics::logException);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because onResume fetches again and populateUI subscribes to phone clicks again, the
        // phone button works again after a pause.
        if (createChannelSub != null) {
            createChannelSub.dispose();
        }
        if (phoneCall != null) {
            phoneCall.dispose();
        }
        if (getUserCall != null) {
            getUserCall.dispose();
        }
    }

    private void populateUI(@Nullable User user) {
        if (user == null) {
            return;
        }
        GlideApp.with(this).load(user.getLargeAvatarFullUrl()).roundedAvatar().into(avatar);
        this.username.setText(user.getFullName());
        this.job.setText(user.getJobTitle());
        // Only the off-duty look is set here; an on-duty user keeps the layout's own badge and
        // text.
        if (!user.getIsOnDuty()) {
            this.dutyBadge.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_dot));
            this.dutyText.setTextColor(ContextCompat.getColor(this, R.color.gray));
            this.dutyText.setText(R.string.off_duty);
        }
        // On the signed-in user's own card both buttons are disabled and dimmed to 40% opacity.
        if (user.getId() != null && user.getId().equals(loggedInUser.getId())) {
            chat.setEnabled(false);
            phone.setEnabled(false);
            chat.setAlpha(0.4f);
            phone.setAlpha(0.4f);
        } else {
            chat.setOnClickListener(v -> {
                // user here is the populateUI parameter captured by the lambda, not the field, so
                // each refresh wires a listener holding the newly fetched object.
                if (user.getId() == null || user.getId().equals(loggedInUser.getId())) {
                    return;
                }
                createChannelSub = chatService
                        .createDirectMessageChannel(user.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channel -> {
                            // A null channel opens nothing; otherwise the channel goes to the
                            // conversation screen under the extra key "channel".
                            if (channel != null) {
                                Intent intent = new Intent(getApplicationContext(), ChannelConversationActivity.class);
                                intent.putExtra("channel", channel);
                                startActivity(intent);
                            }
                        }, Crashlytics::logException);
            });

            // The call endpoint takes the username; without one the phone button gets no click
            // subscription.
            String id = user.getUsername();
            if (id == null) {
                return;
            }
            // For each click this shows the confirm dialog, drops a cancel, and calls the API on
            // the io scheduler. retry resubscribes to the whole chain after any error, so later
            // clicks still lead to calls.
            phoneCall = RxView.clicks(phone)
                    .flatMap(v -> confirmCall())
                    .filter(confirmed -> confirmed)
                    .observeOn(Schedulers.io())
                    .flatMap(v -> apiInterface.callUser(id).toObservable())
                    .retry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Falls back to the valvotra_user string when the first name is missing,
                        // the same fallback confirmCall uses.
                        String firstName = user.getFirstName() != null ? user.getFirstName() : getString(R.string.valvotra_user);
                        if (!response.isSuccessful()) {
                            return;
                        }
                        // Builds a centred, long toast from toast_anon_call with the name
                        // formatted into anon_calling.
                        View view = View.inflate(this, R.layout.toast_anon_call, null);
                        TextView text = view.findViewById(R.id.callingString);
                        text.setText(String.format(getString(R.string.anon_calling), firstName));
                        Toast toast = new Toast(this);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(view);
                        toast.show();
                    }, Crashlytics::logException);
        }

    }

    /**
     * The dialog is built and shown each time the Observable is subscribed, which flatMap does on
     * every click. It emits true for Call or false for Cancel and then completes; closing the
     * dialog any other way emits nothing, so no call is made.
     */
    private Observable<Boolean> confirmCall() {
        String firstName = user.getFirstName() != null ? user.getFirstName() : getString(R.string.valvotra_user);
        return Observable.create(emitter -> new AlertDialog.Builder(UserInfoModal.this)
                .setMessage(String.format(getString(R.string.anon_call_confirm), firstName))
                .setPositiveButton(R.string.call, (dialog, which) -> {
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    emitter.onNext(false);
                    emitter.onComplete();
                })
                .create()
                .show());
    }
}
