package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dordavel.channel.plugin.android.enumerate.LinkType;

/**
 * Hands links over to other apps.
 */
public class Executor {

    /**
     * Opens the url in the app that views it (the browser); throws when there is none.
     */
    public static void openExternalBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity needs a new task, or Android
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // ActivityNotFoundException reaches the caller when no app handles the URL.
        context.startActivity(intent);
    }

    /** Whether the device can place phone calls. */
    public static boolean canCall(Context context) {
        // This checks only the telephony feature; a missing dialer is handled in openCall.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Opens the dialer with the number. */
    public static void openCall(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // With no app to dial, the call is ignored and nothing is shown.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no dialer
        }
    }

    /** Opens a link of a message where its type leads (a url: the browser). */
    public static void executeLinkAction(Context context, String link, LinkType type) {
        // Any other link type does nothing here.
        if (type == LinkType.URL) openExternalBrowser(context, link);
    }
}
