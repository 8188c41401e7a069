/*
 * Entry activity that decides where the app goes at startup and then finishes itself. On its first
 * resume it subscribes to a push topic and loads remote config defaults. When Google Play services
 * are available it also fetches remote config and may route to UpgradeActivity. launch then reads
 * the logout and delete extras and either logs in with the stored token, logs out, or goes to
 * sign-in. A successful login sets freshUser and the UserSession, and goToMessages routes by the
 * user's verified and onboard flags. Saved credentials from the Google Credentials API go through
 * onConnected, requestCredentials, verifyAndLogin and the RC_READ result.
 */
package com.obvivo.valvotra.login;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.UpgradeActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Token;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.landing.view.TourActivity;
import com.obvivo.valvotra.sso.view.AuthActivity;
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Named;

public class LaunchActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    private final String TAG = "LaunchActivity";
    /**
     * Request codes passed to startActivityForResult or startResolutionForResult and matched in
     * onActivityResult; each must stay distinct.
     */
    private static final int RC_SAVE = 1;
    private static final int RC_READ = 3;
    private static final int RC_UPDATE = 4;
    private static final int RC_PURGATORY = 5;
    private static final int RC_ONBOARD_CHAT = 6;
    /**
     * True while a credential picker resolution is pending, so a second resolveResult call does
     * not start another; cleared in onActivityResult for RC_READ and RC_SAVE.
     */
    private boolean mIsResolving;
    /**
     * Guards onResume so the startup sequence runs once per instance, even when the activity
     * resumes again after a child activity returns.
     */
    private boolean mLaunchStarted;
    private boolean mLogoutFirst;
    private boolean mDeleteAccount;
    /**
     * Credential to remove from the Credentials API when the delete extra is set; launch copies it
     * from credential.
     */
    private Credential credentialDelete;
    private Credential credential;
    private LoginUtils loginUtils;
    private GoogleApiClient mGoogleApiClient;
    private Disposable loginSub;
    private Disposable tokenSub;
    private Disposable onboardSub;
    private Disposable deauthorizeMeSub;
    /**
     * User from the most recent login; goToMessages reads it to choose the destination and goes to
     * sign-in when it is null.
     */
    private User freshUser;

    @Inject
    ObvivoApiInterface apiInterface;

    @Inject
    ObvivoService obvivoService;

    @Inject
    UserSession userSession;

    @Inject
    ChatApi chatApi;

    @Inject
    LassoChatService chatService;

    /**
     * Filled by session.inject, so launch reads it only after injecting.
     */
    @Inject
    @Named("authToken")
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLaunchStarted) {
            return;
        }
        mLaunchStarted = true;
        this.loginUtils =
          ((ValvotraApp) getApplication())
            .getApiComponent()
            .loginComponent()
            .loginUtils();

        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.subscribeToTopic("PUSH_RC");

        // Get remote config
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults are set before any fetch so getLong has values even when the fetch is skipped
        // or fails.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        boolean updateCheck = availability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;

        if (updateCheck) {
            Log.v(TAG, "RemoteConfig fetch");
            // 3600 is the cache expiration in seconds: values fetched within the last hour are
            // reused instead of asking the server again.
            remoteConfig.fetch(3600)
              .addOnCompleteListener(task -> {
                  // A failed fetch still falls through to launch, so startup continues; only a
                  // successful fetch that reports an update diverts to UpgradeActivity.
                  if (task.isSuccessful()) {
                      remoteConfig.activateFetched();
                      Log.v(TAG, "RemoteConfig current: " + remoteConfig.getLong("app_version") + ". Minimum: " + remoteConfig.getLong("min_supported_version"));
                      ValvotraApp valvotra = ((ValvotraApp) getApplication());
                      if (valvotra.hasUpdate()) {
                          // force upgrade
                          Intent u = new Intent(this, UpgradeActivity.class);
                          // needsUpdate travels as the required extra; the result returns under
                          // RC_UPDATE, where cancelling finishes this activity and any other
                          // result calls launch.
                          u.putExtra("required", valvotra.needsUpdate());
                          startActivityForResult(u, RC_UPDATE);
                          return;
                      }
                  }
                  launch();
              });
        }
        else {
            launch();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent: " + intent.toString());
    }

    private void launch() {
        Intent intent = getIntent();
        UserComponent session = ((ValvotraApp) getApplication()).getSessionComponent();

        // HackActivity sets the logout extra when the server changes. With neither flag and a
        // session component present, the stored token is tried; with no session the user goes to
        // sign-in.
        mLogoutFirst     = intent.getBooleanExtra("com.obvivo.valvotra.logout", false);
        mDeleteAccount   = intent.getBooleanExtra("com.obvivo.valvotra.delete", false);

        if(!mLogoutFirst && !mDeleteAccount) {
            if (session != null) {
                session.inject(this);
                loginWithToken(token, false);
                return;
            }
            goSignIn();
        } else {
            // credential is copied before logout runs, because logout sets credential to null.
            if(mDeleteAccount) {
                credentialDelete = credential;
            }
            // Injection must come first, since logout throws while apiInterface is null.
            if (session != null) {
                session.inject(this);
                logout();
            } else {
                goSignIn();
            }
        }
    }

    /**
     * With called true the server is not contacted: an OAuth refresh pair leads to AuthActivity,
     * otherwise to sign-in. With false the stored token loads the user; a refused token takes the
     * same way as true.
     */
    private void loginWithToken(@NonNull String token, boolean called) {
        if (called) {
            Pair<Integer, String> refresh = ((ValvotraApp) getApplication()).getOauthRefresh();
            if (refresh != null) {
                Log.i(TAG, "Attempting to refresh OAuth token");
                refreshOauthToken(refresh.first, refresh.second);
            }
            else {
                goSignIn();
            }
        } else {
            // Observed on the main thread because the handlers start activities and update the
            // session.
            loginSub = this.loginUtils.loginWithToken(token)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(response -> {
                  if (response.isSuccessful()) {
                      User user = response.body();

                      // A successful response with no body goes straight to sign-in; only an
                      // unsuccessful response tries the OAuth refresh pair.
                      if (user != null) {
                          freshUser = user;
                          this.userSession.setUser(user);
                          goToMessages();
                      } else {
                          goSignIn();
                      }

                  } else {
                      Pair<Integer, String> refresh = ((ValvotraApp) getApplication()).getOauthRefresh();
                      if (refresh != null) {
                          Log.i(TAG, "Attempting to refresh OAuth token");
                          refreshOauthToken(refresh.first, refresh.second);
                      }
                      else {
                          goSignIn();
                      }
                  }
              }, e -> {
                  // An UnknownHostException with a session present falls back to the cached user,
                  // so the app opens offline. Any other error is logged and leads to sign-in.
                  if (this.userSession == null || !(e instanceof UnknownHostException)) {
                      Log.e(TAG, "Error logging in", e);
                      goSignIn();
                  } else {
                      freshUser = this.userSession.getUser();
                      goToMessages();
                  }
              });
        }
    }

    /**
     * company_domain is sent as the token extra; finish removes this activity from the back stack.
     */
    private void refreshOauthToken(@NonNull Integer company_id, @NonNull String company_domain) {
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("companyId", company_id);
        intent.putExtra("token", company_domain);
        startActivity(intent);
        finish();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // After a logout, auto sign-in is turned off so the credential request below cannot sign
        // in without user interaction.
        if (mLogoutFirst) {
            Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
        }

        // With a credential to delete, requestCredentials runs only inside the delete callback,
        // after the session is closed, whether the delete succeeded or not; the return skips the
        // call at the end.
        if(mDeleteAccount && credentialDelete != null) {
            Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
            Auth.CredentialsApi.delete(mGoogleApiClient, credentialDelete)
              .setResultCallback(
                status -> {
                    if (status.isSuccess()) {
                        Log.d(TAG, "Credential "+credentialDelete.getId()+" deleted");
                    } else {
                        Log.d(TAG, "Attempt to delete credential "+credentialDelete.getId()+" failed " + status.getStatusMessage() + " " + status.getStatusCode());
                    }

                    ((ValvotraApp) getApplication()).closeSession();
                    requestCredentials();
                }
              );
            return;
        } else if (mDeleteAccount) {
            Auth.CredentialsApi.disableAutoSignIn(mGoogleApiClient);
            ((ValvotraApp) getApplication()).closeSession();
            Log.e(TAG, "Was supposed to delete credential, but no credential set!");
        }

        requestCredentials();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Google API connection suspdended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.w(TAG, "Cannot connect to Google API. Credential saving disabled. Reason: " + connectionResult.getErrorMessage());
        goSignIn();
    }

    private void requestCredentials() {
        // Asks for password credentials, the kind verifyAndLogin needs, since it throws on a null
        // password.
        CredentialRequest credentialRequest = new CredentialRequest.Builder()
          .setPasswordLoginSupported(true)
          .build();

        Auth.CredentialsApi.request(mGoogleApiClient, credentialRequest).setResultCallback(
          result -> {
              Status status = result.getStatus();

              if (result.getStatus().isSuccess()) {
                  // Successfully read the credential without any user interaction, this
                  // means that only one credential existed.
                  verifyAndLogin(result.getCredential());
              } else {
                  if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                      // This is most likely the case where the user has multiple saved
                      // credentials and needs to pick one.
                      resolveResult(status, RC_READ);
                  } else if (status.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                      // This is most likely the case where the user does not currently have any saved credentials
                      // and thus needs to provide a username and password to log in.
                      Log.d(TAG, "Sign in required");
                      goSignIn();
                  } else {
                      // The user must create an account or sign in manually.
                      Log.w(TAG, "Unrecognized status code: " + status.getStatusCode());
                      goSignIn();
                  }
              }
          }
        );
    }

    /**
     * The show_tour flag wins; otherwise a positive company_id resource, for example 12, opens
     * AuthActivity for that company, while zero or a negative value opens the company picker.
     */
    private void goSignIn() {
        Intent auth;
        Resources res = getResources();
        boolean showTour = res.getBoolean(R.bool.show_tour);

        if (showTour) {
            auth = new Intent(this, TourActivity.class);

        } else {
            int id = res.getInteger(R.integer.company_id);

            if (id > 0) {
                auth = new Intent(this, AuthActivity.class);
                auth.putExtra("companyId", id);

            } else {
                auth = new Intent(this, CompanySelectTableActivity.class);
            }
        }

        // CLEAR_TOP reuses an existing instance of the target in this task and closes the
        // activities above it.
        auth.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(auth);

        // finish keeps this launcher off the back stack.
        finish();
      /*
       * Disable starting animation.
       */
        overridePendingTransition(0, 0);
    }

    private void goToMessages() {
        // Injected members stay null until a session component has injected this activity, so
        // reaching here without a session throws.
        if (this.apiInterface == null || this.userSession == null || obvivoService == null) {
            throw new IllegalStateException("No session created");
        }

        if (freshUser != null) {
            // Whatever screen follows, the Firebase token is refreshed and the user stored first.
            this.obvivoService.updateFirebaseToken();

            this.userSession.setUser(freshUser);

            // Verified goes to the main screen; unverified and not onboarded runs onboarding;
            // unverified but onboarded goes to PurgatoryActivity.
            if(freshUser.getVerified()) {

                Intent intent = getIntent();
                Intent intentToMain = new Intent(this, ValvotraMainActivity.class);

                // The launching action and extras are forwarded, so whatever opened this activity
                // reaches ValvotraMainActivity unchanged.
                if (intent != null) {
                    if (intent.getAction() != null) {
                        intentToMain.setAction(intent.getAction());
                    }

                    if(intent.getExtras() != null) {
                        intentToMain.putExtras(intent.getExtras());
                    }
                }

                intentToMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentToMain);
                overridePendingTransition(0, 0);
                finish();
            } else if(!freshUser.getOnboard()) {
                this.userSession.setUser(freshUser);

                // userOnboard runs first and its response is discarded; flatMap then loads the
                // user's bot channel, so the chat opens only after both succeed, and an error in
                // either step leads to sign-in.
                this.onboardSub =
                  this.apiInterface.userOnboard()
                    .subscribeOn(Schedulers.io())
                    .flatMap(
                      response -> chatApi.getChatChannelDetails(freshUser.getRodiobotChannel())
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                      (Channel channel) -> {
                          Intent intent = new Intent(this, ChannelConversationActivity.class);
                          intent.putExtra("channel", channel);
                          intent.putExtra("modal", true);
                          // The result is handled under RC_ONBOARD_CHAT.
                          startActivityForResult(intent, RC_ONBOARD_CHAT);
                      },
                      e -> {
                          Log.e(TAG, "Error logging in", e);
                          goSignIn();
                      }
                    );
            } else {
                // freshUser is cleared, and finishAffinity closes this activity together with
                // those below it in the task that share its affinity.
                freshUser = null;
                Intent intentToPurgatory = new Intent(this, PurgatoryActivity.class);
                startActivity(intentToPurgatory);
                finishAffinity();
            }
        } else {
            Toast.makeText(this, "Error communicating with server.", Toast.LENGTH_SHORT).show();
            goSignIn();
        }
    }

    private void resolveResult(Status status, int requestCode) {
        if (mIsResolving) {
            Log.w(TAG, "resolveResult: already resolving.");
            return;
        }
        Log.d(TAG, "Resolving: " + status);

        // Without a resolution there is no picker to show, so the flow goes on to goToMessages
        // with whatever freshUser holds.
        if (status.hasResolution()) {
            Log.d(TAG, "STATUS: RESOLVING");
            try {
                status.startResolutionForResult(this, requestCode);
                // The flag is set only once the resolution has started, so a failed send leaves
                // later attempts possible.
                mIsResolving = true;
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
            }
        } else {
            goToMessages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_READ) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                verifyAndLogin(credential);
            } else {
                goSignIn();
            }
            // Cleared after either outcome so a later resolution can run.
            mIsResolving = false;
        } else if (requestCode == RC_SAVE) {
            if(data != null) {
                // RC_SAVE keeps any returned credential and continues to goToMessages whether or
                // not data is present.
                credential = data.getParcelableExtra(Credential.EXTRA_KEY);
            }
            goToMessages();
            mIsResolving = false;
        } else if (requestCode == RC_UPDATE) {
            // Declining the upgrade closes the launcher.
            if (resultCode == RESULT_CANCELED) {
                // cancel
                finish();

            } else {
                // upgrade
                launch();
            }
        } else if(requestCode == RC_PURGATORY) {
          // RC_PURGATORY and RC_ONBOARD_CHAT share one rule: cancelled closes the session and
          // returns to sign-in; any other result finishes the launcher.
          if(resultCode == RESULT_CANCELED) {
              ((ValvotraApp) getApplication()).closeSession();
              goSignIn();
          } else {
            finish();
          }
        } else if(requestCode == RC_ONBOARD_CHAT) {
            if(resultCode == RESULT_CANCELED) {
                ((ValvotraApp) getApplication()).closeSession();
                goSignIn();
            } else {
                finish();
            }
        }
    }

    /**
     * Exchanges the saved id and password for a Token through loginUtils.authorize; a missing
     * password throws before any request is made.
     */
    private void verifyAndLogin(@NonNull final Credential cred) {
        String name = cred.getId();
        String pw = cred.getPassword();

        if (pw == null) {
            throw new IllegalArgumentException();
        }

        this.tokenSub = this.loginUtils.authorize(name, pw)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((response) -> {
              if (response.isSuccessful()) {
                  Token t = response.body();

                  // createSession builds the session component from the user and token and injects
                  // this activity, filling apiInterface, userSession and the other members that
                  // goToMessages checks.
                  if (t != null) {
                      freshUser = t.getUser();
                      ((ValvotraApp) getApplication()).createSession(freshUser, t.getToken()).inject(this);

                      this.userSession.setUser(freshUser);
                      goToMessages();
                  }

              } else {
                  goSignIn();
              }
          },(e) -> {
              Log.e(TAG, "Error logging in", e);
              goSignIn();
          });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops each pending callback from starting activities or touching the session
        // after destruction; a null field means that request was never made.
        if (loginSub != null) {
            loginSub.dispose();
        }
        if (tokenSub != null) {
            tokenSub.dispose();
        }
        if (onboardSub != null) {
            onboardSub.dispose();
        }
        if (deauthorizeMeSub != null) {
            deauthorizeMeSub.dispose();
        }
    }

    private void logout() {
        // Needs an injected session; launch injects before calling this.
        if (this.apiInterface == null) {
            throw new IllegalStateException("No session created");
        }

        ((ValvotraApp) getApplication()).closeSession();
        credential = null;

        String token = FirebaseInstanceId.getInstance().getToken();
        this.deauthorizeMeSub = this.apiInterface.deauthorizeMe(token)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((p) -> { goSignIn();},
                     (e) -> { goSignIn();});
    }
}
