/*
 * Keeps a signed-in but unverified user on a waiting screen and polls the server until the account
 * is verified. onCreate schedules CheckVerified on a single-thread scheduler to run at once and
 * then every 30 seconds. A sticky push event and the retry button queue extra runs on that same
 * thread. When a check sees a verified user, it stops the schedule and proceedToBulletins stores
 * the user and opens ApprovedActivity. A thrown request closes the session and returns to
 * LaunchActivity.
 */
package com.obvivo.valvotra.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.UserVerifiedPushEvent;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.onboarding.v2.activity.ApprovedActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PurgatoryActivity extends ValvotraBaseActivity {

	private static final String TAG = "PurgatoryActivity";
	/**
	 * Period between polls; the first poll runs with zero delay.
	 */
	private static final int DELAY_SECONDS = 30;

	private ScheduledExecutorService scheduler;
	private ScheduledFuture future;
	/**
	 * Set only through compareAndSet in proceedToBulletins. A verified result from a
	 * push-triggered check and one from a periodic check therefore start ApprovedActivity only
	 * once.
	 */
	private AtomicBoolean verified = new AtomicBoolean(false);
	private View progress;
	private View retry;
	private CheckVerified checkVerified;

	@Inject
	ObvivoApiInterface obvivoApiInterface;
	@Inject
	UserSession userSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UserComponent component = ((ValvotraApp) getApplication()).getSessionComponent();
		// Without a session component nothing can be injected, so the activity closes before the
		// scheduler exists; the null checks in onDestroy cover this path.
		if (component == null) {
			finish();
			return;
		}
		component.inject(this);

		setContentView(R.layout.activity_purgatory);
		// A single thread, so periodic, push-triggered and retry checks run one after another and
		// never overlap.
		scheduler = Executors.newScheduledThreadPool(1);
		checkVerified = new CheckVerified();
		future = scheduler.scheduleAtFixedRate(checkVerified, 0, DELAY_SECONDS, TimeUnit.SECONDS);

		// Registered once the scheduler exists, since a sticky event is delivered during registration
		EventBus.getDefault().register(this);

		progress = findViewById(R.id.retryProgress);
		retry = findViewById(R.id.retry);

		retry.setOnClickListener(v -> {
			progress.setVisibility(View.VISIBLE);
			retry.setVisibility(View.GONE);
			// Queued on the same thread, so a manual retry waits behind any check already running.
			scheduler.execute(checkVerified);
		});

		findViewById(R.id.logout).setOnClickListener(v -> goBackToLaunch());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (future != null) {
			future.cancel(true);
		}

		EventBus.getDefault().unregister(this);
		if (scheduler != null) {
			// Drops the checks still queued and ends the scheduler's thread.
			scheduler.shutdownNow();
		}
	}

	private void proceedToBulletins() {
		// Reached on the UI thread through runOnUiThread; the first call flips the flag and later
		// calls do nothing.
		if (verified.compareAndSet(false, true)) {
			User user = checkVerified.getUser();
			userSession.setUser(user);
			Intent intent = new Intent(this, ApprovedActivity.class);
			startActivity(intent);
			finishAfterTransition();
			overridePendingTransition(R.anim.slide_up, 0);
		}
	}

	private void goBackToLaunch() {
		((ValvotraApp) getApplication()).closeSession();
		Intent intent = new Intent(this, LaunchActivity.class);
		startActivity(intent);
		finish();
	}

	@Subscribe(sticky = true)
	public void handleUserVerifiedEvent(UserVerifiedPushEvent event) {
		Log.i(TAG, "Received verified FCM");
		// Because the subscription is sticky, a verification push posted before this activity
		// registered still triggers a check during registration.
		scheduler.execute(checkVerified);
	}

	private class CheckVerified implements Runnable {
		private User user;

		public User getUser() {
			return user;
		}

		@Override
		public void run() {
			try {
				// A blocking execute, safe here because it runs on the scheduler thread, not the
				// UI thread.
				Response<User> response = obvivoApiInterface.getMe().execute();
				User user = response.body();
				if (response.isSuccessful() && user != null && user.getVerified()) {
					// Passing false lets the current run finish instead of interrupting itself,
					// while later periodic runs are dropped.
					future.cancel(false);
					this.user = response.body();
					runOnUiThread(PurgatoryActivity.this::proceedToBulletins);
				}
			} catch (Exception e) {
				// Any failure, including a network error, closes the session and returns to the
				// launch screen, unless it is the interruption that onDestroy causes.
				if (!isDestroyed()) {
					runOnUiThread(PurgatoryActivity.this::goBackToLaunch);
				}
			}

			// Runs after every check, successful or not. It swaps the spinner back to the retry
			// button only when a manual retry had shown the spinner.
			runOnUiThread(() -> {
				if (progress.getVisibility() == View.VISIBLE) {
					progress.setVisibility(View.GONE);
					retry.setVisibility(View.VISIBLE);
				}
			});
		}
	}
}
