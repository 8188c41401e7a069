/*
 * Copies dependencies from providers into a SearchActivity's injected fields. injectMembers first
 * fills the fields inherited from ValvotraBaseActivity through that class's static injector
 * methods, then sets chatService, userSession and realmConfiguration through the static setters at
 * the bottom. Each provider is asked for a value once per injectMembers call, so whether
 * activities share an instance depends on how that provider is scoped. The constructor and create
 * only store the twelve providers; nothing is resolved until injection.
 */
package com.obvivo.valvotra.chat.v2;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Holds one provider per injected field: nine for the base activity and three for SearchActivity
 * itself.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * Three providers share the type MutableLiveData<Boolean>, so they are told apart only by
   * parameter position; swapping them still compiles but injects the wrong live data.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Stores the providers without calling get, so creating the injector resolves no dependencies.
   */
  public SearchActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<LassoChatService> chatServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and returns
   * the injector behind the MembersInjector interface.
   */
  public static MembersInjector<SearchActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<LassoChatService> chatServiceProvider, Provider<UserSession> userSessionProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new SearchActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, chatServiceProvider, userSessionProvider, realmConfigurationProvider);
  }

  /**
   * The base-class fields are set before the three SearchActivity fields, and each get happens at
   * this point, so a provider that builds a new object yields a fresh one per injection.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    // The base injector's static helpers write the fields declared in ValvotraBaseActivity, so
    // that class's list of fields is maintained in one place.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // From here on, only fields declared in SearchActivity itself are set.
    injectChatService(instance, chatServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  public static void injectChatService(SearchActivity instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  /**
   * Same direct field write as above; the activity stores this session but reads no member of it.
   */
  public static void injectUserSession(SearchActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  /**
   * The configuration set here is used once, when onCreate opens the activity's Realm instance.
   */
  public static void injectRealmConfiguration(SearchActivity instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }
}
