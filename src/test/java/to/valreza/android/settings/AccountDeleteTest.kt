/*
 * Deleting the account: a creator with $5 of earnings opens the settings from the creator's
 * my page; the account info row opens the account editor, its delete row the survey; a reason
 * picked and Next opens the deletion screen, whose notice shows the balance the creator would lose
 * and whose delete button ends the session and shows sign-in. The backend then holds the user as deleted.
 * On the 360x740dp screen the survey's Next and the deletion screen's box are tapped as a finger
 * would; the deletion screen's notices, box and delete button lie apart, each uncovered.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.auth.AuthActivity
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.ui.setting.accountDelete.AccountDeleteFragment
import to.valreza.android.ui.setting.accountDelete.AccountDeleteSurveyFragment
import to.valreza.android.ui.setting.accountInfo.AccountInfoEditFragment
import to.valreza.android.utils.formatNumberAuto

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AccountDeleteTest {
    @Test
    fun deletedAccountEndsOnSignIn() {
        val user = SettingsFlow.signInCreator("delete-me@example.test")
        user.hearts = 500
        val settings = SettingsFlow.openCreatorSettings()
        SettingsFlow.screenOf(settings)!!.requireView().findViewById<View>(R.id.accountInfoMenu).performClick()
        SettingsFlow.settle()
        val info = SettingsFlow.screenOf(settings)
        assertTrue(info is AccountInfoEditFragment)
        info!!.requireView().findViewById<View>(R.id.accountDeleteLayout).performClick()
        SettingsFlow.settle()
        val survey = SettingsFlow.screenOf(settings)
        assertTrue(survey is AccountDeleteSurveyFragment)

        val list = survey!!.requireView().findViewById<RecyclerView>(R.id.questionList)
        awaitMain {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)
        }.performClick()
        SettingsFlow.settle()
        val next = survey.requireView().findViewById<View>(R.id.nextButton)
        awaitMain { next.isEnabled.takeIf { it } }
        Reach.tap(next)
        val delete = awaitMain { SettingsFlow.screenOf(settings) as? AccountDeleteFragment }
        // The user agrees to what deleting takes away (this unverified account gets the creator's notice, with its balance).
        val balance = settings.getString(R.string.format_dollar_price_v2, 5.0.formatNumberAuto())
        awaitMain { ChatScreens.views(delete.requireView(), TextView::class.java).firstOrNull { it.isShown && it.text.toString() == balance } }
        Reach.tap(awaitMain { delete.requireView().findViewById<View>(R.id.confirmCheckbox).takeIf { it.isShown } })
        val button = delete.requireView().findViewById<View>(R.id.deleteButton)
        awaitMain { button.isEnabled.takeIf { it } }
        for (text in ChatScreens.views(delete.requireView(), TextView::class.java).filter { it.isShown && it.text.isNotEmpty() })
            Reach.reachable(text)

        val auth = SettingsFlow.clickAndFollow(button, AuthActivity::class.java)
        assertTrue(user.deleted)
        assertEquals("to.valreza.android.auth.LoginFragment", SettingsFlow.screenOf(auth)?.javaClass?.name)
    }
}
