/*
 * The invite link: the settings' invite-link row opens the invite-link dialog, which shows
 * the link the backend keeps for the user; copy puts it on the clipboard.
 */
package to.valreza.android.settings

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.link.ShareInviteLinkDialogFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class InviteLinkTest {
    @Test
    fun inviteRowShowsAndCopiesTheBackendsInviteLink() {
        val creator = SettingsFlow.signInCreator("invite-creator@example.test")
        // The link is seeded before the settings open, so the dialog's read finds it; its key is
        // the creator's uid followed by /app-one-link.
        BackendServer.shared().store.shareLinks[creator.uid + "/app-one-link"] = "https://invite.share.test/i/42"
        val settings = SettingsFlow.openCreatorSettings()
        val home = SettingsFlow.screenOf(settings)!!
        home.requireView().findViewById<View>(R.id.shareInviteLinkContainer).performClick()
        // The dialog is looked for among the settings home's child fragments, not the activity's,
        // and the wait ends only once its view exists.
        val dialog = awaitMain { home.childFragmentManager.fragments.filterIsInstance<ShareInviteLinkDialogFragment>().firstOrNull()?.view }
        // The wait ends only when the text starts with https, so any text shown before the link
        // arrives is never compared.
        val link = awaitMain { dialog.findViewById<TextView>(R.id.linkTextView).takeIf { it.text.startsWith("https") } }
        assertEquals("https://invite.share.test/i/42", link.text.toString())

        dialog.findViewById<View>(R.id.copyButton).performClick()
        // Lets work the copy click posted to the main looper run before the clipboard is read.
        SettingsFlow.settle()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // With no clip, the safe calls yield null and toString gives the string "null", so the
        // assertion fails instead of throwing.
        assertEquals("https://invite.share.test/i/42", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
