/*
 * Fills a DrawerItemActivity's injectable fields from seventeen javax.inject Providers, following
 * Dagger's MembersInjector contract. The constructor and the static create factory only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers calls each provider's
 * get once. It hands the first nine results to the static setters of
 * ValvotraBaseActivity_MembersInjector for the shared base-screen fields. The other eight go to
 * this class's own static setters for the drawer screen's view model, view slices, router and
 * print manager.
 */
package com.obvivo.valvotra.dockdrawer.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Beyond its final provider references the injector holds no state, so one instance can fill
 * several activities. Each injectMembers call asks every provider again, and whether a call yields
 * a fresh object or a shared one depends on how that provider was bound.
 */
public final class DrawerItemActivity_MembersInjector implements MembersInjector<DrawerItemActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * This provider and the maintenance-mode and server-unavailable providers share the type
   * Provider<MutableLiveData<Boolean>>. They are told apart only by their position in the
   * constructor and create arguments, not by type.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * From here on the providers feed fields declared on DrawerItemActivity itself rather than the
   * base-screen fields above.
   */
  private final Provider<DrawerItemViewModel> viewModelProvider;

  private final Provider<StateViewSlice> stateViewSliceProvider;

  private final Provider<ListViewSlice> listViewSliceProvider;

  private final Provider<MenuViewSlice> menuViewSliceProvider;

  private final Provider<SortViewSlice> sortViewSliceProvider;

  private final Provider<SettingsViewSlice> settingsViewSliceProvider;

  private final Provider<ScreenRouter> screenRouterProvider;

  private final Provider<ValvotraPrintManager> printManagerProvider;

  /**
   * Arguments must arrive in exactly this order, since swapping two same-typed providers still
   * compiles but puts the wrong LiveData into each field. Values are stored as given, without null
   * checks, so a null provider throws a NullPointerException only later, when injectMembers calls
   * get on it.
   */
  public DrawerItemActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<DrawerItemViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider,
      Provider<ListViewSlice> listViewSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider,
      Provider<SortViewSlice> sortViewSliceProvider,
      Provider<SettingsViewSlice> settingsViewSliceProvider,
      Provider<ScreenRouter> screenRouterProvider,
      Provider<ValvotraPrintManager> printManagerProvider) {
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
    this.stateViewSliceProvider = stateViewSliceProvider;
    this.listViewSliceProvider = listViewSliceProvider;
    this.menuViewSliceProvider = menuViewSliceProvider;
    this.sortViewSliceProvider = sortViewSliceProvider;
    this.settingsViewSliceProvider = settingsViewSliceProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.printManagerProvider = printManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and just forwards them. It
   * returns the injector typed as the MembersInjector interface, so callers need not name this
   * class.
   */
  public static MembersInjector<DrawerItemActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<DrawerItemViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider,
      Provider<ListViewSlice> listViewSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider,
      Provider<SortViewSlice> sortViewSliceProvider,
      Provider<SettingsViewSlice> settingsViewSliceProvider,
      Provider<ScreenRouter> screenRouterProvider,
      Provider<ValvotraPrintManager> printManagerProvider) {
    return new DrawerItemActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, stateViewSliceProvider, listViewSliceProvider, menuViewSliceProvider, sortViewSliceProvider, settingsViewSliceProvider, screenRouterProvider, printManagerProvider);
  }

  /**
   * Base-screen fields are set before the drawer-specific ones. No assignment here reads another,
   * so the order only fixes the sequence in which the providers' get methods run.
   */
  @Override
  public void injectMembers(DrawerItemActivity instance) {
    // These are the same base-screen setters the rename screen's injector calls, so both
    // activities get their shared fields written by one piece of code. They accept a
    // DrawerItemActivity as their instance argument.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // Each provider's get result goes straight into one field; nothing is cached in the injector
    // between calls.
    injectViewModel(instance, viewModelProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
    injectListViewSlice(instance, listViewSliceProvider.get());
    injectMenuViewSlice(instance, menuViewSliceProvider.get());
    injectSortViewSlice(instance, sortViewSliceProvider.get());
    injectSettingsViewSlice(instance, settingsViewSliceProvider.get());
    injectScreenRouter(instance, screenRouterProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because the field is not private and this
   * class is in DrawerItemActivity's package. Making the field private would break this line. The
   * value is stored as passed, null included.
   */
  public static void injectViewModel(DrawerItemActivity instance,
      DrawerItemViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Like injectViewModel, each slice setter is a plain reference assignment with no validation.
   * Calling one again replaces the slice the activity held before.
   */
  public static void injectStateViewSlice(DrawerItemActivity instance,
      StateViewSlice stateViewSlice) {
    instance.stateViewSlice = stateViewSlice;
  }

  public static void injectListViewSlice(DrawerItemActivity instance,
      ListViewSlice listViewSlice) {
    instance.listViewSlice = listViewSlice;
  }

  public static void injectMenuViewSlice(DrawerItemActivity instance,
      MenuViewSlice menuViewSlice) {
    instance.menuViewSlice = menuViewSlice;
  }

  public static void injectSortViewSlice(DrawerItemActivity instance,
      SortViewSlice sortViewSlice) {
    instance.sortViewSlice = sortViewSlice;
  }

  public static void injectSettingsViewSlice(DrawerItemActivity instance,
      SettingsViewSlice settingsViewSlice) {
    instance.settingsViewSlice = settingsViewSlice;
  }

  /**
   * Replaces whatever router the activity held; nothing else in this class reads the field.
   */
  public static void injectScreenRouter(DrawerItemActivity instance, ScreenRouter screenRouter) {
    instance.screenRouter = screenRouter;
  }

  /**
   * Last step of injectMembers, so by the time it runs every other field listed above has already
   * been set.
   */
  public static void injectPrintManager(DrawerItemActivity instance,
      ValvotraPrintManager printManager) {
    instance.printManager = printManager;
  }
}
