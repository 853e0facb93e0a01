/*
 * Bottom sheet dialog whose addContentView replaces its content with the given view through
 * setContentView.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.content.Context
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet whose content is one view.
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    fun addContentView(view: View) {
        setContentView(view)
    }
}
