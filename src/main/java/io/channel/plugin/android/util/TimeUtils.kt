package io.channel.plugin.android.util

import android.content.Context
import android.text.format.DateUtils

import com.dordavel.channel.plugin.android.open.option.Language

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time texts of the SDK's screens, and the server's clock.
 */
object TimeUtils {

    @JvmStatic
    fun syncServerTime(serverTime: Long) {
        com.dordavel.channel.plugin.android.util.TimeUtils.syncServerTime(serverTime)
    }

    @JvmStatic
    fun getCurrentTime(): Long = com.dordavel.channel.plugin.android.util.TimeUtils.getCurrentTime()

    /** Seconds since the epoch, on the server's clock. */
    @JvmStatic
    fun getCurrentTimestamp(): Long = getCurrentTime() / 1000L

    /**
     * When the channel operates next: "HH:mm" (or "h:mm a") today, with the weekday on another day.
     */
    @JvmStatic
    fun formatOperationTime(
        context: Context,
        language: Language?,
        is24HourFormat: Boolean,
        operationTimeMillis: Long,
    ): String {
        val locale = language?.let { Locale(it.toString()) } ?: Locale.getDefault()
        val time = if (is24HourFormat) "HH:mm" else "h:mm a"
        val pattern = if (DateUtils.isToday(operationTimeMillis)) time else "EEE $time"
        return SimpleDateFormat(pattern, locale).format(Date(operationTimeMillis))
    }

    /**
     * A message time in a chat list: the time of day for today, else the date.
     */
    @JvmStatic
    fun formatRelativeDatetime(context: Context, timestamp: Long, language: Language?): String {
        if (timestamp <= 0L) return ""
        val locale = language?.let { Locale(it.toString()) } ?: Locale.getDefault()
        val pattern = if (DateUtils.isToday(timestamp)) "HH:mm" else "yyyy-MM-dd"
        return SimpleDateFormat(pattern, locale).format(Date(timestamp))
    }
}
