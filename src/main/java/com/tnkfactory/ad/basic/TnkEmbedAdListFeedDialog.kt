/*
 * A full-screen, untitled dialog that inflates the popup layout passed to its constructor and
 * holds the given TnkOfferwall, doing nothing further once its view exists.
 */
package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkOfferwall

internal class TnkEmbedAdListFeedDialog(
    val tnkOfferwall: TnkOfferwall
) : DialogFragment(R.layout.com_tnk_offerwall_extra_list_popup) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in `onCreate`, before the dialog is built, so the style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.tnk_full_screen_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
