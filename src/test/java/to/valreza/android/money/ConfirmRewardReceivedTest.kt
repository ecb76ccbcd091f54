/*
 * Confirming a reward received (job 47): a fan whose won roulette reward the creator has shipped
 * sees, in the creator's DM room (opened through the app's chat room intent), the banner of the
 * reward waiting for confirmation; the fan then opens payment
 * management through the app's own intent (the one its payment-management link opens), taps the
 * history tab, taps the reward's confirm button and confirms on the confirmation screen. The
 * backend holds the purchase as confirmed.
 */
package to.valreza.android.money

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.creator.RewardScreens
import to.valreza.android.model.Cid
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.utils.IntentUtils

@RunWith(RobolectricTestRunner::class)
class ConfirmRewardReceivedTest {
    @Test
    fun fanConfirmsTheRewardArrived() {
        val (fan, creator, win) = RewardScreens.fanWinsReward("confirm47", "Signed poster", needShipping = true)
        RewardScreens.creatorShips(creator, fan, win)
        val confirmation = win["purchaseConfirmation"] as Map<*, *>
        val room = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        ChatScreens.showingOnFailure(room.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(room.window.decorView).takeIf { t -> t.any { room.getString(R.string.pending_item_chat_banner) in it } }
        } }

        val app = ApplicationProvider.getApplicationContext<Application>()
        val page: FragmentActivity = Robolectric.buildActivity(PaymentManagementActivity::class.java,
            IntentUtils.getInstance().getPaymentManagementIntent(app)).setup().get()
        RewardScreens.showingOnFailure {
            RewardScreens.tap(page.getString(R.string.payment_management_payment_history_tab_title_v2))
            RewardScreens.tap("Confirm receipt")
            RewardScreens.tap(page.getString(R.string.pending_purchase_confirm_button))
            awaitMain { ChatScreens.frames(100); true.takeIf { confirmation["confirmed"] == true } }
        }
    }
}
