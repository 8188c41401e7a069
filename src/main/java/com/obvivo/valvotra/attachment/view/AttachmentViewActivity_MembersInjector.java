/*
 * Dagger members injector that fills every @Inject field of AttachmentViewActivity, including the
 * fields declared on ValvotraBaseActivity. It keeps one provider per injected value and resolves
 * them in a fixed order inside injectMembers. Base-class values go through the static setters of
 * ValvotraBaseActivity_MembersInjector before this activity's four own fields are set. The API
 * interface provider is called twice, once per field, so whether both fields hold the same
 * instance depends on how that binding is scoped. The static inject methods write the fields
 * directly, which relies on those fields being package-visible.
 */
package com.obvivo.valvotra.attachment.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

public final class AttachmentViewActivity_MembersInjector implements MembersInjector<AttachmentViewActivity> {
  /**
   * The eight providers from here down to the HTTP error subject feed only the base-class fields.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  /**
   * One provider serves two fields: the base class's ObvivoApiInterface and this activity's
   * apiInterface.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  /**
   * Providers for this activity's own fields, apart from the shared API interface above.
   */
  private final Provider<UserSession> userSessionProvider;

  private final Provider<AttachmentHandler> attachmentHandlerProvider;

  private final Provider<ValvotraPrintManager> printManagerProvider;

  /**
   * The parameter order must match the order used by create and its callers. Three providers share
   * the MutableLiveData<Boolean> type, so swapping two of them would still compile and would
   * silently cross the wiring.
   */
  public AttachmentViewActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<ValvotraPrintManager> printManagerProvider) {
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
    this.attachmentHandlerProvider = attachmentHandlerProvider;
    this.printManagerProvider = printManagerProvider;
  }

  /**
   * Static entry point for the component; it only forwards its arguments to the constructor in the
   * same order.
   */
  public static MembersInjector<AttachmentViewActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<ValvotraPrintManager> printManagerProvider) {
    return new AttachmentViewActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, apiInterfaceAndObvivoApiInterfaceProvider, userSessionProvider, attachmentHandlerProvider, printManagerProvider);
  }

  @Override
  public void injectMembers(AttachmentViewActivity instance) {
    // Base-class fields are set through ValvotraBaseActivity_MembersInjector rather than written
    // here.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // The base API field is filled from the same provider that also supplies apiInterface below.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    // Each get happens at injection time, so every injected activity receives whatever the binding
    // supplies at that moment.
    injectUserSession(instance, userSessionProvider.get());
    injectAttachmentHandler(instance, attachmentHandlerProvider.get());
    // Second get on the shared provider; with an unscoped binding this field would hold a
    // different instance from the base-class one.
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }

  /**
   * Each static setter just assigns its field and overwrites any earlier value; the setters can be
   * called without an injector instance.
   */
  public static void injectUserSession(AttachmentViewActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectAttachmentHandler(AttachmentViewActivity instance,
      AttachmentHandler attachmentHandler) {
    instance.attachmentHandler = attachmentHandler;
  }

  public static void injectApiInterface(AttachmentViewActivity instance,
      ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectPrintManager(AttachmentViewActivity instance,
      ValvotraPrintManager printManager) {
    instance.printManager = printManager;
  }
}
