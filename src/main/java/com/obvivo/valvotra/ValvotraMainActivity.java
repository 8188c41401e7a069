/*
 * Hosts the signed-in user's main screen: a four-tab bottom bar swaps one fragment at a time into
 * a single container, and the badges on the tabs follow count events from the EventBus. onCreate
 * sends the user to the launch screen when there is no session component or no user. Otherwise it
 * injects dependencies, builds the tabs and routes the starting intent, which picks the first tab,
 * the profile tab or a chat channel. onResume clears system notifications, refreshes bulletin
 * comments, re-fetches the current user and re-posts the unread chat count. onDestroy undoes the
 * EventBus registration and the pending channel lookup, and activity results can trigger a rating
 * prompt.
 */
package com.obvivo.valvotra;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.BulletinsNotificationCountChangedEvent;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.connection.event.LocalNotificationOffDutyEvent;
import com.obvivo.valvotra.connection.event.PendingTeamRequestEvent;
import com.obvivo.valvotra.connection.event.UnreadChatsCountChangedEvent;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.valvotra.tally.Tally;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ValvotraMainActivity extends ValvotraBaseActivity {
    private static final String TAG = "ValvotraMainActivity";
    @Inject ObvivoApiInterface apiInterface;

    /**
     * Request code checked in onActivityResult; a cancelled result for it finishes this activity.
     */
    private static final int RC_OFF_DUTY = 1;
    /**
     * Public so other screens can use it; its result, after masking to the low 16 bits, triggers
     * maybeShowReviewModal.
     */
    public static final int RC_SHOW_REVIEW_PROMPT = 2;

    private AHBottomNavigation bottomNavigation;

    /**
     * Replaced with a new instance each time tab 0 is selected.
     */
    private BulletinFragment bulletinFragment;

    @Inject LassoChatService chatService;
    @Inject @Named("notificationLiveData") MutableLiveData<LocalNotificationEvent> notificationLiveData;
    @Inject ObvivoService obvivoService;
    @Inject UserSession userSession;
    @Inject BulletinCommentObserver bulletinCommentObserver;
    @Inject Gson gson;
    @Inject BulletinNotificationHandler bulletinNotificationHandler;

    /**
     * Tab 0 uses this tag and every other tab shares FRAGMENT_OTHER, so only the bulletins
     * fragment can be told apart by tag.
     */
    private static final String FRAGMENT_BULLETINS = "bulletins";
    private static final String FRAGMENT_OTHER = "other";
    /**
     * Session user read once in onCreate; handleIntent and handleChatIntent stop early while it or
     * its id is null.
     */
    private User user;

    /**
     * Lets onDestroy dispose the channel lookup started by handleChatIntent; only the most recent
     * lookup is held.
     */
    private Disposable channelDetailSub;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_messages);
        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        // Without a session component nothing can be injected, so the activity hands off to the
        // launch screen and returns before any injected field is used.
        if (userComponent == null) {
            Intent i = new Intent(ValvotraMainActivity.this, LaunchActivity.class);
            startActivity(i);
            finish();
            return;
        }
        userComponent.inject(this);
        bulletinCommentObserver.refresh();
        user = userSession.getUser();
        // A session with no user also goes back to launch; everything below relies on user and
        // bottomNavigation being set.
        if (user == null) {
            Intent i = new Intent(this, LaunchActivity.class);
            startActivity(i);
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();

        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        // Reads the theme's colorBackground; if the theme does not define it, the opaque light
        // gray ARGB default is used, and the TypedArray must be recycled once read.
        TypedArray tintTypeArray = getTheme().obtainStyledAttributes(new int[] { android.R.attr.colorBackground });
        int backgroundColor = tintTypeArray.getColor(0, 0xfffafafa);
        tintTypeArray.recycle();
        // Change the background color
        bottomNavigation.setDefaultBackgroundColor(backgroundColor);

        // Enable vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

// Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.bulletins), getDrawable(R.drawable.icon_tab_bar_bulletin));
        // Item order fixes the positions the tab listener switches on and the badge indices used
        // below: bulletins 0, messages 1, teams 2, me 3.
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.messages), getDrawable(R.drawable.icon_tab_bar_chat));
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.teams), getDrawable(R.drawable.icon_tab_bar_team));
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.me), getDrawable(R.drawable.icon_tab_bar_me));

// Add items
        bottomNavigation.addItems(Lists.newArrayList(item1, item2, item3, item4));

        bottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.darkBlue));

        bottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.darkGray));
        bottomNavigation.setNotificationBackgroundColorResource(R.color.brandSecondary);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        // Converted for the current screen density, so 32 dp becomes 96 px at 480 dpi.
        int marginDp = 32;
        float estimatedDpiWidth = convertDpToPixel(marginDp, this);
        toolbar.setTitleMarginStart((int) estimatedDpiWidth);
        setSupportActionBar(toolbar);

// Set listeners
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            Fragment fragment;

            Log.v(TAG, "BottomNav: " + Integer.toString(position) + " selected");
            // Every selection, reselecting the current tab included, builds a fresh fragment and
            // replaces the container; commitAllowingStateLoss lets the change run even after state
            // was saved, but such a change is not kept if the activity is restored.
            switch (position) {
                case 0:
                    bulletinFragment = new BulletinFragment();
                    fragmentManager.beginTransaction().replace(com.marketsource.repfirst.R.id.viewPager, bulletinFragment, FRAGMENT_BULLETINS).commitAllowingStateLoss();
                    // Bulletin comments are refreshed each time the bulletins tab is shown.
                    bulletinCommentObserver.refresh();
                    break;
                case 1:
                    fragment = new ChatsFragment();
                    fragmentManager.beginTransaction().replace(com.marketsource.repfirst.R.id.viewPager, fragment, FRAGMENT_OTHER).commitAllowingStateLoss();
                    break;
                case 2:
                    fragment = new TeamsFragment();
                    fragmentManager.beginTransaction().replace(com.marketsource.repfirst.R.id.viewPager, fragment, FRAGMENT_OTHER).commitAllowingStateLoss();
                    break;
                case 3:
                    fragment = new UserDetailFragment();
                    fragmentManager.beginTransaction().replace(com.marketsource.repfirst.R.id.viewPager, fragment, FRAGMENT_OTHER).commitAllowingStateLoss();
                    break;
                default:
                    // Only four items exist, so any other position means the item list and this
                    // switch are out of step.
                    throw new IllegalStateException("unknown tab bar index");
            }

            return true;
        });

        // The tab listener must be in place before the starting tab is picked.
        handleIntent(getIntent(), savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // No saved state is passed, so on a reused instance an intent with an unrecognised action
        // resets to the bulletins tab.
        handleIntent(intent, null);
    }

    /**
     * Routes in order: no intent or no action selects tab 0; the CHAT_MESSAGE action goes to chat
     * handling when the user has an id; data whose host equals the profile string resource selects
     * tab 3; anything else selects tab 0 only when there is no saved state.
     */
    private void handleIntent(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        if (intent == null || intent.getAction() == null) {
            bottomNavigation.setCurrentItem(0);
            return;
        }
        if (intent.getAction().equals("CHAT_MESSAGE")) {
            // With no usable user this returns without selecting any tab.
            if (user == null || user.getId() == null) return;
            handleChatIntent(intent);
        } else if (intent.getData() != null &&
                       Objects.equals(intent.getData().getHost(), getResources().getString(R.string.profile))) {
            bottomNavigation.setCurrentItem(3);
        } else if (savedInstanceState == null) {
            bottomNavigation.setCurrentItem(0);
        }
    }

    /**
     * Switches to the messages tab, then decodes the "messages" extra as a JSON array of Message
     * and opens the conversation for the first message's channel. A missing extra, an empty array
     * or a first message with no channel stops after the tab switch.
     */
    private void handleChatIntent(@NonNull Intent intent) {
        bottomNavigation.setCurrentItem(1);
        if (user == null || user.getId() == null) return;
        Bundle extras = intent.getExtras();
        if (extras == null) return;
        String messagesJson = extras.getString("messages");

        Message[] messages = gson.fromJson(messagesJson, Message[].class);
        if (messages == null || messages.length < 1 || messages[0].getChannel() == null) return;

        // The channel is fetched on the io scheduler and the conversation is started on the main
        // thread; failures are only logged.
        channelDetailSub = chatService.channelDetail(messages[0].getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    Intent channelIntent = new Intent(getApplicationContext(), ChannelConversationActivity.class);
                    channelIntent.putExtra("channel", channel);
                    startActivity(channelIntent);
                }, e -> Log.e(TAG, "handleChatIntent: "  , e));

    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_bulletins, menu);
        return true;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 32 dp at 480 dpi gives 32 * 3 = 96 px. The
     * result is not rounded; the caller truncates it with an int cast.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override protected void onPause() {
        super.onPause();
        // The bar stays disabled while paused, blocking tab changes until onResume enables it
        // again.
        bottomNavigation.setEnabled(false);
        // Paired with onViewResumed in onResume.
        bulletinNotificationHandler.onViewPaused();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers the early return in onCreate, when injection never ran.
        if (bulletinCommentObserver != null) bulletinCommentObserver.stop();
        if (channelDetailSub != null) {
            channelDetailSub.dispose();
        }
    }

    /**
     * Sets the tab 0 badge to the given text unchanged; unlike the chat and team badges it is not
     * cleared on zero, so the caller decides what a zero count shows.
     */
    public void updateBulletinNotificationCount(String notifCount) {
        AHNotification notification = new AHNotification.Builder()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.brandSecondary))
                .setText(notifCount)
                .build();
        bottomNavigation.setNotification(notification, 0);
    }

    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBulletinsNotificationCountChangedEvent(BulletinsNotificationCountChangedEvent event) {
        updateBulletinNotificationCount(event.notificationString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnreadChatsCountChangedEvent(UnreadChatsCountChangedEvent event) {
        // A positive count is shown on tab 1; zero or less clears the badge with an empty string.
        if (event.count > 0) {
            AHNotification notification = new AHNotification.Builder()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.brandSecondary))
                    .setText(String.valueOf(event.count))
                    .build();
            bottomNavigation.setNotification(notification, 1);
        } else {
            bottomNavigation.setNotification("", 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePendingTeamRequest(PendingTeamRequestEvent event) {
        // Same rule as the chat badge, on tab 2 with a green background.
        if (event.count > 0) {
            AHNotification notification = new AHNotification.Builder()
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.green))
                    .setText(String.valueOf(event.count))
                    .build();
            bottomNavigation.setNotification(notification, 2);
        } else {
            bottomNavigation.setNotification("", 2);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Clears every notification this app has posted whenever the screen comes to the front.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        bulletinNotificationHandler.onViewResumed();
        bulletinCommentObserver.refresh();
        bottomNavigation.setEnabled(true);
        // The answer comes through the callback: a null user is ignored, an unverified user is
        // sent to PurgatoryActivity with the task finished, and the duty flag is posted to
        // notificationLiveData; an unauthorized reply returns to launch and finishes the task, and
        // a failure is only printed.
        obvivoService.getMe(new ObvivoService.UserInfoCallback() {
            @Override public void receiveUser(@Nullable User user) {
                if (user == null) { return; }
                if (!user.getVerified()) {
                    Intent i = new Intent(getApplicationContext(), PurgatoryActivity.class);
                    startActivity(i);
                    finishAffinity();
                }
                // postValue can be called from any thread; observers receive the value on the main
                // thread.
                notificationLiveData.postValue(new LocalNotificationOffDutyEvent(user.getIsOnDuty()));
            }

            @Override public void onUnauthorized() {
                Intent i = new Intent(ValvotraMainActivity.this, LaunchActivity.class);
                startActivity(i);
                finishAffinity();
            }

            @Override public void onFail(Throwable e) {
                e.printStackTrace();
            }
        }, true);

        // Posted as a sticky event so the chat badge is set now and any subscriber that registers
        // later still gets the latest count.
        int unread = chatService.getChannelsUnreadCount();
        EventBus.getDefault().postSticky(new UnreadChatsCountChangedEvent(unread));
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_OFF_DUTY) {
            if (resultCode == RESULT_CANCELED) { finish(); }
        } else if ((requestCode & 0xFFFF) == RC_SHOW_REVIEW_PROMPT ||
                (requestCode & 0xFFFF) == 1001) {
            // Only the lower 16 bits hold the request code; fragment requests add an index above them.
            maybeShowReviewModal();
        }
    }

    /**
     * Shows the rating dialog only when the application allows it and records the showing right
     * after. A rating below 4 (e.g. 3.5) closes the dialog and offers a feedback screen; 4 or more
     * opens the app store page, falling back to the web page when no app handles the store link.
     */
    public void maybeShowReviewModal() {
        if (((ValvotraApp) getApplication()).shouldShowReviewModal()) {
            final Tally.Builder tallyBuilder = new Tally.Builder().build(this, getString(R.string.app_name));
            tallyBuilder.setRatingBarChangeListener((ratingBar, rating, fromUser) -> {
                tallyBuilder.dismiss();
                if (rating < 4.0f) {
                    new AlertDialog.Builder(ValvotraMainActivity.this)
                            .setView(R.layout.prompt_feedback_layout)
                            .setPositiveButton("Yes", (i, j) -> {
                                Intent intent = new Intent(ValvotraMainActivity.this, UserFeedback.class);
                                // The feedback screen receives the current session user.
                                intent.putExtra("user", userSession.getUser());
                                ValvotraMainActivity.this.startActivity(intent);
                            })
                            .setNegativeButton("No", (i, j) -> i.dismiss())
                            .create()
                            .show();
                } else {
                    final String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            tallyBuilder.show();
            ((ValvotraApp) getApplication()).didShowReviewModal();
        }
    }

}
