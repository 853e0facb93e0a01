/*
 * Renders a chat's response-status row in one of three forms. While in operation it shows the
 * expected delay with either an icon or up to three manager avatars. Out of operation it shows an
 * away, out-of-office or next-opening-time message. For Alf it shows a fixed line. Callers build a
 * State, usually through State.create from raw operation values, and pass it to setState. setState
 * rewrites only the child views its branch touches, so which branches return early decides which
 * views keep their previous settings.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.util.TimeUtils

internal class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewManagerWorkingStateBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewManagerWorkingStateBinding =
        ChViewManagerWorkingStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * IconType and Alf fall through to the last line, which hides the avatars. ManagersType and
     * OutOfOperation return before that line.
     */
    fun setState(state: State) {
        when (state) {
            is State.InOperation -> {
                binding.chLayoutInOperation.visibility = VISIBLE
                binding.chLayoutOutOfOperation.visibility = GONE

                // The delay text is set for both in-operation variants before the icon-or-avatars
                // choice is made.
                binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.shortKey)
                when (state) {
                    is State.InOperation.IconType -> {
                        binding.chIconInOperationState.visibility = VISIBLE
                        binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                    }

                    is State.InOperation.ManagersType -> {
                        // In this variant the avatars stand in for the icon. The icon is hidden,
                        // but its tint and image are still updated.
                        binding.chIconInOperationState.visibility = GONE
                        binding.chIconInOperationState.setTint(ColorSpec.Semantic(state.expectedResponseDelay.iconColorId))
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                        binding.chLayoutManagerAvatars.visibility = VISIBLE

                        // Three fixed avatar slots are filled from the first three profiles. A
                        // slot with no profile is hidden, and profiles after the third are not
                        // shown. For example, two profiles show the first and second slots and
                        // hide the third.
                        state.managerProfiles.getOrNull(0).let { managerProfile ->
                            binding.chBackgroundManagerWorkingStateFirst.also { iv ->
                                if (managerProfile == null) {
                                    iv.visibility = GONE
                                } else {
                                    iv.visibility = VISIBLE
                                    binding.chAvatarManagerWorkingStateFirst.set(managerProfile)
                                }
                            }
                        }
                        state.managerProfiles.getOrNull(1).let { managerProfile ->
                            binding.chBackgroundManagerWorkingStateSecond.also { iv ->
                                if (managerProfile == null) {
                                    iv.visibility = GONE
                                } else {
                                    iv.visibility = VISIBLE
                                    binding.chAvatarManagerWorkingStateSecond.set(managerProfile)
                                }
                            }
                        }
                        state.managerProfiles.getOrNull(2).let { managerProfile ->
                            binding.chBackgroundManagerWorkingStateThird.also { iv ->
                                if (managerProfile == null) {
                                    iv.visibility = GONE
                                } else {
                                    iv.visibility = VISIBLE
                                    binding.chAvatarManagerWorkingStateThird.set(managerProfile)
                                }
                            }
                        }
                        return
                    }
                }
            }

            is State.OutOfOperation -> {
                binding.chLayoutInOperation.visibility = GONE
                binding.chLayoutOutOfOperation.visibility = VISIBLE

                // OutOfOffice and AwayActive use the same error icon and differ only in their
                // translated text.
                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                // The next-opening time is formatted from its millisecond value, using the
                // language from SettingsStore and the device's 12- or 24-hour setting.
                binding.chTextOutOfOperationState.text = when (state) {
                    State.OutOfOperation.AwayActive -> translate("ch.response_status.away_active", context)
                    State.OutOfOperation.OutOfOffice -> translate("ch.response_status.out_of_office", context)
                    is State.OutOfOperation.NextOperationTime -> TimeUtils.formatOperationTime(
                        context = context,
                        language = SettingsStore.get().language.get(),
                        is24HourFormat = DateFormat.is24HourFormat(context),
                        operationTimeMillis = state.nextOperatingAt,
                    )
                }
                return
            }

            is State.Alf -> {
                // Alf sets only the in-operation icon and text. It leaves the visibility of the
                // in-operation and out-of-operation containers as it already was.
                binding.chIconInOperationState.visibility = VISIBLE
                binding.chIconInOperationState.setTint(ColorSpec.Semantic(R.color.ch_bgtxt_green_normal))
                binding.chIconInOperationState.setImageResource(R.drawable.ch_icon_lightning_filled)
                binding.chTextExpectedResponseDelay.setTextKey("ch.alf.now_operating")
            }
        }
        binding.chLayoutManagerAvatars.visibility = GONE
    }

    /**
     * Sealed, so the when expression that picks the out-of-operation text must cover every
     * OutOfOperation subtype.
     */
    sealed interface State {
        sealed class InOperation(val expectedResponseDelay: ExpectedResponseDelay) : State {
            class IconType(expectedResponseDelay: ExpectedResponseDelay) : InOperation(expectedResponseDelay)
            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>,
            ) : InOperation(expectedResponseDelay)
        }

        sealed class OutOfOperation(val iconResId: Int) : State {
            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)
            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
            data class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_clock)
        }

        object Alf : State

        companion object {
            /**
             * In operation, ManagersType is returned only when the operator list is non-empty,
             * showManagers is true and the delay is not Delayed. For example, two managers with a
             * non-Delayed delay give ManagersType, and the same input with Delayed gives IconType.
             * Out of operation, a known next opening time always produces NextOperationTime.
             * Otherwise, ACTIVE gives AwayActive, and DISABLED or HIDDEN give OutOfOffice.
             */
            fun create(
                showManagers: Boolean,
                isInOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operator: List<Manager>,
            ): State = when (isInOperation) {
                true -> if (operator.isNotEmpty() && showManagers && expectedResponseDelay != ExpectedResponseDelay.Delayed) {
                    // Operators are passed through unchanged as the profiles. setState shows at
                    // most the first three.
                    InOperation.ManagersType(
                        expectedResponseDelay = expectedResponseDelay,
                        managerProfiles = operator,
                    )
                } else {
                    InOperation.IconType(expectedResponseDelay)
                }

                // awayOption is consulted only when no next opening time is known.
                false -> if (nextOperatingAt == null) {
                    when (awayOption) {
                        AwayOption.ACTIVE -> OutOfOperation.AwayActive
                        AwayOption.DISABLED, AwayOption.HIDDEN -> OutOfOperation.OutOfOffice
                    }
                } else {
                    OutOfOperation.NextOperationTime(nextOperatingAt)
                }
            }
        }
    }
}
