/*
 * Shows a bottom sheet that hands the given contacts and click listener to its integration view,
 * and closes when its own button is tapped.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private var binding: ChDialogBottomSheetAppMessengerBinding =
        ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        with(binding.chViewDialogAppMessengerIntegration) {
            // The listener is assigned before the list because a list setter that builds buttons,
            // as LoungeIntegrationView does, copies the listener only at that moment.
            itemClickListener = listener
            // A null list becomes empty, so no buttons are shown.
            appMessengers = items.orEmpty()
        }
        // cancel() also fires any cancel listener before the dialog is dismissed.
        binding.chButtonDialogAppMessenger.setOnClickListener { cancel() }
    }
}
