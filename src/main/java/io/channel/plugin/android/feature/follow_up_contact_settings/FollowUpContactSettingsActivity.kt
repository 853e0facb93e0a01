/*
 * Builds an edit screen from the current user and channel. It shows the user's stored mobile
 * number and e-mail, and hides each pair of rows when the channel turns that follow-up off. On
 * save it sends the trimmed edited values of only the visible fields to Api.updateUser. The save
 * button stays disabled while the request runs. On error the button comes back with an error text,
 * and on success the activity finishes.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import android.os.Bundle
import android.view.View
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityFollowUpContactSettingsBinding
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.extension.translate

/**
 * Edits the user's follow-up contact (the mobile number and e-mail the channel follows up on, as
 * its settings ask) and saves the changed values to the server.
 */
internal class FollowUpContactSettingsActivity : BaseActivity<ChPluginActivityFollowUpContactSettingsBinding>() {

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        val user = UserStore.get().user.get() ?: return false
        val channel = ChannelStore.get().channelState.get()

        binding.chGnbFollowUpContactSettings.apply {
            setTitleKey("ch.follow_up_contact.title")
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener { finish() }
        }
        val mobileNumber = user.getProfileValue("mobileNumber")?.toString()
        val email = user.getProfileValue("email")?.toString()
        // With no channel loaded both fields show; a loaded channel with followUpTexting false
        // hides the mobile rows.
        val showMobileNumber = channel?.followUpTexting ?: true
        val showEmail = channel?.followUpEmail ?: true
        binding.chItemFollowUpContactMobileNumber.apply {
            key = "ch.follow_up_contact.mobile_number".translate(context)
            value = mobileNumber
            visibility = if (showMobileNumber) View.VISIBLE else View.GONE
        }
        binding.chEditFollowUpContactMobileNumber.apply {
            setText(mobileNumber)
            visibility = if (showMobileNumber) View.VISIBLE else View.GONE
        }
        binding.chItemFollowUpContactEmail.apply {
            key = "ch.follow_up_contact.email".translate(context)
            value = email
            visibility = if (showEmail) View.VISIBLE else View.GONE
        }
        binding.chEditFollowUpContactEmail.apply {
            setText(email)
            visibility = if (showEmail) View.VISIBLE else View.GONE
        }
        binding.chButtonFollowUpContactSave.text = "ch.follow_up_contact.save".translate(this)
        binding.chButtonFollowUpContactSave.setOnClickListener {
            // Hidden fields map to null and filterValues drops them, so the server only gets keys
            // the user could edit. For example, with e-mail off only mobileNumber is sent. A blank
            // visible field is sent as an empty string.
            save(mapOf(
                "mobileNumber" to binding.chEditFollowUpContactMobileNumber.text.toString().trim().takeIf { showMobileNumber },
                "email" to binding.chEditFollowUpContactEmail.text.toString().trim().takeIf { showEmail },
            ).filterValues { it != null })
        }
        return true
    }

    private fun save(fields: Map<String, String?>) {
        // Disabling the button stops a second tap from sending another update while this one is
        // pending; any earlier error text is hidden.
        binding.chButtonFollowUpContactSave.isEnabled = false
        binding.chTextFollowUpContactError.visibility = View.GONE
        Api.updateUser(fields)
            .onError {
                binding.chButtonFollowUpContactSave.isEnabled = true
                binding.chTextFollowUpContactError.visibility = View.VISIBLE
                binding.chTextFollowUpContactError.text = "ch.error.default.title".translate(this)
            }
            .call { finish() }
            .bind(this)
    }
}
