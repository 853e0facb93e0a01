package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * The channel (the business the user talks to): its look, its operating state and which ways of
 * contact it offers.
 */
data class Channel(
    override val id: String = "",
    override val name: String? = null,
    override val avatarUrl: String? = null,
    @SerializedName("color")
    private val colorCode: String? = null,
    val brightness: Double = 0.0,
    val coverImageUrl: String? = null,
    val coverImageColor: String? = null,
    @get:JvmName("isHideAppMessenger")
    val hideAppMessenger: Boolean = false,
    @get:JvmName("isInOperation")
    val inOperation: Boolean = false,
    val awayOption: String? = null,
    val expectedResponseDelay: String? = null,
    val showOperatorProfile: Boolean? = null,
    val phoneNumber: String? = null,
    private val homepageUrl: String? = null,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    private val followUpAskName: Boolean = false,
    val nextOperatingAt: Long? = null,
    val welcomeMessage: String? = null,
    val timeZone: String? = null,
    val operationTimes: List<String>? = null,
    val holidays: List<String>? = null,
) : Entity, ProfileEntity {

    /** The channel colour as ARGB ("#RRGGBB" from the server). */
    val color: Int
        get() = colorCode?.let { android.graphics.Color.parseColor(it) } ?: android.graphics.Color.GRAY

    /** Follow-up contact is collected by text message or e-mail. */
    fun isFollowUpActive(): Boolean = followUpTexting || followUpEmail

    fun getFollowUpAskName(): Boolean = followUpAskName

    fun getHomepageUrl(): String? = homepageUrl
}
