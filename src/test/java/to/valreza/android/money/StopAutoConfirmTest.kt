/*
 * Stopping the automatic confirmation: a fan whose won reward was shipped but has not arrived opens it
 * from payment management's history, taps stop on its page, writes the reason and stops. The
 * backend holds the stop request with the reason, and the purchase stays unconfirmed.
 */
package to.valreza.android.money

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.creator.RewardScreens
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.utils.IntentUtils

@RunWith(RobolectricTestRunner::class)
class StopAutoConfirmTest {
    @Test
    fun fanStopsTheAutomaticConfirmation() {
        val (fan, creator, win) = RewardScreens.fanWinsReward("stop47", "Signed poster", needShipping = true)
        RewardScreens.creatorShips(creator, fan, win)
        val confirmation = win["purchaseConfirmation"] as Map<*, *>

        val app = ApplicationProvider.getApplicationContext<Application>()
        val page = Robolectric.buildActivity(PaymentManagementActivity::class.java,
            IntentUtils.getInstance().getPaymentManagementIntent(app)).setup().get()
        RewardScreens.showingOnFailure {
            RewardScreens.tap(page.getString(R.string.payment_management_payment_history_tab_title_v2))
            RewardScreens.tap("Signed poster")
            RewardScreens.tap(page.getString(R.string.pending_purchase_confirm_detail_button_stop_reward_received_period))
            RewardScreens.type("It never arrived")
            RewardScreens.tap(page.getString(R.string.stop_purchase_confirm_button))
            awaitMain { ChatScreens.frames(100); true.takeIf { confirmation["stopRequestedAutoConfirmation"] == true } }
            assertEquals("It never arrived", confirmation["stopRequestedAutoConfirmationReason"])
            assertEquals(false, confirmation["confirmed"])
        }
    }
}
