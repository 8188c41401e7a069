/*
 * Holds state for one signed-in user's session: the current user, a cached on-duty selection, and
 * per-channel unsaved message drafts, the last two kept in SharedPreferences. The constructor
 * registers the object as a lifecycle observer, so roles are cleared on each ON_STOP until stop()
 * unregisters it. Getters and setters are synchronized on the instance, so threads see one
 * consistent view of the user and selection.
 */
package com.obvivo.valvotra;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.di.PerUserSession;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

@PerUserSession
public class UserSession implements LifecycleObserver {

    @NonNull private SharedPreferences sharedPreferences;
    @NonNull private ValvotraApp app;
    @NonNull final Lifecycle lifecycle;

    private User user;
    private List<Role> roles;
    /**
     * Null means not yet read; getOnDutySelection fills it lazily from preferences.
     */
    private @Nullable
    Integer onDutySelection = null;

    private static final String PREFS_ON_DUTY_SELECTION = "onduty_selection";

    private static final String PREFS_UNFINISHED_MESSAGE = "unfinished_message_channel_%d";

    @Inject
    public UserSession(@NonNull Lifecycle lifecycle, @NonNull User user, @NonNull ValvotraApp app,
                @NonNull SharedPreferences sharedPreferences) {
        this.app = app;
        this.user = user;
        this.lifecycle = lifecycle;
        this.sharedPreferences = sharedPreferences;
        // Stays registered until stop() is called.
        lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // Dropped whenever the observed lifecycle stops.
        this.roles = null;
    }

    public void stop() {
        lifecycle.removeObserver(this);
    }

    public synchronized @NonNull
    User getUser() {
        if (user == null) {
            throw new IllegalStateException("No user set");
        }
        return user;
    }

    public synchronized void setUser(@NonNull User user) {
        this.user = user;
        // Also passed on to the application object so that it sees the same user.
        app.setUser(user);
    }

    public synchronized @NonNull
    Integer getOnDutySelection() {
        if (this.onDutySelection == null) {
            // Read once with a default of 1 when nothing is stored; later calls return the cached
            // value.
            this.onDutySelection = sharedPreferences.getInt(PREFS_ON_DUTY_SELECTION, 1);
        }
        return onDutySelection;
    }

    public synchronized void setOnDutySelection(@NonNull Integer onDutySelection) {
        // An unchanged value skips the preference write; the first call always writes because the
        // cache starts null.
        if (Objects.equals(this.onDutySelection, onDutySelection)) return;
        // apply() writes asynchronously, and the cache below is updated right away.
        sharedPreferences.edit().putInt(PREFS_ON_DUTY_SELECTION, onDutySelection).apply();
        this.onDutySelection = onDutySelection;
    }

    public synchronized @Nullable String getUnfinishedMessageForChannel(@NonNull Integer channelId) {
        // One key per channel, e.g. channel 42 gives "unfinished_message_channel_42".
        String key = String.format(Locale.getDefault(), PREFS_UNFINISHED_MESSAGE, channelId);
        String message = sharedPreferences.getString(key, "");
        // Reading consumes the draft: it is removed, so a second read falls back to the empty
        // default.
        sharedPreferences.edit().remove(key).apply();
        return message;
    }

    public synchronized void saveUnfinishedMessageForChannel(@NonNull String message, @NonNull Integer channelId) {
        String key = String.format(Locale.getDefault(), PREFS_UNFINISHED_MESSAGE, channelId);
        // Overwrites any earlier draft for the same channel.
        sharedPreferences.edit().putString(key, message).apply();
    }
}
