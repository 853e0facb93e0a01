package com.dordavel.channel.plugin.android.util;

import java.text.DateFormat;
import java.util.Date;

/** The server's clock: the device clock corrected by the offset of the last server Date header. */
public class TimeUtils {

    /**
     * Zero until the first sync, so times are the device's own. Volatile so readers on other
     * threads see the latest value.
     */
    private static volatile long serverOffset = 0L;

    public static void syncServerTime(long serverTime) {
        // Server 10,500 against device 10,000 gives 500, which is added to every later reading.
        serverOffset = serverTime - System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() + serverOffset;
    }

    /** The time of day of the timestamp, in the device's short form. */
    public static String getTime(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}
