/*
 * Fills the injectable fields of a DrawerActivity from fourteen providers. The constructor and
 * create only store the providers. injectMembers resolves each one once per call and writes the
 * base-class fields through ValvotraBaseActivity_MembersInjector, then the activity's view model,
 * state slice, list slice, menu slice and screen router through the static inject methods here.
 * Until injectMembers runs on an instance those fields stay unset, and each later call overwrites
 * them with whatever the providers return at that moment.
 */
package com.obvivo.valvotra.dockdrawer.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  // The first nine providers feed ValvotraBaseActivity fields and are the same set, in the same
  // order, that DocumentSaveDrawersActivity_MembersInjector uses.
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  // Auth, maintenance-mode and server-unavailable providers all have type
  // MutableLiveData<Boolean>, so a mix-up among them compiles and goes unnoticed until the wrong
  // live data is observed.
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  // Typed to DrawerViewModel, so this injector cannot receive the SaveDocumentViewModel that the
  // save activity gets, even though both fill a field named viewModel.
  private final Provider<DrawerViewModel> viewModelProvider;

  // StateViewSlice is the same type the save-drawers injector sets, while the list and menu slices
  // have their own types.
  private final Provider<StateViewSlice> stateViewSliceProvider;

  private final Provider<DrawerListViewSlice> listViewSliceProvider;

  private final Provider<MenuViewSlice> menuViewSliceProvider;

  // ScreenRouter is the one dependency here that is neither a base field, a view model nor a view
  // slice.
  private final Provider<ScreenRouter> screenRouterProvider;

  public DrawerActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<DrawerViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider,
      Provider<DrawerListViewSlice> listViewSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider,
      Provider<ScreenRouter> screenRouterProvider) {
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
    this.screenRouterProvider = screenRouterProvider;
  }

  public static MembersInjector<DrawerActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<DrawerViewModel> viewModelProvider, Provider<StateViewSlice> stateViewSliceProvider,
      Provider<DrawerListViewSlice> listViewSliceProvider,
      Provider<MenuViewSlice> menuViewSliceProvider, Provider<ScreenRouter> screenRouterProvider) {
    // Arguments pass straight through in constructor order; the three MutableLiveData<Boolean>
    // providers are matched by position alone, so reordering them would still compile.
    return new DrawerActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, stateViewSliceProvider, listViewSliceProvider, menuViewSliceProvider, screenRouterProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {
    // The nine fields inherited from ValvotraBaseActivity are set first, through that class's
    // injector. The five fields declared on DrawerActivity follow.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // Each provider is resolved just before its field is written, so if any provider above throws,
    // execution stops here and the view model, slices and router remain unset.
    injectViewModel(instance, viewModelProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
    injectListViewSlice(instance, listViewSliceProvider.get());
    injectMenuViewSlice(instance, menuViewSliceProvider.get());
    injectScreenRouter(instance, screenRouterProvider.get());
  }

  public static void injectViewModel(DrawerActivity instance, DrawerViewModel viewModel) {
    // Direct assignment into the activity's field, so the field must be reachable from this
    // package; a previous value is replaced and a null argument is stored as given.
    instance.viewModel = viewModel;
  }

  public static void injectStateViewSlice(DrawerActivity instance, StateViewSlice stateViewSlice) {
    // Same direct write for the state slice; a caller can use it alone to set this one field.
    instance.stateViewSlice = stateViewSlice;
  }

  public static void injectListViewSlice(DrawerActivity instance,
      DrawerListViewSlice listViewSlice) {
    // Sets listViewSlice, which holds the DrawerListViewSlice; like the other setters it can be
    // called without injectMembers.
    instance.listViewSlice = listViewSlice;
  }

  public static void injectMenuViewSlice(DrawerActivity instance, MenuViewSlice menuViewSlice) {
    // Sets menuViewSlice the same way.
    instance.menuViewSlice = menuViewSlice;
  }

  public static void injectScreenRouter(DrawerActivity instance, ScreenRouter screenRouter) {
    // Sets screenRouter, the last field injectMembers writes.
    instance.screenRouter = screenRouter;
  }
}
