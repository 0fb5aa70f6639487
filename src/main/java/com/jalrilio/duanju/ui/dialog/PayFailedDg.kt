package com.jalrilio.duanju.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalrilio.duanju.databinding.DgPayFailedBinding
import com.jalrilio.duanju.other.setFunnelClickListener

/**
 * Shown when a payment could not be confirmed. [onChoice] gets 0 for "send feedback" and 1 for
 * "check again", after the dialog has closed; the close icon only closes it.
 */
class PayFailedDg(context: Context, private val onChoice: (Int) -> Unit) : Dialog(context) {

    private val binding = DgPayFailedBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // The layout draws its own rounded background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.closeImage.setFunnelClickListener { dismiss() }
        binding.feedbackText.setFunnelClickListener { choose(0) }
        binding.requeryText.setFunnelClickListener { choose(1) }
    }

    private fun choose(index: Int) {
        dismiss()
        onChoice(index)
    }
}
