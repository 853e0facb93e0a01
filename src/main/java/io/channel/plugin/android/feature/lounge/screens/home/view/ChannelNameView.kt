/*
 * Shows the channel name in one of two layouts and keeps it in step with store-driven state. Type
 * picks the layout: Default shows the channel avatar and name, and EmptyCoverArea shows a plain
 * name in a Color theme. On attach, three selector bindings update the stored type and the
 * operation-time button state, or push operation times to both buttons. Every update to type or
 * state calls resolveTheme, which redraws the visible layout from the two fields.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChannelNameBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.selector.bindChannelNameViewType
import io.channel.plugin.android.selector.bindOperationTimeViewState
import io.channel.plugin.android.selector.bindOperationTimes
import io.channel.plugin.android.view.button.OperationTimeView

internal class ChannelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChannelNameBinding>(context, attrs, defStyleAttr) {
    /**
     * Used before any type is bound, so an unattached view shows the Default layout with an empty
     * profile.
     */
    companion object {
        private val DefaultType = Type.Default(
            channelProfile = object : ProfileEntity {
                // Both fields are null, so the name falls back to ResUtils.getUnknown and the
                // avatar is set with an empty profile.
                override val avatarUrl: String? = null
                override val name: String? = null
            }
        )
    }

    sealed class Type {
        data class Default(
            val channelProfile: ProfileEntity?,
        ) : Type()

        class EmptyCoverArea(
            val channelName: String,
            val themeColor: Color
        ) : Type()
    }

    /**
     * Each theme pairs a text color with the matching operation-time button color, so the name and
     * the button always switch together.
     */
    enum class Color(
        val textColorSpec: ColorSpec,
        val operationTimeViewColorType: OperationTimeView.ColorType
    ) {
        AbsoluteBlack(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteBlack
        ),
        AbsoluteWhite(
            textColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            operationTimeViewColorType = OperationTimeView.ColorType.AbsoluteWhite
        )
    }

    override val bindingLifecycle: BindingLifecycle = BindingLifecycle.VIEW

    override fun initBinding(): ChViewChannelNameBinding {
        return ChViewChannelNameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Read only by resolveTheme; change it only through the bindings or together with a
     * resolveTheme call.
     */
    private var type: Type = DefaultType
    private var operationTimeViewState: OperationTimeView.State = OperationTimeView.State.ShowingOperationTime

    /**
     * Shows exactly one of the two layouts and fills only the visible one.
     */
    private fun resolveTheme() {
        // Copying the mutable property into a local lets Kotlin smart-cast it in the when branches
        // below.
        val type = type
        when (type) {
            is Type.Default -> {
                binding.chLayoutDefaultType.visibility = View.VISIBLE
                binding.chLayoutEmptyCoverAreaType.visibility = View.GONE
                binding.chAvatarDefaultTypeChannelProfile.set(type.channelProfile)
                binding.chTextDefaultTypeChannelName.text = type.channelProfile?.name ?: ResUtils.getUnknown(context)
                // The Default layout always uses the Semantic color type and ignores Color themes.
                binding.chButtonDefaultTypeShowOperationTime.setColorType(
                    OperationTimeView.ColorType.Semantic
                )
                binding.chButtonDefaultTypeShowOperationTime.setState(operationTimeViewState)
            }
            is Type.EmptyCoverArea -> {
                binding.chLayoutDefaultType.visibility = View.GONE
                binding.chLayoutEmptyCoverAreaType.visibility = View.VISIBLE
                binding.chTextEmptyCoverAreaTypeChannelName.setTextColor(type.themeColor.textColorSpec)
                binding.chTextEmptyCoverAreaTypeChannelName.text = type.channelName
                binding.chButtonEmptyCoverAreaTypeShowOperationTime.setColorType(type.themeColor.operationTimeViewColorType)
                binding.chButtonEmptyCoverAreaTypeShowOperationTime.setState(operationTimeViewState)
            }
        }
    }

    /**
     * Bindings are created on each attach and tied to this view through bind(this).
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindOperationTimeViewState { state ->
            operationTimeViewState = state
            resolveTheme()
        }.bind(this)

        bindChannelNameViewType { type ->
            this.type = type
            resolveTheme()
        }.bind(this)

        // Times go to both buttons whatever the current type, so a later type switch shows current
        // times without waiting for this binding.
        bindOperationTimes { timeZone, operationTimes, holidayRanges ->
            binding.chButtonDefaultTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
            binding.chButtonEmptyCoverAreaTypeShowOperationTime.setOperationTimes(timeZone, operationTimes, holidayRanges)
        }.bind(this)

        // Renders the current fields even if no binding invokes its callback while binding.
        resolveTheme()
    }
}
