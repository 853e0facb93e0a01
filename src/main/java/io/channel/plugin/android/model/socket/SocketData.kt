package io.channel.plugin.android.model.socket

/** What a socket event carries. */
internal interface SocketData
