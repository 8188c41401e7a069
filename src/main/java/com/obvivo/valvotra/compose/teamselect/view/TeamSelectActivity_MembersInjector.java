/*
 * Sets a TeamSelectActivity's fields from twelve providers held for the life of this injector.
 * injectMembers fills the fields in one fixed pass. Nine values go through
 * ValvotraBaseActivity_MembersInjector's static setters. These are the Gson, the notification,
 * auth, maintenance, server-unavailable and visible-conversation LiveData, the timeout and
 * HTTP-error subjects, and the API interface. The last three values go through this class's own
 * static setters. Each injectMembers call asks every provider once, so how long each injected
 * object lives depends on the providers passed in.
 */
package com.obvivo.valvotra.compose.teamselect.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModel;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills the injectable fields of TeamSelectActivity. It sets the inherited fields first through
 * ValvotraBaseActivity_MembersInjector, then the activity's own view model and view slices.
 */
public final class TeamSelectActivity_MembersInjector implements MembersInjector<TeamSelectActivity> {
  /**
   * The first nine providers feed fields set through ValvotraBaseActivity_MembersInjector.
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
   * The view model and the two view slices are the only fields this class assigns itself.
   */
  private final Provider<TeamSelectViewModel> viewModelProvider;

  private final Provider<TeamListViewSlice> teamListSliceProvider;

  private final Provider<MenuViewSlice> menuViewSliceProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public TeamSelectActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<TeamSelectViewModel> viewModelProvider,
      Provider<TeamListViewSlice> teamListSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.viewModelProvider = viewModelProvider;
    this.teamListSliceProvider = teamListSliceProvider;
    this.menuViewSliceProvider = menuViewSliceProvider;
  }

  /**
   * Builds the same injector but returns it as the MembersInjector interface, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<TeamSelectActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<TeamSelectViewModel> viewModelProvider,
      Provider<TeamListViewSlice> teamListSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider) {
    return new TeamSelectActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, teamListSliceProvider, menuViewSliceProvider);
  }

  @Override
  public void injectMembers(TeamSelectActivity instance) {
    // The base fields are set before the activity's own, and each provider result is stored as
    // returned, with no null check in this class.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // These three run last, after all nine base fields are in place.
    injectViewModel(instance, viewModelProvider.get());
    injectTeamListSlice(instance, teamListSliceProvider.get());
    injectMenuViewSlice(instance, menuViewSliceProvider.get());
  }

  /**
   * The static setters let code fill a single field from a value it already holds, without a
   * provider. They assign the activity's field directly, so that field cannot be private.
   */
  public static void injectViewModel(TeamSelectActivity instance, TeamSelectViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Overwrites any list slice the activity already holds.
   */
  public static void injectTeamListSlice(TeamSelectActivity instance,
      TeamListViewSlice teamListSlice) {
    instance.teamListSlice = teamListSlice;
  }

  /**
   * Overwrites any menu slice the activity already holds.
   */
  public static void injectMenuViewSlice(TeamSelectActivity instance,
      MenuViewSlice menuViewSlice) {
    instance.menuViewSlice = menuViewSlice;
  }
}
