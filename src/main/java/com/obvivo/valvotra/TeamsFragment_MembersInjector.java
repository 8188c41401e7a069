/*
 * Injects four dependencies into TeamsFragment's @Inject fields: the API interface, the user
 * session, the team view model and the role list view slice. injectMembers takes one value from
 * each Provider, in that order, and hands it to a static setter. The setters can also be called on
 * their own. The setters assign the fragment's fields directly, which works only because those
 * fields have package access in the same package.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<TeamViewModel> viewModelProvider;

  private final Provider<RoleListViewSlice> roleListViewSliceProvider;

  /**
   * Arguments are stored as given and must appear in the order that create and injectMembers
   * expect.
   */
  public TeamsFragment_MembersInjector(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TeamViewModel> viewModelProvider,
      Provider<RoleListViewSlice> roleListViewSliceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
    this.viewModelProvider = viewModelProvider;
    this.roleListViewSliceProvider = roleListViewSliceProvider;
  }

  public static MembersInjector<TeamsFragment> create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TeamViewModel> viewModelProvider,
      Provider<RoleListViewSlice> roleListViewSliceProvider) {
    return new TeamsFragment_MembersInjector(obvivoApiInterfaceProvider, userSessionProvider, viewModelProvider, roleListViewSliceProvider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectRoleListViewSlice(instance, roleListViewSliceProvider.get());
  }

  /**
   * Assigns the field without any check, so a null argument leaves the fragment's field null.
   */
  public static void injectObvivoApiInterface(TeamsFragment instance,
      ObvivoApiInterface obvivoApiInterface) {
    instance.obvivoApiInterface = obvivoApiInterface;
  }

  public static void injectUserSession(TeamsFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectViewModel(TeamsFragment instance, TeamViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRoleListViewSlice(TeamsFragment instance,
      RoleListViewSlice roleListViewSlice) {
    instance.roleListViewSlice = roleListViewSlice;
  }
}
