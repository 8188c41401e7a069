/*
 * Dagger members injector for RoomInfoActivity: it holds one Provider per injected field and, when
 * injectMembers runs on an activity, pulls a value from each provider and writes it into that
 * activity. The nine fields inherited from ValvotraBaseActivity are set through
 * ValvotraBaseActivity_MembersInjector's static setters. The three fields declared on
 * RoomInfoActivity are set through this class's own static setters. Providers are read at
 * injection time, not at construction, so each injected activity gets whatever its provider
 * returns at that moment.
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

/**
 * Apart from the providers it holds no state, so one injector can be reused for any number of
 * RoomInfoActivity instances.
 */
public final class RoomInfoActivity_MembersInjector implements MembersInjector<RoomInfoActivity> {
  /**
   * Each provider is stored as given and only called inside injectMembers; none is checked for
   * null here, so a null provider fails with a NullPointerException on the first injection.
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

  private final Provider<UserSession> userSessionProvider;

  private final Provider<ChannelDetailViewModelFactory> channelDetailViewModelFactoryProvider;

  private final Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider;

  /**
   * Arguments are positional, and the three Boolean LiveData providers share one type, so swapping
   * two of them still compiles but wires the wrong LiveData into the activity.
   */
  public RoomInfoActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ChannelDetailViewModelFactory> channelDetailViewModelFactoryProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.channelDetailViewModelFactoryProvider = channelDetailViewModelFactoryProvider;
    this.usersListViewModelFactoryProvider = usersListViewModelFactoryProvider;
  }

  /**
   * Only forwards its twelve providers to the constructor in the same order; it returns the
   * interface type, so callers see nothing but injectMembers.
   */
  public static MembersInjector<RoomInfoActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<ChannelDetailViewModelFactory> channelDetailViewModelFactoryProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider) {
    return new RoomInfoActivity_MembersInjector(
        gsonProvider,
        notificationLiveDataProvider,
        authLiveDataProvider,
        maintenanceModeLiveDataProvider,
        serverUnavailableLiveDataProvider,
        visibleConversationProvider,
        timeoutSubjectProvider,
        httpErrorSubjectProvider,
        obvivoApiInterfaceProvider,
        userSessionProvider,
        channelDetailViewModelFactoryProvider,
        usersListViewModelFactoryProvider);
  }

  /**
   * Calls get() on each of the twelve providers once per call, in field order, and assigns the
   * result at once; a provider that throws leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override
  public void injectMembers(RoomInfoActivity instance) {
    // Base-class fields come first and are set through the base injector's static methods rather
    // than by direct assignment here.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The remaining three values go into fields declared on RoomInfoActivity itself, through the
    // static setters below.
    injectUserSession(instance, userSessionProvider.get());
    injectChannelDetailViewModelFactory(instance, channelDetailViewModelFactoryProvider.get());
    injectUsersListViewModelFactory(instance, usersListViewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no check: the field must be visible from this package, and a null
   * userSession is stored as null.
   */
  public static void injectUserSession(RoomInfoActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectChannelDetailViewModelFactory(
      RoomInfoActivity instance, ChannelDetailViewModelFactory channelDetailViewModelFactory) {
    instance.channelDetailViewModelFactory = channelDetailViewModelFactory;
  }

  public static void injectUsersListViewModelFactory(
      RoomInfoActivity instance, PagedListViewModelFactory usersListViewModelFactory) {
    instance.usersListViewModelFactory = usersListViewModelFactory;
  }
}
