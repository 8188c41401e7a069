/*
 * Fills the injected fields of AddRoomMembersActivity for Dagger, covering both those declared in
 * ValvotraBaseActivity and the activity's own. Each field has its own Provider, captured at
 * construction or through create, and injectMembers calls get() on each at injection time. The
 * order is fixed: the base-class fields go through ValvotraBaseActivity_MembersInjector first,
 * then userSession, apiInterface and usersListViewModelFactory. The static inject methods write
 * straight into the activity's fields, so those fields cannot be private.
 */
package com.obvivo.valvotra.chat.activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

public final class AddRoomMembersActivity_MembersInjector
    implements MembersInjector<AddRoomMembersActivity> {
  /**
   * Providers for the base-class fields, kept in the order injectMembers uses them.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * Three Boolean live data providers follow that are told apart only by position, so swapping two
   * here or in the constructor would compile and inject the wrong live data.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  /**
   * One provider serves both the base class's ObvivoApiInterface and this activity's apiInterface.
   * get() is called once for each, so they are the same instance only if that binding is scoped.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so bindings are
   * looked up per injection rather than per construction.
   */
  public AddRoomMembersActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.apiInterfaceAndObvivoApiInterfaceProvider = apiInterfaceAndObvivoApiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.usersListViewModelFactoryProvider = usersListViewModelFactoryProvider;
  }

  /**
   * Static entry point that returns the injector as its interface type and only forwards the
   * eleven providers to the constructor.
   */
  public static MembersInjector<AddRoomMembersActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    // Returns a new injector on every call; no instance is shared between calls.
    return new AddRoomMembersActivity_MembersInjector(
        gsonProvider,
        notificationLiveDataProvider,
        authLiveDataProvider,
        maintenanceModeLiveDataProvider,
        serverUnavailableLiveDataProvider,
        visibleConversationProvider,
        timeoutSubjectProvider,
        httpErrorSubjectProvider,
        apiInterfaceAndObvivoApiInterfaceProvider,
        userSessionProvider,
        usersListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddRoomMembersActivity instance) {
    // The base-class fields are filled first, so the inherited state is complete before the
    // activity's own fields are set; ValvotraBaseActivity_MembersInjector does the actual field
    // writes.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    // The activity reads userSession in onCreate right after inject to build its adapter, so this
    // field has to be set before that call returns.
    injectUserSession(instance, userSessionProvider.get());
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectUsersListViewModelFactory(instance, usersListViewModelFactoryProvider.get());
  }

  /**
   * Writes directly to the package-private field; a null argument is stored as is.
   */
  public static void injectUserSession(AddRoomMembersActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectApiInterface(
      AddRoomMembersActivity instance, ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * The value stored here is what onResume passes to ViewModelProviders to create the
   * PagedUserListViewModel.
   */
  public static void injectUsersListViewModelFactory(
      AddRoomMembersActivity instance, PagedListViewModelFactory usersListViewModelFactory) {
    instance.usersListViewModelFactory = usersListViewModelFactory;
  }
}
