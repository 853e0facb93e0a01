package com.dordavel.channel.plugin.android.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dordavel.channel.plugin.android.ChannelIO;

public class ClipboardUtils {

    /**
     * Puts the text on the clipboard; false when the SDK has no context or no clipboard service.
     */
    public static boolean copyToClipBoard(String text) {
        Context context = ChannelIO.getAppContext();
        // The app context is null before the SDK is set up, and getSystemService may also return
        // null.
        ClipboardManager clipboard = context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // "text" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
