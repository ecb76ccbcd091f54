/*
 * Confirming a reward received: a fan whose won roulette reward the creator has shipped
 * sees, in the creator's DM room (opened through the app's chat room intent), the creator's message
 * and the banner of the reward waiting for confirmation; the fan taps the banner, taps the reward's
 * confirm button on the list it opens and confirms on the confirmation screen. The backend holds
 * the purchase as confirmed, and back in the room its message shows again.
 */
package to.valreza.android.money

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.creator.RewardScreens
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ConfirmRewardReceivedTest {
    @Test
    fun fanConfirmsTheRewardArrived() {
        val (fan, creator, win) = RewardScreens.fanWinsReward("confirm47", "Signed poster", needShipping = true)
        RewardScreens.creatorShips(creator, fan, win)
        val message = "your poster is on its way"
        RewardScreens.signIn(creator)
        runBlocking { ValrezaRepository.getInstance().api.publishMessage(BackendServer.shared().store.dm(fan.uid, creator.uid).cid, PublishMessageRequest("m47", "l47", "text", message)) }
        RewardScreens.signIn(fan)
        val confirmation = win["purchaseConfirmation"] as Map<*, *>
        val room = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        ChatScreens.showingOnFailure(room.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(room.window.decorView).takeIf { t -> message in t && t.any { room.getString(R.string.pending_item_chat_banner) in it } }
        } }

        RewardScreens.showingOnFailure {
            RewardScreens.tap(room.getString(R.string.pending_item_chat_banner))
            RewardScreens.tap("Confirm receipt")
            RewardScreens.tap(room.getString(R.string.pending_purchase_confirm_button))
            awaitMain { ChatScreens.frames(100); true.takeIf { confirmation["confirmed"] == true } }
            awaitMain { ChatScreens.frames(100); true.takeIf { room.getString(R.string.pending_purchase_confirm_button) !in RewardScreens.texts() } }
            room.onBackPressedDispatcher.onBackPressed()
            awaitMain { ChatScreens.frames(100); true.takeIf { message in ChatScreens.texts(room.window.decorView) } }
        }
    }
}
