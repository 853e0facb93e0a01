package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public class UriUtils {

    public static boolean isIntentUri(@Nullable String uri) {
        // Case-sensitive prefix test only; the rest of the URI is not checked.
        return uri != null && uri.startsWith("intent:");
    }

    /**
     * For an intent URI whose app is missing: opens its browser fallback url, else the store page of
     * its package. False when the intent names neither or nothing can open them.
     */
    public static boolean doFallBack(Activity activity, @Nullable Intent intent) {
        if (intent == null) {
            return false;
        }
        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
        Uri uri = fallbackUrl != null
                ? Uri.parse(fallbackUrl)
                : intent.getPackage() != null ? Uri.parse("market://details?id=" + intent.getPackage()) : null;
        if (uri == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
