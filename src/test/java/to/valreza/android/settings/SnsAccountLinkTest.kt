/*
 * Social accounts in the settings (job 68): a fan opens the SNS accounts row of the settings home;
 * a linked Twitter account shows in its row and is unlinked through the row's delete.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class SnsAccountLinkTest {
    private lateinit var settings: SettingActivity
    private lateinit var list: RecyclerView

    /** Opens the settings' SNS accounts screen from my page; returns its Twitter row. */
    private fun openTwitterRow(): View {
        val myPage = SettingsFlow.openMyPage()
        settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        list = SettingsFlow.openRow(settings, R.id.snsAccountAuthContainer).requireView().findViewById(R.id.snsList)
        return awaitMain { list.findViewHolderForAdapterPosition(1)?.itemView }
    }

    /** What the Twitter row shows as the linked account now. */
    private fun shown() = list.findViewHolderForAdapterPosition(1)?.itemView
        ?.findViewById<TextView>(R.id.snsProfile)?.text?.toString()

    @Test
    fun unlinkTwitter() {
        val fan = SettingsFlow.signIn("sns-unlink@example.test")
        fan.sns.add(mutableMapOf("deleted" to false, "type" to "twitter", "name" to "linked_fan", "twId" to "tw1"))
        openTwitterRow()
        awaitMain { shown()?.takeIf { it == "linked_fan" } }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = awaitMain { settings.supportFragmentManager.findFragmentByTag("EditDeleteBottomSheetDialog")?.view }
        sheet.findViewById<View>(R.id.deleteButton).performClick()

        awaitMain { shown()?.takeIf { it.isEmpty() } }
        assertTrue(fan.sns.isEmpty())
    }
}
