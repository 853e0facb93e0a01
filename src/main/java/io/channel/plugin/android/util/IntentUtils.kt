package io.channel.plugin.android.util

import android.content.Intent
import android.os.Build

import java.io.Serializable

/**
 * Reads a Serializable extra, using the typed API on Android 13 (API 33) and later.
 */
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and later the typed call returns null when the extra is not of type T,
        // matching the safe cast below.
        getSerializableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }
