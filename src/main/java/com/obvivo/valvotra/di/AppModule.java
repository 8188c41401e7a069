/*
 * Supplies the app-wide object graph: shared preferences, a base URL read from them, request
 * headers, JSON mapping, date formatters, event channels and live-data holders. Most providers are
 * @Singleton, so every injection site shares one instance, while baseUrl, headerAppId,
 * firebaseToken and timeZoneString are unscoped and recomputed on each request. The HTTP chain
 * runs in order: the Application binding yields SharedPreferences, which yields baseUrl. That URL
 * and the header-adding OkHttpClient build the NoHeadersRetrofit, from which the S3ApiInterface
 * implementation is created.
 */
package com.obvivo.valvotra.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.api.GsonUTCDateAdapter;
import com.obvivo.valvotra.api.S3ApiInterface;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.base.ScreenRouterImpl;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.ChannelGsonAdapter;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.webview.SingleLiveEvent;

import dagger.Module;
import dagger.Provides;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** This class is used by Dagger to determine how to instantiate classes. */
@Module
public class AppModule {
  /**
   * Name of the private preferences file opened by providesSharedPreferences.
   */
  private static final String USER_PREF = "ValvotraApp";

  /**
   * Preference key for an overriding server address; provideBaseUrl falls back to its built-in
   * default when the key is absent.
   */
  public static final String PREF_BASE_URL = "BaseUrl";

  @Provides
  @Singleton
  SharedPreferences providesSharedPreferences(Application application) {
    // MODE_PRIVATE keeps the file readable only by this app.
    return application.getSharedPreferences(USER_PREF, Context.MODE_PRIVATE);
  }

  @Provides
  @Named("baseUrl")
  String provideBaseUrl(SharedPreferences sharedPreferences) {
    // Unscoped, so each injection rereads the key, but the singleton NoHeadersRetrofit keeps the
    // value seen when it was first built, so a later change to PREF_BASE_URL does not reach it
    // within the same component.
    return sharedPreferences.getString(PREF_BASE_URL, "https://valvotra.example");
  }

  @Provides
  @Named("headerAppId")
  String provideHeaderAppId(Application application) {
    // Read from the string resources on each injection; provideOkHttpClient sends this value as
    // the X-Valvotra-AppID header.
    return application.getResources().getString(R.string.header_app_id);
  }

  @Provides
  @Named("firebaseToken")
  Callable<String> provideFirebaseToken() {
    // The token is fetched only when the returned Callable is called, not at injection time, so
    // each call sees the current token.
    return () -> {
      String token = FirebaseInstanceId.getInstance().getToken();
      // A missing token becomes an empty string, so callers of the Callable never receive null.
      return token == null ? "" : token;
    };
  }

  @Provides
  @Singleton
  Gson provideGson() {
    // Date and Channel values go through the registered adapters, and every other type uses Gson's
    // default reflective mapping.
    return new GsonBuilder()
        .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
        .registerTypeAdapter(Channel.class, new ChannelGsonAdapter())
        .create();
  }

  @Provides
  @Singleton
  ScreenRouter provideScreenRouter() {
    return new ScreenRouterImpl();
  }

  @Provides
  @Singleton
  S3ApiInterface provideDownloadApi(@Named("NoHeadersRetrofit") Retrofit retrofit) {
    // Retrofit.create returns a proxy implementing S3ApiInterface, whose requests pass through the
    // interceptor of the NoHeadersHttpClient.
    return retrofit.create(S3ApiInterface.class);
  }

  @Provides
  @Singleton
  @Named("NoHeadersRetrofit")
  Retrofit provideRetrofit(
      @SuppressWarnings("TypeMayBeWeakened") @Named("baseUrl") String baseUrl,
      @SuppressWarnings("TypeMayBeWeakened") @Named("NoHeadersHttpClient") OkHttpClient client) {
    // No converter factory is added, so this instance relies only on Retrofit's built-in body
    // converters. RxJava2CallAdapterFactory.create() lets interface methods return RxJava 2 types
    // that run the call synchronously on subscription. Retrofit rejects a base URL whose path does
    // not end in a slash, so a stored PREF_BASE_URL value that breaks that rule makes building
    // fail.
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(client)
        .build();
  }

  @Provides
  @Named("NoHeadersHttpClient")
  @Singleton
  OkHttpClient provideOkHttpClient(@Named("headerAppId") String appId) {
    // Redirects are followed, including those that switch between HTTP and HTTPS; the read timeout
    // is 30 seconds, while connect and write timeouts stay at OkHttp's defaults.
    return new OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(
            chain -> {
              // Every outgoing request is rebuilt with two headers; header() replaces any existing
              // value of the same name rather than appending a second one.
              Request original = chain.request();
              Request request =
                  original
                      .newBuilder()
                      .header("App-Version", "Android 1.9.29-repfirst")
                      .header("X-Valvotra-AppID", appId)
                      .method(original.method(), original.body())
                      .build();
              return chain.proceed(request);
            })
        .build();
  }

  @Provides
  @Singleton
  ValvotraApp provideValvotraApp(Application application) {
    // Throws ClassCastException if the bound Application is not a ValvotraApp.
    return (ValvotraApp) application;
  }

  @Provides
  @Singleton
  Pattern providePattern() {
    // Reluctant match of text between angle brackets. On "<a> and <b>" it finds "<a>" and then
    // "<b>", with group 1 holding "a" and "b"; a greedy .* would instead take "<a> and <b>" as one
    // match.
    return Pattern.compile("<(.*?)>");
  }

  @Provides
  @Named("shiftFormat")
  @Singleton
  SimpleDateFormat provideShiftFormatter() {
    // 12-hour clock with an AM/PM marker, so 14:05 renders as "2:05 PM"; Locale.US fixes the
    // marker text regardless of device language.
    return new SimpleDateFormat("h:mm a", Locale.US);
  }

  @Provides
  @Named("flexFormat")
  @Singleton
  SimpleDateFormat provideFlexFormatter() {
    // Short month name followed by a two-digit, zero-padded day of month.
    return new SimpleDateFormat("MMM dd", Locale.US);
  }

  @Provides
  @Named("dayNameFormat")
  @Singleton
  SimpleDateFormat provideDayFormatter() {
    // Bound as dayNameFormat, this produces the short weekday name, such as "Mon".
    return new SimpleDateFormat("EEE", Locale.US);
  }

  @Provides
  @Named("dayFormat")
  @Singleton
  SimpleDateFormat provideDayNameFormatter() {
    // Bound as dayFormat, this produces the day of month without padding, so the seventh renders
    // as "7".
    return new SimpleDateFormat("d", Locale.US);
  }

  @Provides
  @Named("chatHeaderFormat")
  @Singleton
  SimpleDateFormat provideChatHeaderFormat() {
    // Joins the month-and-day pattern and the 12-hour time pattern in one string.
    return new SimpleDateFormat("MMM dd, h:mm a", Locale.US);
  }

  @Provides
  @Named("chatTimeFormat")
  @Singleton
  SimpleDateFormat provideChatTimeFormat() {
    // Same pattern as shiftFormat, but a separate singleton under its own name.
    return new SimpleDateFormat("h:mm a", Locale.US);
  }

  @Provides
  @Named("isoDateFormat")
  @Singleton
  SimpleDateFormat provideIsoDateFormatter() {
    // 24-hour time followed by a numeric zone offset; the T is quoted so it is emitted literally.
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
  }

  @Provides
  @Named("scheduledBulletinFormat")
  @Singleton
  SimpleDateFormat provideScheduledBulletinFormatter() {
    // Short weekday, short month name, unpadded day and 12-hour time, so for 14:05 the time part
    // reads "2:05 PM".
    return new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US);
  }

  @Provides
  @Named("timeOutLiveData")
  @Singleton
  Subject<Exception> provideTimeoutSubject() {
    // A PublishSubject delivers only to observers subscribed at the moment of emission and replays
    // nothing; as a singleton it is the one channel shared by every injector of this name.
    return PublishSubject.create();
  }

  @Provides
  @Named("httpErrorSubject")
  @Singleton
  Subject<Response> provideHttpErrorSubject() {
    // Separate singleton channel for HTTP Response objects, with the same no-replay behaviour as
    // the timeout subject.
    return PublishSubject.create();
  }

  @Provides
  @Singleton
  Lifecycle provideLifecycle(@NonNull Application application) {
    // Returns the lifecycle of the whole app process, not that of any single activity.
    return ProcessLifecycleOwner.get().getLifecycle();
  }

  @Provides
  @Named("notificationLiveData")
  @Singleton
  MutableLiveData<LocalNotificationEvent> provideNotificationLiveData() {
    // Typed as MutableLiveData but backed by SingleLiveEvent, with one shared instance for all
    // injectors.
    return new SingleLiveEvent<>();
  }

  @Provides
  @Named("maintenanceModeLiveData")
  @Singleton
  MutableLiveData<Boolean> provideMaintenanceModeLiveData() {
    // Created without a value, so getValue() returns null until a value is set or posted.
    return new MutableLiveData<>();
  }

  @Provides
  @Named("serverUnavailableLiveData")
  @Singleton
  MutableLiveData<Boolean> provideServerUnavailableLiveData() {
    // Also starts empty, and it is a separate instance from the maintenance-mode holder.
    return new MutableLiveData<>();
  }

  @Provides
  @Named("timeZoneString")
  String provideTimeZoneString() {
    // Unscoped, so each injection reads the current default zone; daylight=false asks for the
    // standard-time short name even while daylight time is in effect.
    return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
  }

  @Provides
  @Singleton
  ValvotraPrintManager providePrintManager(){
    // One print manager is shared across the whole graph.
    return new ValvotraPrintManager();
  }
}
