/*
 * Renders the settings screen header from a State snapshot. Both kinds show an avatar and a name.
 * A channel adds a clickable homepage link; a user adds contact details, a prompt when none exist,
 * and an edit button that opens the follow-up contact settings screen. setState sets the same four
 * views, including their visibility, in either branch, so calling it again with the other State
 * subtype replaces the earlier layout rather than adding to it. State is a sealed class, so the
 * when over it needs no else branch.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSettingsHeaderBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.setBold
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec

internal class SettingsHeaderView : BaseView<ChPluginViewSettingsHeaderBinding> {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr,
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChPluginViewSettingsHeaderBinding {
        return ChPluginViewSettingsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Common fields are applied first; the User branch may then hide the name or set its text and
     * boldness again, overriding these defaults.
     */
    fun setState(state: State) = with(binding) {
        chAvatarSettingsHeader.set(state.profile)
        chTextSettingsHeaderName.text = state.name
        chTextSettingsHeaderName.setTextColor(
            ColorSpec.Semantic(R.color.ch_txt_black_darkest),
        )
        chTextSettingsHeaderName.setBold(true)

        when (state) {
            is State.Channel -> {
                chTextSettingsHeaderName.visibility = View.VISIBLE
                chLayoutSettingsHeaderUserDescription.visibility = View.GONE
                chButtonSettingsHeaderEdit.visibility = View.GONE
                chTextSettingsHeaderDescription.apply {
                    // Null and empty URLs both hide the link, so a blank homepage never shows as
                    // an empty clickable line.
                    if (state.homepageUrl.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        text = state.homepageUrl
                        // The click handler captures this state's homepageUrl, which the else
                        // branch has already checked is non-empty.
                        setOnClickListener {
                            IntentUtils.setUrl(this@SettingsHeaderView.context, state.homepageUrl).startActivity()
                        }
                    }
                }
            }
            is State.User -> {
                if (state.showName) {
                    chTextSettingsHeaderName.visibility = View.VISIBLE
                    chTextSettingsHeaderName.setTextSpec(TextSpec.Plain(state.name))
                    // Bold only when there is a name, so a null or empty name is not rendered bold
                    // after the common setup made it bold.
                    chTextSettingsHeaderName.setBold(state.name.isNullOrEmpty().not())
                } else {
                    chTextSettingsHeaderName.visibility = View.GONE
                }
                chTextSettingsHeaderDescription.apply {
                    // Exactly one of this prompt and the contact layout below is visible. With
                    // neither a mobile number nor an email, hasContact is false, the prompt shows
                    // the translated contact text and the layout hides.
                    when (state.hasContact) {
                        false -> {
                            visibility = View.VISIBLE
                            text = "ch.contact".translate(this@SettingsHeaderView.context)
                        }
                        true -> {
                            visibility = View.GONE
                        }
                    }
                }
                chLayoutSettingsHeaderUserDescription.apply {
                    when (state.hasContact) {
                        true -> {
                            visibility = View.VISIBLE
                            chTextSettingsHeaderMobileNumber.apply {
                                // Each contact line hides on its own when its value is null; an
                                // empty string still shows a visible, empty line.
                                if (state.mobileNumber == null) {
                                    visibility = View.GONE
                                } else {
                                    visibility = View.VISIBLE
                                    text = ParseUtils.formatPhoneNumber(
                                        this@SettingsHeaderView.context,
                                        state.mobileNumber,
                                    )
                                }
                            }
                            chTextSettingsHeaderEmail.apply {
                                if (state.email == null) {
                                    visibility = View.GONE
                                } else {
                                    visibility = View.VISIBLE
                                    text = state.email
                                }
                            }
                            chImageSettingsHeaderBullet.apply {
                                // The bullet separates the two lines, so it shows only when both
                                // are present. With only an email, the mobile line and the bullet
                                // hide and the email shows alone.
                                if (state.mobileNumber == null || state.email == null) {
                                    visibility = View.GONE
                                } else {
                                    visibility = View.VISIBLE
                                }
                            }
                        }
                        false -> {
                            visibility = View.GONE
                        }
                    }
                }
                chButtonSettingsHeaderEdit.apply {
                    // The edit button appears only while allQualified is false; tapping it opens
                    // the follow-up contact settings activity.
                    when (state.allQualified) {
                        false -> {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                IntentUtils.setNextActivity(
                                    this@SettingsHeaderView.context,
                                    FollowUpContactSettingsActivity::class.java,
                                ).startActivity()
                            }
                        }
                        true -> {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot passed to setState. Name and profile are shared, while each subtype carries only
     * the fields its branch reads.
     */
    sealed class State(
        val name: String?,
        val profile: ProfileEntity,
    ) {
        class Channel(name: String?, profile: ProfileEntity, val homepageUrl: String?) :
            State(name, profile)

        class User(
            name: String?,
            profile: ProfileEntity,
            val mobileNumber: String?,
            val email: String?,
            val allQualified: Boolean,
            val showName: Boolean,
        ) : State(name, profile) {
            /**
             * Computed once at construction from the two contact fields; true if either is
             * non-null, even when that value is empty.
             */
            val hasContact: Boolean = mobileNumber != null || email != null
        }
    }
}
