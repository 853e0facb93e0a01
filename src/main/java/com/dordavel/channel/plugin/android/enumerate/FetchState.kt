/*
 * Progress of a fetch: still loading, ended in failure, or finished.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class FetchState {
    LOADING,
    FAILED,
    COMPLETE,
}
