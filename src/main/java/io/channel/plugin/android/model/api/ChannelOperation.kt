/*
 * Gson model of a channel's holidays and whether today is one; every field may be null.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName

data class ChannelOperation(
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("holidays")
    val holidays: List<Holiday>?,
    @SerializedName("todayHoliday")
    val todayHoliday: Boolean?
)
