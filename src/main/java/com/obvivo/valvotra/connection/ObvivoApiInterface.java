/*
 * Declares the Retrofit endpoints the app calls, covering the current user, bulletins, teams and
 * roles, user lookup, drawers and documents, schedule and on-duty state. Retrofit builds the
 * implementation. Paths that begin with a slash resolve against the host of the base URL, while
 * @Url parameters and absolute annotation URLs replace it. Methods returning Single<Response<T>>
 * hand every HTTP status to the caller, whereas Single<T>, Completable and Single<ResponseBody>
 * turn non-2xx replies into errors. Call methods run only when executed or enqueued; Rx methods
 * issue their request on each subscription.
 */
package com.obvivo.valvotra.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.Availability;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.BulletinRequestBody;
import com.obvivo.valvotra.api.BulletinRespond;
import com.obvivo.valvotra.api.BulletinResponse;
import com.obvivo.valvotra.api.BulletinUpdateRequestBody;
import com.obvivo.valvotra.api.DocumentDto;
import com.obvivo.valvotra.api.DrawerDto;
import com.obvivo.valvotra.api.FeedbackStatus;
import com.obvivo.valvotra.api.Health;
import com.obvivo.valvotra.api.OnDutyRequest;
import com.obvivo.valvotra.api.OnDutyTerms;
import com.obvivo.valvotra.api.Roles;
import com.obvivo.valvotra.api.Teams;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.api.UserBulletinResponse;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.api.Users;
import com.obvivo.valvotra.api.teams.TeamCollection;
import com.obvivo.valvotra.chat.v2.api.WatchWord;
import com.obvivo.valvotra.schedule.remote.model.PunchModel;
import com.obvivo.valvotra.schedule.remote.model.ScheduleModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ObvivoApiInterface {
    String FEED_SENT = "sent";
    String FEED_RECEIVED = "received";

    /**
     * Sends no body, so the caller learns the outcome only from the status of the wrapped
     * Response.
     */
    @POST ("/api/users/me/onboard")
    @NonNull
    Single<Response<ResponseBody>> userOnboard();

    @GET("/api/users/me")
    Single<Response<User>> getMeRx();

    /**
     * Same request as getMeRx, but as a Call the caller must enqueue or execute; ObvivoService
     * uses this one to fill its cached profile.
     */
    @GET("/api/users/me")
    Call<User> getMe();

    /**
     * Sends only the fcm_registration_id field to the same PUT that putMe uses.
     */
    @FormUrlEncoded
    @PUT("/api/users/me")
    Single<Response<User>> putDeviceTokenRx(@Field("fcm_registration_id") String deviceToken);

    /**
     * Call form of putDeviceTokenRx, enqueued by ObvivoService.sendDeviceToken.
     */
    @FormUrlEncoded
    @PUT("/api/users/me")
    Call<User> putDeviceToken(@Field("fcm_registration_id") String deviceToken);

    /**
     * Retrofit omits null arguments from the form body, so a caller can send just a subset of
     * fields; ObvivoService passes null for is_active and client_reference.
     */
    @FormUrlEncoded
    @PUT("/api/users/me")
    Call<User> putMe(@Field("is_active") Integer is_active,
                     @Field("email") String email,
                     @Field("password") String password,
                     @Field("first_name") String firstName,
                     @Field("last_name") String lastName,
                     @Field("phone") String phone,
                     @Field("client_reference") String orgID,
                     @Field("job_title") String jobTitle,
                     @Field("hired") String hiredDate,
                     @Field("born") String bornDate,
                     @Field("gender") String gender,
                     @Field("small_avatar_url") String avatarImageSmall,
                     @Field("large_avatar_url") String avatarImageLarge);

    /**
     * The fixed version=2 query stays in the URL and feed is appended to it; a null feed is left
     * out.
     */
    @GET("/api/bulletins?version=2")
    Single<Response<BulletinResponse>> getMessages(@Nullable @Query("feed")String feed);

    /**
     * Adds a cursor for paging; a null cursor is dropped, which gives the same URL as the
     * one-argument overload.
     */
    @GET("/api/bulletins?version=2")
    Single<Response<BulletinResponse>> getMessages(@Nullable @Query(value = "feed") String feed,
                                                   @Nullable @Query(value = "cursor") String cursor);

    @GET("/api/bulletins/{id}")
    Single<Response<Bulletin>> getBulletin(@Path("id") int id);

    /**
     * Returns the Teams body directly, so a non-2xx reply reaches the subscriber as an error
     * rather than as a Response.
     */
    @GET("/api/users/me/teams")
    Single<Teams> getTeamsObservable(@Query(value = "type") String type);

    @POST("/api/bulletins")
    Single<Response<BulletinRequestBody>> postBulletin(@Body BulletinRequestBody body);

    @PATCH("/api/bulletins/{id}")
    Single<Response<Bulletin>> updateBulletin(@Path("id") int id, @Body BulletinUpdateRequestBody body);

    /**
     * Completes on a 2xx reply and ignores any body; respondToMessage posts to the same endpoint
     * through a Call.
     */
    @FormUrlEncoded
    @POST("/api/bulletins/{id}/responses")
    Completable acknowledgeBulletin(@Path("id") int bulletinId, @Field("option") int option);

    @Deprecated
    @FormUrlEncoded
    @POST("/api/bulletins/{id}/responses")
    Call<BulletinRespond> respondToMessage(@Path("id") int messageId, @Field("option") int response);

    @FormUrlEncoded
    @POST("/api/users/send_feedback")
    Call<FeedbackStatus> sendFeedback(@Field("message") String msg);

    @GET("/api/users/availability")
    Single<Availability> getEmailAvailability(@Query("email") String email);

    @GET("/api/userroles/pending")
    Single<List<UserRoleRequest>> getPendingUserRoleRequests();

    // get a list of user role requests that have been declined
    @GET("/api/userroles/rejected")
    Single<List<UserRoleRequest>> getRejectedUserRoleRequests();

    // approving or denying role request
    @FormUrlEncoded
    @POST("/api/userroles/{id}/approve")
    Single<UserRoleRequest> respondToUserRoleRequest(@Path("id") Integer roleRequestId, @Field("approve") String approve);

    @GET("/api/teams/my_org")
    Single<Response<Teams>> getTeamList();

    /**
     * Both page and search are boxed, so either one is dropped from the query when null.
     */
    @GET("/api/teams/my_org")
    Single<Response<Teams>> getTeamList(@Query("page") Integer page,
                                        @Nullable @Query("search") String entire_name);

    /**
     * A null page omits the parameter; getUserListForTeam passes null for the first request and
     * then 2 up to the page count.
     */
    @GET("/api/teams/{id}/users")
    Single<Response<Users>> getTeamMemberListRx(@Path("id") Integer teamId, @Query("page") Integer page);

    @GET("/api/roles")
    Single<Response<Roles>> getRoleList(@Query("page") Integer page);

    @GET("/api/roles/{id}/users")
    Single<Response<Users>> getRoleMemberList(@Path("id") Integer roleId);

    /**
     * Paged form that getUserListForRole uses for every page after the first.
     */
    @GET("/api/roles/{id}/users")
    Single<Response<Users>> getRoleMemberList(@Path("id") Integer roleId, @Query("page") Integer page);

    @POST("/api/users/{user}/call")
    @NonNull
    Single<Response<ResponseBody>> callUser(@Path("user") @NonNull String userId);

    @GET("/api/users/{user}")
    Single<Response<User>> getUser(@Path("user") String userId);

    /**
     * Looks a user up by numeric id under a separate path; the String overload uses
     * /api/users/{user} instead.
     */
    @GET("/api/user-ids/{id}")
    Single<Response<User>> getUser(@Path("id") int id);

    @GET
    @NonNull
    Single<Response<List<User>>> getUsersNextPage(@Url @NonNull String url);

    /**
     * Boxed filters that are null are left out of the query; the primitive exclude_current is
     * always sent, as true or false.
     */
    @GET("/api/users")
    Single<Response<List<User>>> getUsers(@Query("search") String search,
            @Query("team") Integer team,
            @Query("role") Integer role,
            @Query("channel") Integer channel,
            @Query("exclude_current") boolean excludeCurrentUser);

    /**
     * Uses the same endpoint as getUsers, but filters only by channel.
     */
    @GET("/api/users")
    Single<Response<List<User>>> getChannelUsers(@Query("channel") Integer channelId,
                                                         @Query("exclude_current") boolean excludeCurrentUser);

    @Multipart
    @PUT("/api/users/me/picture")
    Single<Response<User>> putPicture(@Part MultipartBody.Part pictureFile);

    /**
     * Sends only the file's metadata as form fields, with no file bytes.
     */
    @FormUrlEncoded
    @POST("/api/attachments")
    Single<Response<Attachment>> postAttachment(@Field("file_size") Integer filesize,
                                                @Field("file_type") String type,
                                                @Field("file_subtype") String subtype,
                                                @Field("width") Integer width,
                                                @Field("height") Integer height);

    @GET("/api/bulletins/{id}/users")
    Single<Response<List<UserBulletinResponse>>> getBulletinResponses(@Path("id") Integer id);

    /**
     * Follows a next-page URL for getBulletinResponses; the given URL replaces the base URL.
     */
    @GET
    Single<Response<List<UserBulletinResponse>>> getBulletinResponsesNextPage(@Url @NonNull String url);

    @GET("/api/drawers")
    @NonNull
    Single<Response<List<DrawerDto>>> getDrawers();

    /**
     * Every filter is nullable and omitted when null, so passing all nulls yields the same request
     * as the no-argument overload.
     */
    @GET("/api/drawers")
    @NonNull
    Single<Response<List<DrawerDto>>> getDrawers(
            @Nullable @Query("has_attachment") Integer hasAttachment,
            @Nullable @Query("can_edit") Boolean canEdit,
            @Nullable @Query("search") String search
    );

    @GET
    @NonNull
    Single<Response<List<DrawerDto>>> getDrawers(@Url @NonNull String url);

    /**
     * per_page, sort, search and drawer are each dropped from the query when null.
     */
    @GET("/api/drawer-items")
    @NonNull
    Single<Response<List<DocumentDto>>> getDrawerItems(
            @Nullable @Query("per_page") Integer perPage,
            @Nullable @Query("sort") String sort,
            @Nullable @Query("search") String search,
            @Nullable @Query("drawer") Integer drawerId
    );

    @GET
    @NonNull
    Single<Response<List<DocumentDto>>> getDrawerItemsUrl(@Url @NonNull String url);

    /**
     * A null title is left out of the form, while drawer and attachment are required ids.
     */
    @FormUrlEncoded
    @POST("/api/drawer-items")
    @NonNull
    Completable addAttachmentToDrawer(
            @Nullable @Field("title") String title,
            @NonNull @Field("drawer") Integer drawerId,
            @NonNull @Field("attachment") Integer attachmentId
    );

    @FormUrlEncoded
    @PATCH("/api/drawer-items/{id}")
    @NonNull
    Completable renameDocument(
            @NonNull @Path("id") Integer docId,
            @Nullable @Field("title") String title
    );

    @DELETE("/api/drawer-items/{id}")
    @NonNull
    Completable deleteDocumentFromDrawer(
            @NonNull @Path("id") Integer docId
    );

    /**
     * The absolute URL in the annotation overrides the base URL.
     */
    @GET("https://app.example/503")
    @NonNull
    Completable test503();

    /**
     * The caller supplies the full health URL, which replaces the base URL; the status stays
     * readable in the Response.
     */
    @GET
    @NonNull
    Single<Response<Health>> checkHealth(@Url @NonNull String url);

    @DELETE("/api/bulletins/{id}")
    Completable deleteBulletin(@Path("id") int id);

    @POST("/api/bulletins/{id}/renotify")
    Completable renotifyBulletin(@Path("id") int id);

    /**
     * Uses an absolute URL, so this request ignores the base URL.
     */
    @GET("https://app.example/bots/watch-words/")
    @NonNull
    Single<Response<List<WatchWord>>> getWatchWords();

    @GET("/api/users/me/team_collections")
    Single<Response<List<TeamCollection>>> getTeamCollections();

    /**
     * Returns the raw body without a Response wrapper, so a failed deauthorization surfaces as an
     * error.
     */
    @FormUrlEncoded
    @POST("/api/users/me/deauthorize")
    Single<ResponseBody> deauthorizeMe(@Field("fcm_registration_id") String deviceToken);

    /**
     * The version=3 query is fixed in the path.
     */
    @GET("/api/schedule?version=3")
    @NonNull
    Single<Response<ScheduleModel>> getSchedule();

    @POST("/api/schedule/punch")
    @NonNull
    Single<Response<PunchModel>> postPunch(@Body PunchModel model);

    @GET("/api/users/me/on-duty-terms")
    @NonNull
    Single<Response<OnDutyTerms>> getOnDutyTerms();

    /**
     * Response<Void> discards the body and keeps only the status and headers.
     */
    @POST("/api/users/me/on-duty")
    @NonNull
    Single<Response<Void>> setOnDuty(@Body OnDutyRequest request);
}
