/*
 * Wires up a MessageReactionActivity in two layers. First come the base-activity state (Gson, four
 * live-data holders, the visible conversation, two error subjects and the API interface), then the
 * activity's own paged-list view model factory. The ten providers arrive through the constructor
 * or create() in one fixed order. injectMembers reads each provider once per call before passing
 * its value on. Base fields are written only through ValvotraBaseActivity_MembersInjector's static
 * setters, so renaming a base field touches that class, not this one.
 */
package com.obvivo.valvotra.chat.activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills MessageReactionActivity's fields. The nine inherited from ValvotraBaseActivity are set
 * through that class's static setters, then the activity's own view model factory.
 */
public final class MessageReactionActivity_MembersInjector
    implements MembersInjector<MessageReactionActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * The three Boolean live-data providers share one generic type. Swapping any two of them in a
   * constructor or create() call would still compile, but it would mix up the auth, maintenance
   * and server-unavailable state.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  /**
   * The two subjects differ by element type (Exception vs okhttp3 Response), so unlike the Boolean
   * live data, a swap of these two fails to compile.
   */
  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<PagedListViewModelFactory> viewModelFactoryProvider;

  /**
   * Parameter order must match the field order above. The duplicate generic types mean the
   * compiler cannot catch a misordered call.
   */
  public MessageReactionActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<PagedListViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Only wraps the constructor and caches nothing, so each call returns a separate injector over
   * the same providers.
   */
  public static MembersInjector<MessageReactionActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<PagedListViewModelFactory> viewModelFactoryProvider) {
    return new MessageReactionActivity_MembersInjector(
        gsonProvider,
        notificationLiveDataProvider,
        authLiveDataProvider,
        maintenanceModeLiveDataProvider,
        serverUnavailableLiveDataProvider,
        visibleConversationProvider,
        timeoutSubjectProvider,
        httpErrorSubjectProvider,
        obvivoApiInterfaceProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessageReactionActivity instance) {
    // Base-class fields go first, each provider read exactly once, in the order the providers were
    // passed in.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // Set after every base field. If a base provider throws, viewModelFactory is left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private and visible to this
   * package.
   */
  public static void injectViewModelFactory(MessageReactionActivity instance,
      PagedListViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
