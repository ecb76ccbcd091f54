/*
 * The AI twin from a creator's DM room: a fan in the DM room of a creator who has an AI
 * twin taps the room's "AI twin" button; the twin's room opens.
 */
package to.valreza.android.chat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.DmChatRoomFragment
import to.valreza.android.ui.chatroom.DmChatRoomFragmentArgs
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmTwinButtonTest {
    @Test
    fun theCreatorsRoomLeadsToTheTwin() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("twinbtn")
        creator.aiTwin = true
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val label = activity.getString(R.string.ai_twin)
        // The block yields null until the clickable node carrying the "AI twin" label appears
        // under the misaToToggleBtn view, after 50 frames each try.
        val button = ChatScreens.showingOnFailure(activity.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.misaToToggleBtn))
                .firstOrNull { it.config.contains(SemanticsActions.OnClick) && ChatScreens.shows(it, label) }
        } }
        ChatScreens.click(button)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Only a DmChatRoomFragment whose target cid contains "-misaTo" counts; the creator's
        // plain DM room is also a DmChatRoomFragment, so its cid yields null and the wait goes on.
        val room = awaitMain {
            ChatScreens.frames(100)
            (host.childFragmentManager.primaryNavigationFragment as? DmChatRoomFragment)
                ?.let { DmChatRoomFragmentArgs.fromBundle(it.requireArguments()).target.cid.id }?.takeIf { it.contains("-misaTo") }
        }
        // The opened room must be the twin DM the backend store keeps for this pair, with the
        // creator's uid first and the fan's second.
        assertEquals(BackendServer.shared().store.twinDm(creator.uid, fan.uid).cid, room)
    }
}
