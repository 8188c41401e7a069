/*
 * Shows a screen where the signed-in user types a feedback message and sends it to the server.
 * onCreate sets up the toolbar and injects the API interface from the session component. It then
 * loads the avatar of the user passed in the intent and subscribes to text changes to show how
 * many of 1024 characters are left. The send menu item hands the current text to sendFeedback,
 * which enqueues a Retrofit call, and a successful response closes the screen. onDestroy disposes
 * the text subscription and cancels any call still in flight.
 */
package com.obvivo.valvotra;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obvivo.valvotra.api.FeedbackStatus;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFeedback extends ValvotraBaseActivity {

    /**
     * Intent extra key under which callers put the User parcel whose avatar is shown.
     */
    static final String USER = "user";
    private static final String TAG = "UserFeedback";
    /**
     * Used only to compute the remaining-character label in onCreate.
     */
    private static final int MAX_LENGTH = 1024;
    /**
     * Set by injection in onCreate, which must happen before sendFeedback can run.
     */
    @Inject ObvivoApiInterface apiInterface;

    private EditText message;
    private Disposable messageSubscription;
    /**
     * Latest feedback request, kept so onDestroy can cancel it; each send overwrites it, so only
     * the newest is cancelled.
     */
    private Call<FeedbackStatus> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Injection needs a live session, so without one the activity throws instead of running
        // with a null apiInterface.
        UserComponent userComponent = ((ValvotraApp)getApplication()).getSessionComponent();
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }
        userComponent.inject(this);

        ImageView avatar = findViewById(com.marketsource.repfirst.R.id.avatar);
        User user = getIntent().getParcelableExtra(USER);
        // A missing parcel is logged and replaced with a dummy user, so the avatar load below
        // still has a user to read.
        if (user == null) {
            Log.w(TAG, "User parcel not supplied to activity.");
            user = User.createDummyUser();
        }
        GlideApp.with(this).load(user.getLargeAvatarFullUrl()).roundedAvatar().into(avatar);

        TextView remaining = findViewById(R.id.remaining);

        this.message = findViewById(R.id.message);
        Resources resources = getResources();
        // textChanges emits the current text on subscribe, so the label is filled at once.
        // Example: 1000 characters gives 1024 - 1000 = 24, and getQuantityString picks the plural
        // form for 24 and formats 24 into it; 1030 characters gives -6.
        messageSubscription = RxTextView.textChanges(message).subscribe(sequence -> {
            int remainingCharacters = MAX_LENGTH - sequence.length();
            String remainingString = resources.getQuantityString(
                    R.plurals.remaining,
                    remainingCharacters,
                    remainingCharacters);
            remaining.setText(remainingString);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops label updates to the views of a destroyed activity.
        if (messageSubscription != null) {
            messageSubscription.dispose();
        }

        if (call != null) {
            // Retrofit then calls onFailure with isCanceled true, which returns before any toast.
            call.cancel();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);

        MenuItem send = menu.findItem(R.id.send);
        send.setOnMenuItemClickListener(item -> {
            // Reads the EditText at click time, so whatever is typed then is sent; returning true
            // consumes the click.
            sendFeedback(message.getText().toString());
            return true;
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        hideDefaultKeyboard();
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void sendFeedback(String message) {
        call = apiInterface.sendFeedback(message);
        call.enqueue(new Callback<FeedbackStatus>() {
            @Override
            public void onResponse(@NonNull Call<FeedbackStatus> call, @NonNull Response<FeedbackStatus> response) {
                // Only a successful response finishes the screen; any other status shows nothing
                // and leaves it open.
                if (response.isSuccessful()) {
                    Toast.makeText(UserFeedback.this, "Feedback sent", Toast.LENGTH_SHORT).show();
                    hideDefaultKeyboard();
                    UserFeedback.this.finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedbackStatus> call, @NonNull Throwable t) {
                // Skips the error log and toast when onDestroy cancelled the call.
                if (call.isCanceled()) {
                    return;
                }
                Log.e(TAG, "Feedback could not be sent.", t);
                Toast.makeText(UserFeedback.this, "Feedback could not be sent", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
