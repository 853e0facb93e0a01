/*
 * Declares the server's endpoints for Retrofit, each returning an RxJava 1 Observable that sends
 * its request only when subscribed. RestRequest.run subscribes to the Observable it is given on an
 * I/O thread and turns failures into RetrofitException. Bodies given as Map<String, Object> are
 * serialized by whatever converter the Retrofit instance is built with.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.model.repo.BootRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo;
import com.dordavel.channel.plugin.android.model.repo.ReadAllRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo;
import com.dordavel.channel.plugin.android.model.repo.UserRepo;
import com.dordavel.channel.plugin.android.model.rest.Language;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** The messaging server's REST API (paths relative to the api_endpoint). */
public interface RestApi {

    /**
     * The plugin key fills the path segment, which Retrofit URL-encodes by default.
     */
    @POST("front/v1/plugins/{pluginKey}/boot")
    Observable<BootRepo> boot(@Path("pluginKey") String pluginKey, @Body Map<String, Object> body);

    @GET("front/v1/available-languages")
    Observable<List<Language>> getAvailableLanguages();

    @PATCH("front/v1/me")
    Observable<UserRepo> updateUser(@Body Map<String, Object> fields);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null page sends no page
     * parameter at all.
     */
    @GET("front/v1/channels/{channelId}/lounge")
    Observable<LoungeRepo> getLounge(@Path("channelId") String channelId, @Query("page") String page);

    /**
     * Retrofit repeats the key for each list element, e.g. types a and b become types=a&types=b.
     */
    @GET("front/v1/channels/{channelId}/lounge-media")
    Observable<LoungeMediaRepo> getLoungeMedia(@Path("channelId") String channelId, @Query("types") List<String> types);

    @GET("front/v1/app-messengers/{name}/connect")
    Observable<MessengerConnectRepo> getMessengerConnect(@Path("name") String name);

    /**
     * since is dropped from the URL when null, while limit, a primitive int, is always sent.
     */
    @GET("front/v1/user-chats")
    Observable<UserChatsRepo> getUserChats(
            @Query("sortOrder") String sortOrder,
            @Query("since") String since,
            @Query("limit") int limit);

    @POST("front/v1/user-chats")
    Observable<UserChatRepo> createUserChat();

    @GET("front/v1/user-chats/{chatId}")
    Observable<UserChatRepo> getUserChat(@Path("chatId") String chatId);

    /**
     * The body type is Void, so subscribers learn only whether the call succeeded.
     */
    @DELETE("front/v1/user-chats/{chatId}")
    Observable<Void> leaveUserChat(@Path("chatId") String chatId);

    @PUT("front/v1/user-chats/read-all")
    Observable<ReadAllRepo> readAll();

    /**
     * Shares its result type with readAll although it targets a single chat.
     */
    @PUT("front/v1/user-chats/{chatId}/read")
    Observable<ReadAllRepo> read(@Path("chatId") String chatId);

    /**
     * Pages the same way as getUserChats: a null since is omitted from the query.
     */
    @GET("front/v1/user-chats/{chatId}/messages")
    Observable<MessagesRepo> getMessages(
            @Path("chatId") String chatId,
            @Query("since") String since,
            @Query("limit") int limit);

    @POST("front/v1/user-chats/{chatId}/messages")
    Observable<MessageRepo> sendMessage(@Path("chatId") String chatId, @Body Map<String, Object> body);

    /** A file message: parts "requestId" and "file" (its name and content type with its bytes). */
    @Multipart
    @POST("front/v1/user-chats/{chatId}/messages/file")
    Observable<MessageRepo> sendFile(
            @Path("chatId") String chatId,
            @Part MultipartBody.Part requestId,
            @Part MultipartBody.Part file);
}
