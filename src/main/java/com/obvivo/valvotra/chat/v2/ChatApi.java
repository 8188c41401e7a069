/*
 * Declares the chat HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation that turns each annotated method into a request against its configured base URL.
 * Most calls return RxJava Single or Observable streams, while the paging and ping methods return
 * Call objects the caller must execute or enqueue. Methods wrapped in Response hand back the HTTP
 * status and error body even for non-2xx codes. The bare types instead signal an error on
 * unsuccessful responses.
 */
package com.obvivo.valvotra.chat.v2;

import androidx.annotation.NonNull;

import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.api.teams.GroupChannelUsersListRequestBody;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.ChannelNotifyRequestBody;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.chat.v2.api.MessageSendRequestBody;
import com.obvivo.valvotra.chat.v2.api.UserReaction;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChatApi {

    /**
     * Uses the same path as getRecentChannels but never sends a since filter, and the whole
     * Response is emitted through an Observable.
     */
    @GET("/chat/channels/recent")
    Observable<Response<List<Channel>>> getAllChannels();

    @GET("/chat/channels/recent")
    Single<List<Channel>> getRecentChannels(@Query("since_message_pk") Integer since_message_pk);

    @GET
    Call<List<Channel>> channelsNextPage(@Url @NonNull String nextChannelUrl);

    @GET("/chat/channels/{id}")
    Single<Channel> getChatChannelDetails(@Path("id") Integer id);

    @PUT("/chat/channels/{id}")
    @FormUrlEncoded
    Single<Channel> updateChannelName(@Path("id") int id, @Field("title") String title);

    /**
     * Either bound may be null, and Retrofit then omits that query parameter.
     */
    @GET("/chat/channels/{id}/messages")
    Single<List<Message>> getMessages(@Path("id") int id, @Query("from") Integer msgPk, @Query("to") Integer to);

    @GET("/api/users/{user}")
    Single<Response<User>> getUser(@Path("user") String userId);

    /**
     * The overloads are chosen by argument type: a String goes to /api/users/ and an int goes to
     * /api/user-ids/.
     */
    @GET("/api/user-ids/{id}")
    Single<Response<User>> getUser(@Path("id") int id);

    @POST("/chat/messages/{id}/read")
    Observable<Response<Void>> setMessageRead(@Path("id") int id);

    @POST(("/chat/messages/{id}/report"))
    Single<Response<Message>> reportMessage(@Path("id") int id);

    @DELETE("/chat/messages/{id}")
    Single<Message> deleteMessage(@Path("id") int id);

    @FormUrlEncoded
    @POST("/chat/messages/{id}/react")
    Single<Response<Message>> reactToMessage(@Path("id") int id, @Field("reaction") @NonNull String reaction);

    @GET("/chat/messages/{id}/reactions")
    Single<Response<List<UserReaction>>> getReactions(@Path("id") Integer msgId, @Query("reaction") String reaction);

    @GET
    Single<Response<List<UserReaction>>> getReactionsNextPage(@Url @NonNull String nextPageUrl);

    @FormUrlEncoded
    @POST("/chat/messages/{id}/unreact")
    Single<Response<Message>> unreactToMessage(@Path("id") int id, @Field("reaction") @NonNull String reaction);

    /**
     * The request body is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST("/chat/channels/{id}/messages")
    Single<Message> sendMessage(@Path("id") int id, @Body MessageSendRequestBody content);

    @POST("/chat/channels/{id}/archive")
    Single<Response<Void>> archiveChannel(@Path("id") Integer id);

    @POST("/chat/channels/{id}/toggle_notify")
    Single<Response<Channel>> toggleNotifications(@Path("id") int id, @Body
        ChannelNotifyRequestBody content);
    
    @POST("/chat/channels/{id}/users")
    Single<Response<List<User>>> addChannelUsers(@Path("id") Integer channelId, @Body GroupChannelUsersListRequestBody inChannelUsersListRequestBody);

    /**
     * Two overloads post to the same path. This one sends a converted body, while the next sends
     * form fields, where Retrofit omits any null field so callers can pass only the user, bulletin
     * or team they have.
     */
    @POST("/chat/channels")
    Single<Channel> createChannel(@Body GroupChannelUsersListRequestBody body);
    @FormUrlEncoded
    @POST("/chat/channels")
    Single<Channel> createChannel(@Field("user") Integer userId, @Field("bulletin") Integer commentPk, @Field("team") Integer teamId);

    /**
     * The boolean is sent as the form value true or false.
     */
    @FormUrlEncoded
    @POST(("/chat/channels/{id}/typing"))
    Single<Response<Void>> setTyping(@Path("id") int channelId, @Field("is_typing") boolean typing);

    @POST(("/chat/channels/ping"))
    Call<Void> ping();

    @GET("/chat/channels/{id}/users")
    Single<Response<List<User>>> getChannelUsers(@Path("id") int channelId);
    
    /**
     * Both path segments are filled, so this removes one user from one channel.
     */
    @DELETE("/chat/channels/{id}/users/{user}")
    Single<Response<List<User>>> deleteChannelUser(@Path("id") int channelId, @Path("user") int userId);
    
    @DELETE("/chat/channels/{id}")
    Single<Response<Void>> deleteChannel(@Path("id") Integer channelId);

}
