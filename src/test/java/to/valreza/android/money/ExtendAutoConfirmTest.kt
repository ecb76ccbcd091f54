/*
 * Extending the automatic confirmation: a fan whose won reward was shipped opens it from
 * payment management's history, taps extend on its page and extends on the extend screen. The
 * backend holds the delay request and confirms by itself a week later than before.
 */
package to.valreza.android.money

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.time.Instant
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
class ExtendAutoConfirmTest {
    @Test
    fun fanExtendsTheAutomaticConfirmation() {
        val (fan, creator, win) = RewardScreens.fanWinsReward("extend47", "Signed poster", needShipping = true)
        RewardScreens.creatorShips(creator, fan, win)
        val confirmation = win["purchaseConfirmation"] as Map<*, *>
        val autoBefore = Instant.parse(confirmation["autoWillBeConfirmedAt"] as String)

        val app = ApplicationProvider.getApplicationContext<Application>()
        val page = Robolectric.buildActivity(PaymentManagementActivity::class.java,
            IntentUtils.getInstance().getPaymentManagementIntent(app)).setup().get()
        RewardScreens.showingOnFailure {
            RewardScreens.tap(page.getString(R.string.payment_management_payment_history_tab_title_v2))
            RewardScreens.tap("Signed poster")
            RewardScreens.tap(page.getString(R.string.pending_purhcase_confirm_detail_button_extend_reward_received_period))
            RewardScreens.tap(page.getString(R.string.extend_purchase_confirm_period_button))
            awaitMain { ChatScreens.frames(100); true.takeIf { confirmation["delayRequestedAutoConfirmation"] == true } }
            assertEquals(Duration.ofDays(7), Duration.between(autoBefore, Instant.parse(confirmation["autoWillBeConfirmedAt"] as String)))
        }
    }
}
