/*
 * Copies dependencies from eleven providers into a WebViewActivity instance. injectMembers reads
 * each value in turn and hands the nine shared ones to the static setters of
 * ValvotraBaseActivity_MembersInjector. It writes the remaining two, token and webViewClient,
 * through this class's own static setters. The injector keeps no state besides its providers, so
 * one instance can fill any number of activities, and each call reads fresh values from the
 * providers.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.webview.ValvotraWebViewClient;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills base-class fields through ValvotraBaseActivity_MembersInjector first, then the two fields
 * declared on WebViewActivity. Each provider's get() runs once per injection, so an unscoped
 * binding gives every activity its own LiveData or Subject rather than a shared one.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Providers rather than values are held so that nothing is resolved until injectMembers runs;
   * the constructor and create only store them.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<String> tokenProvider;

  private final Provider<ValvotraWebViewClient> webViewClientProvider;

  /**
   * Storing the providers calls none of them, so building the injector creates no dependency and
   * cannot fail because a binding is broken.
   */
  public WebViewActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<String> tokenProvider,
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.tokenProvider = tokenProvider;
    this.webViewClientProvider = webViewClientProvider;
  }

  /**
   * Same as the constructor. The eleven arguments must come in the constructor's order, and the
   * three MutableLiveData<Boolean> parameters share a type, so swapping them still compiles but
   * sends each value to the wrong field.
   */
  public static MembersInjector<WebViewActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<String> tokenProvider,
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    return new WebViewActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, tokenProvider, webViewClientProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Fields are written one by one with no rollback: if a provider's get() throws partway
    // through, the fields set before it stay set and the rest keep their previous values.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The token is read once here; a later change in what tokenProvider returns does not reach
    // this activity unless injectMembers runs again.
    injectToken(instance, tokenProvider.get());
    injectWebViewClient(instance, webViewClientProvider.get());
  }

  /**
   * Writes the field directly, so token must be visible from this package. The static form lets
   * other code set it without building an injector or supplying a provider.
   */
  public static void injectToken(WebViewActivity instance, String token) {
    instance.token = token;
  }

  /**
   * Same direct write as injectToken, for the client the activity keeps in webViewClient.
   */
  public static void injectWebViewClient(WebViewActivity instance,
      ValvotraWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }
}
