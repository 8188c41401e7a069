/*
 * Fills the injectable fields of a DocumentSaveDrawersActivity from twelve providers. The
 * constructor and create only store the providers; nothing is resolved until injectMembers runs.
 * That method reads each provider once per call, writes nine base-class fields through
 * ValvotraBaseActivity_MembersInjector, and then writes the three activity fields through the
 * static inject methods here. Until injectMembers is called on an instance those fields stay
 * unset, and a repeated call overwrites them with whatever the providers return at that time.
 */
package com.obvivo.valvotra.dockdrawer.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DocumentSaveDrawersActivity_MembersInjector implements MembersInjector<DocumentSaveDrawersActivity> {
  // The first nine providers feed fields of ValvotraBaseActivity, and their order matches the base
  // injector calls in injectMembers.
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  // These three providers share the type MutableLiveData<Boolean>, so only their position tells
  // them apart; swapping the auth, maintenance-mode and server-unavailable arguments would still
  // compile and wire the wrong live data.
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  // The two Subject providers differ in element type, Exception versus okhttp3 Response, so unlike
  // the Boolean live data providers a swap between them fails to compile.
  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  // Providers for the three fields declared on DocumentSaveDrawersActivity itself, each written by
  // its own static inject method below.
  private final Provider<SaveDocumentViewModel> viewModelProvider;

  private final Provider<StateViewSlice> stateViewSliceProvider;

  private final Provider<AddItemListSlice> addItemListSliceProvider;

  public DocumentSaveDrawersActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SaveDocumentViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider,
      Provider<AddItemListSlice> addItemListSliceProvider) {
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
    this.addItemListSliceProvider = addItemListSliceProvider;
  }

  public static MembersInjector<DocumentSaveDrawersActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SaveDocumentViewModel> viewModelProvider,
      Provider<StateViewSlice> stateViewSliceProvider,
      Provider<AddItemListSlice> addItemListSliceProvider) {
    // Arguments go through in the constructor's order; because several share a type, that order
    // alone decides which object lands in which field.
    return new DocumentSaveDrawersActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, stateViewSliceProvider, addItemListSliceProvider);
  }

  @Override
  public void injectMembers(DocumentSaveDrawersActivity instance) {
    // The fields inherited from ValvotraBaseActivity are set first, through that class's own
    // injector. The fields declared on this activity are set after them.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The view model and slices are written only after every base field, so if any base provider
    // above throws, these three fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
    injectAddItemListSlice(instance, addItemListSliceProvider.get());
  }

  public static void injectViewModel(DocumentSaveDrawersActivity instance,
      SaveDocumentViewModel viewModel) {
    // Writes straight into the activity's field, which therefore must be reachable from this
    // package; any earlier value is replaced, and the method puts no check on null.
    instance.viewModel = viewModel;
  }

  public static void injectStateViewSlice(DocumentSaveDrawersActivity instance,
      StateViewSlice stateViewSlice) {
    // Same direct write for the state slice, usable on its own to set this one field without
    // running injectMembers.
    instance.stateViewSlice = stateViewSlice;
  }

  public static void injectAddItemListSlice(DocumentSaveDrawersActivity instance,
      AddItemListSlice addItemListSlice) {
    // Same pattern for the add-item list slice, the last field injectMembers sets.
    instance.addItemListSlice = addItemListSlice;
  }
}
