/*
 * Fills an OnDutyTermsActivity from ten stored providers, with the same shape and order as
 * OnDutySchedule_MembersInjector and only the target type changed. The constructor and create only
 * keep the providers. injectMembers is the single place where each provider's get() is called,
 * once per field per call. Injecting the same activity twice therefore requests every dependency
 * twice and overwrites the first values.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.di.SessionViewModelFactory;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Injects an OnDutyTermsActivity: the nine ValvotraBaseActivity fields through the base injector,
 * then the activity's own SessionViewModelFactory.
 */
public final class OnDutyTermsActivity_MembersInjector implements MembersInjector<OnDutyTermsActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<SessionViewModelFactory> viewModelFactoryProvider;

  /**
   * No provider is resolved here. The ten references are kept in the order given and used only
   * when injectMembers runs.
   */
  public OnDutyTermsActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SessionViewModelFactory> viewModelFactoryProvider) {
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
   * Passes its arguments on unchanged. The auth, maintenance-mode and server-unavailable providers
   * all have the same generic type, so only their position tells them apart, and mixing them up
   * would not be caught at compile time.
   */
  public static MembersInjector<OnDutyTermsActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SessionViewModelFactory> viewModelFactoryProvider) {
    return new OnDutyTermsActivity_MembersInjector(gsonProvider, notificationLiveDataProvider,
        authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider,
        visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider,
        obvivoApiInterfaceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnDutyTermsActivity instance) {
    // Fields declared in ValvotraBaseActivity are set through that class's injector, because the
    // setters live next to the base type.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // This is the last inherited field. The activity's own factory follows, so every base field is
    // already set when it is written.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OnDutyTermsActivity instance,
      SessionViewModelFactory viewModelFactory) {
    // A direct field write with no check, so a null from the provider ends up in viewModelFactory
    // unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
