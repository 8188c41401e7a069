/*
 * Supplies the objects that live for one signed-in user's session: a per-user Realm configuration
 * and its schema migration, an authenticated OkHttp client that feeds a Retrofit instance and the
 * API interfaces built from it, paged LiveData lists for roles and bulletins, analytics wrappers,
 * and schedule and user-detail bindings. The session token, base URL and user flow into the client
 * headers, the Retrofit base URL and the Realm file name. Both API interfaces built here share one
 * client, so their calls carry the same headers. The client reports 401, 5xx and network failures
 * into LiveData and Rx subjects it is given, so other code can react without handling each call.
 * Several methods just hand back an injected implementation so callers can depend on its
 * interface.
 */
package com.obvivo.valvotra.di;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.analytics.FirebaseAnalyticsImpl;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.ChatPersistenceManager;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.schedule.cache.ShiftsCacheImpl;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache;
import com.obvivo.valvotra.schedule.data.repository.ScheduleDataRepository;
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCase;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCaseImpl;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepository;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepsitoryImpl;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import io.realm.CompactOnLaunchCallback;
import io.realm.DefaultCompactOnLaunchCallback;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import javax.inject.Named;

import kotlin.jvm.JvmStatic;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public
class UserModule {

    /**
     * Only when this is true does provideOkHttpClient add full-body HTTP logging; being static, it
     * is shared by every instance of this module.
     */
    private static boolean DEBUG;
    /**
     * One compaction callback shared by every Realm configuration built here; Realm consults it
     * when the file is opened to decide whether to compact it.
     */
    private static CompactOnLaunchCallback compactOnLaunchCallback = new DefaultCompactOnLaunchCallback();

    /**
     * Upgrades a stored Realm one version at a time toward the 38 set in
     * provideRealmConfiguration. The steps are separate if blocks, not else-if, and each raises
     * oldVersion, so a file at 30 runs steps 30, 31 and so on through 37 in one call. A version
     * below 11 only has its data cleared; it matches none of the later steps, so no schema change
     * is made for it. Most steps skip their change when a class they need is absent but still
     * advance the version.
     */
    private RealmMigration realmMigration = ((realm, oldVersion, newVersion) -> {
        if (oldVersion < 11) {
            realm.deleteAll();
        }
        // From 11 the outcome depends on LinkPreview: if it exists only its id field is dropped;
        // if not, it is created with four string fields and linked from DirectMessageLog when that
        // class exists. Either way the version then lands on 13.
        if (oldVersion == 11) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema linkPreviewSchema = schema.get("LinkPreview");
            if (linkPreviewSchema != null) {
                linkPreviewSchema.removeField("id");
            } else {
                // If linkpreview never existed before, create schema
                RealmObjectSchema lassoLinkPreviewSchema = schema.create("LinkPreview")
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("imageUrl", String.class)
                        .addField("finalUrl", String.class);

                RealmObjectSchema directMessageLogSchema = schema.get("DirectMessageLog");
                if (directMessageLogSchema != null) {
                    directMessageLogSchema.addRealmObjectField("linkPreview",
                            lassoLinkPreviewSchema);
                }
            }
            // The "id" removal of version 12 is already done here, so that step is skipped
            oldVersion += 2;
        }
        // Reached only when the stored version is exactly 12, because the step for 11 jumps
        // straight to 13.
        if (oldVersion == 12){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema linkPreviewSchema = schema.get("LinkPreview");
            if (linkPreviewSchema != null) {
                linkPreviewSchema.removeField("id");
            }
            oldVersion++;
        }
        // Replaces Channel's single lastMessage link with a list of Message objects; both classes
        // must exist or only the version moves on.
        if (oldVersion == 13){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            RealmObjectSchema messageSchema = schema.get("Message");
            if (channelSchema != null && messageSchema != null) {
                channelSchema.removeField("lastMessage");
                channelSchema.addRealmListField("recentMessages", messageSchema);
            }
            oldVersion++;
        }
        // Integer.class makes lastMessagePk a nullable integer, so existing channels are left with
        // no value.
        if (oldVersion == 14){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            if (channelSchema != null) {
                channelSchema.addField("lastMessagePk", Integer.class);
            }
            oldVersion++;
        }
        if (oldVersion == 15){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("read", Boolean.class);
            }
            oldVersion++;
        }
        // Renaming keeps the stored message lists, which removing the field and adding a new one
        // would lose.
        if (oldVersion == 16){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            if (channelSchema != null) {
                channelSchema.renameField("recentMessages", "messages");
            }
            oldVersion++;
        }
        // LinkPreview is either already present or was created by the step for 11, so Message can
        // link to it here.
        if (oldVersion == 17){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            RealmObjectSchema linkPreviewSchema = schema.get("LinkPreview");
            if (linkPreviewSchema != null && messageSchema != null) {
                messageSchema.addRealmObjectField("linkPreview", linkPreviewSchema);
            }
            oldVersion++;
        }
        if (oldVersion == 18){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema linkPreview = schema.get("LinkPreview");
            if (linkPreview != null) {
                linkPreview.addField("mimeType", String.class);
            }
            oldVersion++;
        }
        // Attachment is created without checking whether it exists, so this step needs a file that
        // has no Attachment class yet; uid is added before it is made the primary key.
        if (oldVersion == 19){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema attachment = schema.create("Attachment");
            attachment.addField("status", String.class);
            attachment.addField("uid", String.class);
            attachment.addPrimaryKey("uid");
            attachment.addField("fileType", String.class);
            attachment.addField("fileFullUrl", String.class);
            attachment.addField("description", String.class);
            attachment.addField("thumbImageUrl", String.class);
            attachment.addField("created", Date.class);
            attachment.addField("fileSubtype", String.class);
            attachment.addField("title", String.class);
            attachment.addField("path", String.class);
            attachment.addField("originalFile", String.class);
            oldVersion++;
        }
        // Links each Message to one Attachment, created by the step for 19, and adds a nullable
        // amends counter; neither field is added if either class is missing.
        if (oldVersion == 20){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            RealmObjectSchema attachmentSchema = schema.get("Attachment");
            if (messageSchema != null && attachmentSchema != null) {
                messageSchema.addRealmObjectField("attachment", attachmentSchema);
                messageSchema.addField("amends", Integer.class);
            }
            oldVersion++;
        }
        if (oldVersion == 21){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("status", String.class);
            }
            oldVersion++;
        }
        if (oldVersion == 22){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            if (channelSchema != null) {
                channelSchema.addField("team", Integer.class);
                channelSchema.addField("bulletin", Integer.class);
            }
            oldVersion++;
        }
        if (oldVersion == 23){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("dateSent", Date.class);
            }
            oldVersion++;
        }
        // MessageMedia is always created, but Message only gains its media list when Message
        // exists.
        if (oldVersion == 24){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema mediaSchema = schema.create("MessageMedia");
            mediaSchema.addField("url", String.class);
            mediaSchema.addField("serviceName", String.class);
            mediaSchema.addField("serviceUrl", String.class);
            mediaSchema.addField("serviceIcon", String.class);
            mediaSchema.addField("title", String.class);
            mediaSchema.addField("titleUrl", String.class);
            mediaSchema.addField("description", String.class);
            mediaSchema.addField("image", String.class);
            mediaSchema.addField("width", Integer.class);
            mediaSchema.addField("height", Integer.class);
            mediaSchema.addField("mediaType", String.class);
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addRealmListField("media", mediaSchema);
            }
            oldVersion++;
        }
        // boolean.class, unlike the boxed types used elsewhere, makes participantRead a required
        // field that cannot hold null.
        if (oldVersion == 25){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("participantRead", boolean.class);
            }
            oldVersion++;
        }
        if (oldVersion == 26){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            if (channelSchema != null) {
                channelSchema.addField("description", String.class);
            }
            oldVersion++;
        }
        if (oldVersion == 27){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema channelSchema = schema.get("Channel");
            if (channelSchema != null) {
                channelSchema.removeField("users");
            }
            oldVersion++;
        }
        // Version 28 needs no schema change and only advances to 29.
        if (oldVersion == 28){
            oldVersion++;
        }
        // All of these classes are created only when Message exists: Option has required text and
        // action strings plus an optional Postback link, Payload holds a list of Options, and
        // Message gets one Payload link.
        if (oldVersion == 29){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                RealmObjectSchema payloadSchema = schema.create("Payload")
                        .addField("inputType", String.class);
                RealmObjectSchema postbackSchema = schema.create("Postback")
                        .addField("body", String.class)
                        .addField("biscuit", String.class);
                RealmObjectSchema optionsSchema = schema.create("Option")
                        .addField("text", String.class, FieldAttribute.REQUIRED)
                        .addField("action", String.class, FieldAttribute.REQUIRED)
                        .addRealmObjectField("postback", postbackSchema);
                payloadSchema.addRealmListField("options", optionsSchema);
                messageSchema.addRealmObjectField("payload", payloadSchema);
            }
            oldVersion++;
        }
        if (oldVersion == 30){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("biscuit", String.class);
            }
            oldVersion++;
        }
        // User is dropped if present and rebuilt with an integer primary key id, so any stored
        // User rows are lost before Message gains its sender link.
        if (oldVersion == 31){
            RealmSchema schema = realm.getSchema();

            if (schema.get("User") != null) {
                schema.remove("User");
            }

            RealmObjectSchema messageSchema = schema.get("Message");
            RealmObjectSchema userSchema = schema.create("User")
                    .addField("id", Integer.class)
                    .addPrimaryKey("id")
                    .addField("uid", String.class)
                    .addField("username", String.class)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("jobTitle", String.class)
                    .addField("smallAvatarFullUrl", String.class);
            if (messageSchema != null && userSchema != null) {
                messageSchema.addRealmObjectField("sender", userSchema);
            }
            oldVersion++;
        }

        // ReactionSet is always created; Payload, which exists only if the step for 29 found
        // Message, gains the reaction link and fields only when present.
        if (oldVersion == 32){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema payloadSchema = schema.get("Payload");
            RealmObjectSchema reactionSetSchema = schema.create("ReactionSet")
                    .addField("love", Integer.class)
                    .addField("yes", Integer.class)
                    .addField("lol", Integer.class)
                    .addField("mad", Integer.class)
                    .addField("huh", Integer.class);

            if (payloadSchema != null && reactionSetSchema != null) {
                payloadSchema.addRealmObjectField("reactionSet", reactionSetSchema);
                payloadSchema.addField("reactionDefault", String.class);
                payloadSchema.addField("reactionYou", String.class);
                payloadSchema.addField("reactionDisplay", Boolean.class);
            }
            oldVersion++;
        }
        // Here a missing Attachment throws IllegalStateException instead of being skipped, which
        // fails the migration and so the opening of the Realm.
        if (oldVersion == 33){
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema attachmentSchema = schema.get("Attachment");
            if (attachmentSchema == null) {
                throw new IllegalStateException();
            }

            attachmentSchema.addField("id", Integer.class);
            oldVersion++;
        }
        if (oldVersion == 34) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");
            if (messageSchema != null) {
                messageSchema.addField("timeModified", Double.class);
            }
            oldVersion++;
        }
        // Clears every stored object but keeps the schema, then goes on to the remaining steps.
        if (oldVersion == 35){
            realm.deleteAll();
            oldVersion++;
        }
        if (oldVersion == 36) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema messageSchema = schema.get("Message");

            if (messageSchema != null) {
                messageSchema.addField("attachmentUri", String.class);
            }

            oldVersion++;
        }

        // Final step: it throws like the step for 33 when Attachment is missing, and it leaves
        // oldVersion as it is since no step follows. Adding a step for 38 would need an increment
        // here and a higher schemaVersion in provideRealmConfiguration.
        if (oldVersion == 37) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema attachmentSchema = schema.get("Attachment");

            if (attachmentSchema == null) {
                throw new IllegalStateException();
            }

            attachmentSchema.addField("width", Integer.class);
            attachmentSchema.addField("height", Integer.class);
        }
    });

    /**
     * Roles load 30 per page with 60 on the first load; with placeholders off, the list grows only
     * as pages arrive instead of being sized to the full count with empty slots.
     */
    @Provides
    @PerUserSession
    LiveData<PagedList<Role>> provideItemList(RoleDataSourceFactory roleDataSourceFactory) {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder().setPageSize(30).setInitialLoadSizeHint(60).setEnablePlaceholders(false).build();

        return new LivePagedListBuilder<>(roleDataSourceFactory, pagedListConfig).build();
    }

    @Provides
    @PerUserSession
    RealmConfiguration provideRealmConfiguration(final User user, @Named("baseUrl") String baseUrl, RealmMigration realmMigration) {

        // Each user and backend gets its own Realm file. Example: user 42 on a URL containing
        // "dev" gives "42.dev.valvotra.messages.v2"; on any other non-staging URL it gives
        // "42.valvotra.messages.v2". The "dev" check is a plain substring match and runs first, so a
        // URL that matches both gets ".dev".
        String authority = "";
        if (baseUrl.contains("dev")) {
            authority = ".dev";
        } else if (baseUrl.contains("staging.")) {
            authority = ".staging";
        }

        String realmName = user.getId().toString() + authority + ".valvotra.messages.v2";
        // The schema version must sit one above the last migration step: a file stored at 37 runs
        // the final step and opens as 38.
        return new RealmConfiguration.Builder()
                .name(realmName)
                .schemaVersion(38)
                .migration(realmMigration)
                .compactOnLaunch(compactOnLaunchCallback)
                .build();
    }

    /**
     * Returns the migration held in realmMigration, the same object on every call.
     */
    @Provides
    @PerUserSession
    RealmMigration provideRealmMigration() {
        return realmMigration;
    }

    /**
     * One auth flag per session, starting with no value; the HTTP client posts false into it
     * whenever a response is 401.
     */
    @Provides
    @PerUserSession
    @Named("authLiveData")
    MutableLiveData<Boolean> provideAuthLiveData() {
        return new MutableLiveData<>();
    }

    /**
     * A new holder with no value; this class creates it but never sets it.
     */
    @Provides
    @PerUserSession
    @Named("visibleConversationLiveData")
    MutableLiveData<Integer> provideVisibleConversationLiveData() {
        return new MutableLiveData<>();
    }

    /**
     * Builds the session client in three layers: auth and app headers on every request, status and
     * network-failure reporting, and body logging when DEBUG is true.
     */
    @Provides
    @PerUserSession
    OkHttpClient provideOkHttpClient (@Named("token") String token,
                                     @Named("serverUnavailableLiveData") MutableLiveData<Boolean> serverUnavailableLiveData,
                                     @Named("authLiveData") MutableLiveData<Boolean> authLiveData,
                                     @Named("timeOutLiveData") Subject<Exception> timeoutSubject,
                                     @Named("httpErrorSubject") Subject<Response> errorSubject,
                                     @Named("headerAppId") String lassoAppId) {

        // The session token goes after the Token scheme word, so a token abc is sent as "Token
        // abc".
        final String lassoToken = "Token " + token;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Added first, so it runs before the status and logging interceptors; header() replaces
        // any header of the same name instead of adding a second, and the original method and body
        // are carried over unchanged.
        clientBuilder.addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("App-Version", "Android 1.9.29-repfirst")
                    .header("Accept", "application/json; version=1.0")
                    .header("X-Valvotra-AppID", lassoAppId)
                    .method(original.method(), original.body())
                    .header("Authorization", lassoToken);

            Request request = requestBuilder.build();
            return chain.proceed(request);
        });

        // Redirects are followed, including ones that switch between http and https.
        clientBuilder.followRedirects(true);
        clientBuilder.followSslRedirects(true);
        // Reports outcomes without changing them: each response is returned as it came. Timeout
        // and unknown-host failures go to timeoutSubject and are then rethrown, so the caller's
        // request still fails. Subjects receive these on the OkHttp thread that ran the call.
        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            try{
                Response response = chain.proceed(request);
                // postValue is used because this runs on OkHttp's worker threads. It posts false
                // only on a 401; other codes post nothing, so a later answer cannot replace a 401
                // that is not yet delivered.
                if (response.code() == 401) {
                    authLiveData.postValue(false);
                }
                // Every 5xx goes to errorSubject, and only 503 also raises the server-unavailable
                // flag: a 502 reaches errorSubject alone, a 503 reaches both.
                if (response.code() >= 500) {
                    if (response.code() == 503) {
                        serverUnavailableLiveData.postValue(true);
                    }
                    errorSubject.onNext(response);
                }
                return response;
            }catch (SocketTimeoutException | UnknownHostException ste) {
                timeoutSubject.onNext(ste);
                throw ste;
            }
        });
        // Added last, so the logged requests already carry the headers set above, including
        // Authorization.
        if (DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }

        return clientBuilder.build();
    }

    /**
     * Both API interfaces are created from the same session Retrofit, so they share its base URL,
     * converters and client.
     */
    @Provides
    @PerUserSession
    ObvivoApiInterface provideObvivoApiInterface(Retrofit obvivoRetrofit) {
        return obvivoRetrofit.create(ObvivoApiInterface.class);
    }

    @Provides
    @PerUserSession
    ChatApi provideChatApi(Retrofit obvivoRetrofit) {
        return obvivoRetrofit.create(ChatApi.class);
    }

    /**
     * Gson converts bodies, and the RxJava2 adapter lets interface methods return Rx types; the
     * session client gives every call the auth headers and status reporting.
     */
    @Provides
    @PerUserSession
    Retrofit provideRetrofit(@Named("baseUrl") String baseUrl, Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @PerUserSession
    @NonNull
    LassoChatService provideLassoChatService(ValvotraApp valvotraApp,
                                             ChatApi chatApi,
                                             ChatPersistenceManager chatPersistenceManager,
                                             AttachmentHandler attachmentHandler) {
        // Each service gets a new CompositeDisposable of its own for its subscriptions.
        return new LassoChatService(chatApi, chatPersistenceManager, attachmentHandler, new CompositeDisposable());
    }

    @Provides
    @PerUserSession
    EventBus provideEventBus() {
        // Returns the process-wide default bus, so every session shares one instance whatever this
        // scope is.
        return EventBus.getDefault();
    }

    @Provides
    @JvmStatic
    @PerUserSession
    ScheduleDataBase providesDataBase(Application app, User user) {
        // The database comes from the companion's getInstance for this application and user.
        return ScheduleDataBase.Companion.getInstance(app, user);
    }

    /**
     * Sent bulletins load eight at a time, the first load included, with no placeholders.
     */
    @Provides
    @PerUserSession
    @Named("sent")
    LiveData<PagedList<Bulletin>> provideSentItemList(SentBulletinDataSourceFactory roleDataSourceFactory) {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder().setPageSize(8).setInitialLoadSizeHint(8).setEnablePlaceholders(false).build();

        return new LivePagedListBuilder<>(roleDataSourceFactory, pagedListConfig).build();
    }

    /**
     * Same paging as the sent list, but fed by the viewed-bulletin data source.
     */
    @Provides
    @PerUserSession
    @Named("viewed")
    LiveData<PagedList<Bulletin>> provideViewedItemList(ViewedBulletinDataSourceFactory roleDataSourceFactory) {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder().setPageSize(8).setInitialLoadSizeHint(8).setEnablePlaceholders(false).build();

        return new LivePagedListBuilder<>(roleDataSourceFactory, pagedListConfig).build();
    }

    /**
     * Unlike the sent and viewed lists this binding has no session scope, so each injection runs
     * this method again and gets a new LiveData.
     */
    @Provides
    @Named("new")
    LiveData<PagedList<Bulletin>> provideNewItemList(NewBulletinDataSourceFactory roleDataSourceFactory) {
        PagedList.Config pagedListConfig =
                new PagedList.Config.Builder().setPageSize(8).setInitialLoadSizeHint(8).setEnablePlaceholders(false).build();

        return new LivePagedListBuilder<>(roleDataSourceFactory, pagedListConfig).build();
    }

    @Provides
    @PerUserSession
    ValvotraAnalytics provideValvotraAnalytics(AnalyticsInterface ai) {
        // Wraps the AnalyticsInterface bound by provideAnalyticsInterface.
        return new ValvotraAnalytics(ai);
    }

    @Provides
    @PerUserSession
    AnalyticsInterface provideAnalyticsInterface(ValvotraApp app, User user) {
        // Pairs the app's FirebaseAnalytics instance with the session user.
        return new FirebaseAnalyticsImpl(FirebaseAnalytics.getInstance(app), user);
    }

    @Provides
    @PerUserSession
    @Named("authToken")
    String provideAuthToken(@Named("token") String token) {
        // Exposes the raw session token under the authToken name, without the Token prefix that
        // the HTTP client adds.
        return token;
    }

    @Provides
    GetUserDetailUseCase provideGetUserDetailUseCase(GetUserDetailUseCaseImpl useCase) {
        return useCase;
    }

    @Provides
    @PerUserSession
    ScheduleCache provideScheduleCache(ShiftsCacheImpl impl) {
        return impl;
    }

    @Provides
    @PerUserSession
    ScheduleRemote provideScheduleRemote(ScheduleRemoteImpl remote) {
        return remote;
    }

    @Provides
    @PerUserSession
    ScheduleRepository provideScheduleRepo(ScheduleDataRepository repo) {
        return repo;
    }

    @Provides
    PostOnboardingStartUseCase provideStartOnboardingUseCase(PostOnboardingStartUseCaseImpl usecase) {
        return usecase;
    }

    @Provides
    UserDetailRepository provideUserDetailRepo(UserDetailRepsitoryImpl repo) {
        return repo;
    }

}
