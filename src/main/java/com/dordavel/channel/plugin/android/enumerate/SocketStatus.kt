/*
 * Connection state of the socket: not connected, connecting, or ready.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class SocketStatus {
    DISCONNECTED,
    CONNECTING,
    READY,
}
