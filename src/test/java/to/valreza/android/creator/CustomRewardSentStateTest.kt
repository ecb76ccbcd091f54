/*
 * A custom reward that is not shipped: its page offers the sent-state button instead of
 * the invoice; the creator opens it from pending rewards, marks the reward sent in the state sheet
 * and confirms. The backend holds the win as sent and the page shows the sent status.
 */
package to.valreza.android.creator

import android.view.View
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
class CustomRewardSentStateTest {
    @Test
    fun creatorMarksTheCustomRewardSent() {
        val (_, creator, win) = RewardScreens.fanWinsReward("sent53", "Video greeting", needShipping = false)
        RewardScreens.signIn(creator)

        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        SettingsFlow.screenOf(main)!!.requireView().findViewById<View>(R.id.pendingWithdrawLayout).performClick()
        SettingsFlow.settle()

        RewardScreens.showingOnFailure {
            RewardScreens.tap("Video greeting")
            RewardScreens.tap("Change the state")
            RewardScreens.tap(main.getString(R.string.pending_withdraw_custom_reward_state_dialog_sent))
            RewardScreens.tap(main.getString(R.string.pending_withdraw_custom_reward_state_dialog_button_confirm))
            awaitMain { ChatScreens.frames(100); true.takeIf { win["state"] == "sent" } }
            val sent = main.getString(R.string.pending_item_custom_reward_status_sent)
            awaitMain { ChatScreens.frames(100); RewardScreens.texts().takeIf { sent in it } }
        }
    }
}
