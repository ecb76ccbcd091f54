/*
 * Shipping a reward owed to a fan: a fan wins a creator's roulette reward that has to be
 * shipped; the creator opens pending rewards from the creator's my page, taps the reward, taps the
 * invoice button, picks the carrier, types the invoice number and completes. The backend holds the
 * invoice on the win, and the reward's page shows it.
 */
package to.valreza.android.creator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow

@RunWith(RobolectricTestRunner::class)
class ShipRouletteRewardTest {
    @Test
    fun creatorEntersTheShippingInvoice() {
        val (_, creator, win) = RewardScreens.fanWinsReward("ship53", "Signed poster", needShipping = true)
        RewardScreens.signIn(creator)

        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        SettingsFlow.screenOf(main)!!.requireView().findViewById<View>(R.id.pendingWithdrawLayout).performClick()
        SettingsFlow.settle()

        RewardScreens.showingOnFailure {
            RewardScreens.tap("Signed poster")
            RewardScreens.tap("Enter the invoice")
            RewardScreens.type("6070123456789")
            RewardScreens.tap(main.getString(R.string.pending_item_edit_carrier))
            RewardScreens.tap("Korea Post")
            RewardScreens.tap(main.getString(R.string.complete))

            val invoice = awaitMain { ChatScreens.frames(100); win["shippingInvoice"] as Map<*, *>? }
            assertEquals("6070123456789", invoice["numberOfInvoice"])
            assertEquals("kr.epost", invoice["logisticsServiceCompany"])
            awaitMain { ChatScreens.frames(100); RewardScreens.texts().takeIf { "Korea Post" in it && "6070123456789" in it } }
        }
    }
}
