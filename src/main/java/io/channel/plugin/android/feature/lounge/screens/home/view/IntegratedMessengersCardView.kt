/*
 * Builds a card of messenger and contact buttons, with a "more" button that opens a bottom sheet
 * listing every contact. The first setContacts rebuilds the buttons from a list and one
 * OnIntegrationClickListener. The second adapts three separate lambdas into that listener and
 * delegates to the first.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewIntegratedMessengerCardBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog

class IntegratedMessengersCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewIntegratedMessengerCardBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewIntegratedMessengerCardBinding {
        return ChViewIntegratedMessengerCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContacts(
        contacts: List<Contact>,
        contactClickListener: OnIntegrationClickListener
    ) {
        // Clearing first makes repeated calls replace the buttons instead of appending to them.
        binding.chLayoutIntegratedMessengersContainer.removeAllViews()
        // With more than three contacts only two are shown, the rest behind the "more" button
        val needToShowMoreButton = contacts.size > 3
        // Examples: 3 contacts show all 3 and no more button. 5 contacts show the first 2 plus the
        // more button.
        val contactsToShow = contacts.take(if (needToShowMoreButton) 2 else contacts.size)

        contactsToShow.map {
            LoungeAppButtonView(context, it, contactClickListener)
        }.forEach {
            binding.chLayoutIntegratedMessengersContainer.addView(it)
        }

        // Visible exactly when needToShowMoreButton is true.
        binding.chButtonIntegratedMessengersMore.visibility = if (contacts.size > 3) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Set even when the button is hidden. The dialog gets the full list, so the contacts shown
        // on the card appear in it again.
        binding.chButtonIntegratedMessengersMore.setOnClickListener {
            AppMessengerBottomSheetDialog(
                context,
                contactClickListener,
                contacts
            ).show()
        }
    }

    /**
     * Each interface callback forwards its argument unchanged to the matching lambda. The link URL
     * may be null, while number and name are non-null.
     */
    fun setContacts(
        contacts: List<Contact>,
        onLinkClickListener: (String?) -> Unit,
        onCallClickListener: (String) -> Unit,
        onMessengerClickListener: (String) -> Unit
    ) {
        setContacts(
            contacts = contacts,
            contactClickListener = object : OnIntegrationClickListener {
                override fun onLinkClick(url: String?) {
                    onLinkClickListener(url)
                }

                override fun onCallClick(number: String) {
                    onCallClickListener(number)
                }

                override fun onMessengerClick(name: String) {
                    onMessengerClickListener(name)
                }
            }
        )
    }
}
