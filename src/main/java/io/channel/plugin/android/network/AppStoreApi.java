/*
 * Declares the Retrofit endpoints for the app store: listing a channel's apps, calling an app
 * command, and fetching auto-complete choices for a command. Each method is a Kotlin suspend
 * function seen from Java, so it takes a Continuation and returns Object, and has to be called
 * from a coroutine.
 */
package io.channel.plugin.android.network;

import io.channel.plugin.android.model.api.Action;
import io.channel.plugin.android.model.request_body.CallCommandAutoCompleteRequestBody;
import io.channel.plugin.android.model.request_body.CallCommandRequestBody;
import io.channel.plugin.android.model.response.AppsResponse;
import io.channel.plugin.android.model.response.ChoicesResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface AppStoreApi {

  @GET("/front/v1/channels/{channelId}/apps")
  Object awaitGetApps(
      @Path("channelId") String channelId,
      Continuation<? super AppsResponse> continuation
  );

  @PUT("/front/v1/channels/{channelId}/apps/{appId}/commands/{name}")
  Object awaitCallCommand(
      @Path("channelId") String channelId,
      @Path("appId") String appId,
      @Path("name") String name,
      @Body CallCommandRequestBody body,
      Continuation<? super Action> continuation
  );

  /**
   * Uses the command call's path with an auto-complete suffix, and answers with choices rather
   * than an Action.
   */
  @PUT("/front/v1/channels/{channelId}/apps/{appId}/commands/{name}/auto-complete")
  Object awaitCallCommandAutoComplete(
      @Path("channelId") String channelId,
      @Path("appId") String appId,
      @Path("name") String name,
      @Body CallCommandAutoCompleteRequestBody body,
      Continuation<? super ChoicesResponse> continuation
  );
}
