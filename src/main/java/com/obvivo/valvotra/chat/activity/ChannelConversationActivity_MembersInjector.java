/*
 * Sets the injected fields of a ChannelConversationActivity from ten providers kept since
 * construction. injectMembers asks each provider for one value in a fixed order and hands it to a
 * setter, with the base-class setters first and injectChatService last, so every dependency is set
 * once the call returns. The providers are read on every injection, so injecting two activities
 * calls get() on each provider twice. create is a static shorthand for the constructor and takes
 * the same arguments in the same order.
 */
package com.obvivo.valvotra.chat.activity;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills ChannelConversationActivity's injected fields. The first nine are fields of
 * ValvotraBaseActivity, set through that class's static injectors; only chatService is set here.
 */
public final class ChannelConversationActivity_MembersInjector implements MembersInjector<ChannelConversationActivity> {
    /**
     * Providers are stored unresolved; no value is fetched until injectMembers runs.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;
    private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;
    /**
     * Three of the providers share the type Provider<MutableLiveData<Boolean>>, so only their
     * position tells auth, maintenance mode and server-unavailable apart.
     */
    private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;
    private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;
    private final Provider<MutableLiveData<Integer>> visibleConversationProvider;
    /**
     * The two RxJava subjects differ only in element type, Exception for timeouts and okhttp
     * Response for HTTP errors; the activity gets whatever instance each provider returns.
     */
    private final Provider<Subject<Exception>> timeoutSubjectProvider;
    private final Provider<Subject<Response>> httpErrorSubjectProvider;
    private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;
    private final Provider<LassoChatService> chatServiceProvider;

    /**
     * The argument order must match create and the caller; swapping two of the Boolean live data
     * arguments still compiles but wires the activity to the wrong live data.
     */
    public ChannelConversationActivity_MembersInjector(
            Provider<Gson> gsonProvider,
            Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
            Provider<MutableLiveData<Boolean>> authLiveDataProvider,
            Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
            Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
            Provider<MutableLiveData<Integer>> visibleConversationProvider,
            Provider<Subject<Exception>> timeoutSubjectProvider,
            Provider<Subject<Response>> httpErrorSubjectProvider,
            Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
            Provider<LassoChatService> chatServiceProvider) {
        this.gsonProvider = gsonProvider;
        this.notificationLiveDataProvider = notificationLiveDataProvider;
        this.authLiveDataProvider = authLiveDataProvider;
        this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
        this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
        this.visibleConversationProvider = visibleConversationProvider;
        this.timeoutSubjectProvider = timeoutSubjectProvider;
        this.httpErrorSubjectProvider = httpErrorSubjectProvider;
        this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
        this.chatServiceProvider = chatServiceProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, passing every argument straight
     * through in the same order.
     */
    public static MembersInjector<ChannelConversationActivity> create(
            Provider<Gson> gsonProvider,
            Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
            Provider<MutableLiveData<Boolean>> authLiveDataProvider,
            Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
            Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
            Provider<MutableLiveData<Integer>> visibleConversationProvider,
            Provider<Subject<Exception>> timeoutSubjectProvider,
            Provider<Subject<Response>> httpErrorSubjectProvider,
            Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
            Provider<LassoChatService> chatServiceProvider) {
        return new ChannelConversationActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, chatServiceProvider);
    }

    @Override
    public void injectMembers(ChannelConversationActivity instance) {
        // The setters run in this order, so if a provider throws, every field set after that point
        // stays unset.
        ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
        // chatService is the one field declared on ChannelConversationActivity itself, so it goes
        // through this class's own setter.
        injectChatService(instance, chatServiceProvider.get());
    }

    /**
     * Writes the field directly, which requires chatService to be visible from this package; a
     * null argument is stored without any check.
     */
    public static void injectChatService(ChannelConversationActivity instance, LassoChatService chatService) {
        instance.chatService = chatService;
    }
}
