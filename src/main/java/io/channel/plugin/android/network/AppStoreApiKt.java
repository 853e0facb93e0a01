/*
 * Private string constants that match the path placeholder names of the app store endpoints.
 */
package io.channel.plugin.android.network;

public final class AppStoreApiKt {
    private static final String ChannelId = "channelId";
    private static final String AppId = "appId";
    private static final String Name = "name";
}
