package com.obvivo.valvotra;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.AppForegroundEvent;
import com.obvivo.valvotra.di.ApiComponent;
import com.obvivo.valvotra.di.DaggerApiComponent;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.onboarding.v2.di.DaggerOnboardingComponent;
import com.obvivo.valvotra.onboarding.v2.di.OnboardingComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * The application. It holds the app-wide component, the onboarding component for signing in, and
 * the session component of the signed-in user, which is null while signed out. The session's
 * token and user are kept in the "ValvotraApp" preferences, so a restart restores the session.
 */
public class ValvotraApp extends Application implements LifecycleObserver {

    private static final String PREF_TOKEN = "token";
    private static final String PREF_USER = "user";
    private static final String PREF_OAUTH_COMPANY_ID = "oauth_company_id";
    private static final String PREF_OAUTH_REFRESH_TOKEN = "oauth_refresh_token";
    private static final String PREF_APP_STARTS = "app_starts";
    private static final String PREF_REVIEW_MODAL_SHOWN = "review_modal_shown";

    /** The review prompt is offered once, from this many starts of the app on. */
    private static final int REVIEW_MODAL_MIN_STARTS = 5;

    private static final String RC_APP_VERSION = "app_version";
    private static final String RC_MIN_SUPPORTED_VERSION = "min_supported_version";

    private ApiComponent apiComponent;
    private OnboardingComponent onboardingComponent;
    @Nullable private UserComponent sessionComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase's init provider does this where library manifests are merged; here it may not run.
        FirebaseApp.initializeApp(this);
        apiComponent = DaggerApiComponent.builder().application(this).build();
        onboardingComponent = DaggerOnboardingComponent.builder().apiComponent(apiComponent).build();
        restoreSession();
        // MessagingService follows the sticky AppForegroundEvent to tell foreground pushes apart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @NonNull
    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    @NonNull
    public OnboardingComponent getOnboardingComponent() {
        return onboardingComponent;
    }

    /**
     * The signed-in user's component, or null while signed out.
     */
    @Nullable
    public UserComponent getSessionComponent() {
        return sessionComponent;
    }

    /**
     * Starts a session for the user with the token and keeps both for the next start. A session
     * already open is replaced.
     */
    @NonNull
    public UserComponent createSession(@NonNull User user, @NonNull String token) {
        UserComponent component = buildSession(user, token);
        preferences().edit()
                .putString(PREF_TOKEN, token)
                .putString(PREF_USER, gson().toJson(user))
                .apply();
        return component;
    }

    /**
     * Ends the session: its services stop, the stored token, user and OAuth refresh pair are
     * forgotten, and the onboarding component is built anew for the next sign-in.
     */
    public void closeSession() {
        if (sessionComponent != null) {
            ObvivoService.stopAllSessionServices(sessionComponent);
            sessionComponent = null;
        }
        // The next sign-in gets new clients, on the BaseUrl of then (HackActivity may have changed it).
        onboardingComponent = DaggerOnboardingComponent.builder().apiComponent(apiComponent).build();
        preferences().edit()
                .remove(PREF_TOKEN)
                .remove(PREF_USER)
                .remove(PREF_OAUTH_COMPANY_ID)
                .remove(PREF_OAUTH_REFRESH_TOKEN)
                .apply();
    }

    /**
     * Keeps the newest copy of the signed-in user for the next start.
     */
    public void setUser(@NonNull User user) {
        if (sessionComponent == null) {
            return;
        }
        preferences().edit().putString(PREF_USER, gson().toJson(user)).apply();
    }

    /**
     * The company id and refresh token of the last OAuth sign-in, or null when none is kept.
     */
    @Nullable
    public Pair<Integer, String> getOauthRefresh() {
        SharedPreferences preferences = preferences();
        String refreshToken = preferences.getString(PREF_OAUTH_REFRESH_TOKEN, null);
        if (refreshToken == null || !preferences.contains(PREF_OAUTH_COMPANY_ID)) {
            return null;
        }
        return new Pair<>(preferences.getInt(PREF_OAUTH_COMPANY_ID, 0), refreshToken);
    }

    /**
     * Keeps the pair for refreshing the OAuth sign-in; a null in either forgets it.
     */
    public void setOauthRefresh(@Nullable Integer companyId, @Nullable String refreshToken) {
        SharedPreferences.Editor editor = preferences().edit();
        if (companyId == null || refreshToken == null) {
            editor.remove(PREF_OAUTH_COMPANY_ID).remove(PREF_OAUTH_REFRESH_TOKEN);
        } else {
            editor.putInt(PREF_OAUTH_COMPANY_ID, companyId).putString(PREF_OAUTH_REFRESH_TOKEN, refreshToken);
        }
        editor.apply();
    }

    /**
     * True when remote config names a newer version than this build.
     */
    public boolean hasUpdate() {
        return FirebaseRemoteConfig.getInstance().getLong(RC_APP_VERSION) > BuildConfig.VERSION_CODE;
    }

    /**
     * True when this build is older than the oldest version remote config still supports.
     */
    public boolean needsUpdate() {
        return FirebaseRemoteConfig.getInstance().getLong(RC_MIN_SUPPORTED_VERSION) > BuildConfig.VERSION_CODE;
    }

    /**
     * True until the review prompt has been shown once, from the fifth start of the app on.
     */
    public boolean shouldShowReviewModal() {
        SharedPreferences preferences = preferences();
        return !preferences.getBoolean(PREF_REVIEW_MODAL_SHOWN, false)
                && preferences.getInt(PREF_APP_STARTS, 0) >= REVIEW_MODAL_MIN_STARTS;
    }

    public void didShowReviewModal() {
        preferences().edit().putBoolean(PREF_REVIEW_MODAL_SHOWN, true).apply();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForeground() {
        SharedPreferences preferences = preferences();
        preferences.edit().putInt(PREF_APP_STARTS, preferences.getInt(PREF_APP_STARTS, 0) + 1).apply();
        EventBus.getDefault().postSticky(new AppForegroundEvent(true));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackground() {
        EventBus.getDefault().postSticky(new AppForegroundEvent(false));
    }

    /**
     * A stored session whose user cannot be read any more is forgotten.
     */
    private void restoreSession() {
        SharedPreferences preferences = preferences();
        String token = preferences.getString(PREF_TOKEN, null);
        String userJson = preferences.getString(PREF_USER, null);
        if (token == null || userJson == null) {
            return;
        }
        User user = null;
        try {
            user = gson().fromJson(userJson, User.class);
        } catch (JsonParseException ignored) {
        }
        if (user == null || user.realmGet$id() == null) {
            preferences.edit().remove(PREF_TOKEN).remove(PREF_USER).apply();
            return;
        }
        buildSession(user, token);
    }

    private UserComponent buildSession(@NonNull User user, @NonNull String token) {
        sessionComponent = apiComponent.userComponent().user(user).token(token).build();
        sessionComponent.inject(this);
        return sessionComponent;
    }

    private SharedPreferences preferences() {
        return apiComponent.sharedPreferences();
    }

    private Gson gson() {
        return apiComponent.gson();
    }
}
