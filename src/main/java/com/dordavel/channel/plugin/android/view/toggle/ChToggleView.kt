package com.dordavel.channel.plugin.android.view.toggle

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

/**
 * Labelled on/off switch. setChecked(checked, byUser = false) changes it from code, and the value
 * listener is told whether the change came from the user.
 */
class ChToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {

    /**
     * True except during setChecked(…, byUser = false), so taps and direct isChecked writes count
     * as the user's.
     */
    private var changedByUser = true

    fun setChecked(checked: Boolean, byUser: Boolean) {
        changedByUser = byUser
        try {
            // The listener runs inside this assignment, and only when the value actually changes.
            isChecked = checked
        } finally {
            // Reset in finally, so a throwing listener cannot leave later changes marked as not by
            // the user.
            changedByUser = true
        }
    }

    fun setOnCheckedValueChangedListener(listener: (view: ChToggleView, isChecked: Boolean, changedByUser: Boolean) -> Unit) {
        setOnCheckedChangeListener { _, isChecked -> listener(this, isChecked, changedByUser) }
    }
}
