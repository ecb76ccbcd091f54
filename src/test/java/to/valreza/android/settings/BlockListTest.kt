/*
 * The settings' block list: a fan who has blocked a creator opens my page's settings and
 * taps the block row; the list shows the blocked creator's row on screen, with its block label.
 */
package to.valreza.android.settings

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.backend.BackendServer

/**
 * Sets up the block in the backend directly, then checks only what the settings screen draws.
 */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    @Test
    fun theBlockListShowsTheBlockedCreator() {
        val store = BackendServer.shared().store
        // The nanoTime suffix keeps both emails unique in the shared backend store across runs
        // within the same JVM.
        val n = System.nanoTime()
        val creator = store.createUser("blocked-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        creator.displayName = "Blocked Rin"
        val fan = SettingsFlow.signIn("blocking-fan-$n@example.test")
        // The block is recorded straight on the backend user, with no UI step.
        fan.blocking.add(creator.uid)

        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val list = SettingsFlow.openRow(settings, R.id.blockSettingContainer).requireView().findViewById<RecyclerView>(R.id.blockedList)
        ChatScreens.showingOnFailure(settings.window.decorView) {
            // Each attempt draws frames and then searches every TextView in the list for the
            // displayName view with the creator's name, returning null until the row is bound.
            val name = awaitMain { ChatScreens.frames(50); ChatScreens.views(list, TextView::class.java).firstOrNull { it.id == R.id.displayName && it.text.toString() == "Blocked Rin" } }
            // Further frames, so that layout settles before position and visibility are measured.
            ChatScreens.frames(50)
            // getGlobalVisibleRect returns true only if part of the view lies within the visible
            // screen.
            assertTrue("the blocked creator's row is on screen", name.isShown && name.getGlobalVisibleRect(Rect()))
            // The label is looked up within the same row item, not anywhere in the list.
            val label = list.findContainingItemView(name)!!.findViewById<View>(R.id.blockIndicator)
            assertTrue("the row's block label has a height", label.height > 0 && label.getGlobalVisibleRect(Rect()))
        }
    }
}
