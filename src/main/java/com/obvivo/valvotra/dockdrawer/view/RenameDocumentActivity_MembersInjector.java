/*
 * Fills a RenameDocumentActivity's fields from eleven providers under Dagger's MembersInjector
 * contract. The constructor or create only stores the providers. injectMembers then calls each get
 * once and passes the first nine results to ValvotraBaseActivity_MembersInjector's static setters,
 * the same ones the drawer screen's injector uses. It then sets this screen's own view model and
 * state view slice through this class's two static setters.
 */
package com.obvivo.valvotra.dockdrawer.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Matches the drawer injector's layout, but for a different activity and view model type and with
 * only two screen-specific providers. The nine base providers appear in the same order in both
 * classes.
 */
public final class RenameDocumentActivity_MembersInjector implements MembersInjector<RenameDocumentActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * This provider and the next two share the type Provider<MutableLiveData<Boolean>>, so only
   * their argument position keeps the auth, maintenance-mode and server-unavailable LiveData
   * apart.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Supplies a RenameDocumentViewModel, while the state view slice below is the same
   * StateViewSlice type the drawer screen receives.
   */
  private final Provider<RenameDocumentViewModel> viewModelProvider;

  private final Provider<StateViewSlice> stateViewSliceProvider;

  /**
   * Arguments are stored unchecked in the listed order. A null provider surfaces as a
   * NullPointerException only when injectMembers calls its get.
   */
  public RenameDocumentActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<RenameDocumentViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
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
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the result as a
   * MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<RenameDocumentActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<RenameDocumentViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    return new RenameDocumentActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, stateViewSliceProvider);
  }

  /**
   * Base-screen fields come first, then the view model, then the state slice. No step reads a
   * field set by another, so the order decides only when each provider's get runs.
   */
  @Override
  public void injectMembers(RenameDocumentActivity instance) {
    // Passing this activity to the shared setters requires it to match their instance parameter
    // type, which the drawer activity matches as well.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // Each get result is stored at once and kept nowhere in the injector, so a second
    // injectMembers call fetches new values from the providers.
    injectViewModel(instance, viewModelProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
  }

  /**
   * Direct field write, which compiles only because the field is not private and this class shares
   * RenameDocumentActivity's package. The value is stored as given, null included.
   */
  public static void injectViewModel(RenameDocumentActivity instance,
      RenameDocumentViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Plain reference assignment with no checks; calling it again replaces the slice the activity
   * held before.
   */
  public static void injectStateViewSlice(RenameDocumentActivity instance,
      StateViewSlice stateViewSlice) {
    instance.stateViewSlice = stateViewSlice;
  }
}
