package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds an intent for another screen or a link, then starts it. */
public class IntentUtils {

    /**
     * The builder starts nothing until startActivity() is called.
     */
    public static IntentBuilder setNextActivity(Context context, Class<? extends Activity> activity) {
        return new IntentBuilder(context, new Intent(context, activity));
    }

    /**
     * When no app handles the URL, startActivity() throws ActivityNotFoundException to the caller.
     */
    public static IntentBuilder setUrl(Context context, String url) {
        return new IntentBuilder(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static class IntentBuilder {

        private final Context context;
        private final Intent intent;

        IntentBuilder(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        /** Starts it; from a context that is no activity, in a new task. */
        public void startActivity() {
            // Without this flag, starting from an application or service context throws. Adding it
            // twice has no further effect.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
