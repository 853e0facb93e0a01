package com.dordavel.channel.plugin.android.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Helpers for the addresses of the SDK's remote assets. */
public class AssetUtils {
    /** Encodes a name for a URL path or query (UTF-8; a space becomes %20). */
    public static String urlEncode(String value) {
        // URLEncoder writes a space as +; an input + was already turned into %2B, so only spaces
        // change, e.g. "a b" gives "a%20b".
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
