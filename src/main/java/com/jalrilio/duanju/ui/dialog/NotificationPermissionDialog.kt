package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalrilio.duanju.databinding.DgNotificationPermissionBinding
import com.jalrilio.duanju.other.AppUtils
import com.jalrilio.duanju.other.setFunnelClickListener

/**
 * Asks the user to turn notifications on; the button opens this app's notification settings.
 */
class NotificationPermissionDialog(context: Context) : Dialog(context) {

    private val binding = DgNotificationPermissionBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // The layout draws its own rounded background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.ivClose.setFunnelClickListener { dismiss() }
        binding.btnOpenNotification.setFunnelClickListener {
            AppUtils.openNotificationSettings(context)
            dismiss()
        }
    }
}
