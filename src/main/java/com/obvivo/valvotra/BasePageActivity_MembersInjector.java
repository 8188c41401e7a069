/*
 * Keeps one Provider for each dependency of the activity's base class. When injectMembers runs, it
 * takes a value from each Provider and passes it to the matching static setter on
 * ValvotraBaseActivity_MembersInjector. The providers are stored once, by the constructor or by
 * create, and read again on every injection, so one injector can fill many activity instances.
 * Whether those instances share objects depends only on how each provider's binding hands out
 * values, not on anything in this class.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.chat.activity.PagedListViewModel;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills the fields BasePageActivity inherits from ValvotraBaseActivity. BasePageActivity has no
 * injected fields of its own here, so every assignment goes through
 * ValvotraBaseActivity_MembersInjector. T and ViewType only carry the activity's type through, so one
 * injector class serves any parameterization.
 */
public final class BasePageActivity_MembersInjector<T, ViewType extends PagedListViewModel<T>> implements MembersInjector<BasePageActivity<T, ViewType>> {
  /**
   * All nine provider fields are final and are set only by the constructor. Nothing checks them
   * for null here, so a null provider fails only later, with a NullPointerException, when
   * injectMembers calls get() on it.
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

  /**
   * The parameter order must match the field order and the order used by create. The auth,
   * maintenance-mode and server-unavailable providers all have the type MutableLiveData<Boolean>.
   * If two of them were swapped, the code would still compile but would wire the wrong live data
   * into the activity.
   */
  public BasePageActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  /**
   * This static factory lets the type arguments be inferred from the call site, so callers get a
   * correctly typed MembersInjector. It returns a new injector on every call and caches nothing.
   */
  public static <T, ViewType extends PagedListViewModel<T>> MembersInjector<BasePageActivity<T, ViewType>> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new BasePageActivity_MembersInjector<T, ViewType>(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider);
  }

  @Override
  public void injectMembers(BasePageActivity<T, ViewType> instance) {
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
  }
}
