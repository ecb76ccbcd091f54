/*
 * Changing the birth date (job 64): from the settings home's account info row, a fan whose
 * birthday the backend holds taps the birthday, picks another date in the date picker, confirms
 * and taps done; the backend then holds the new date.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.ui.dialog.DateTimePickerDialogFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.accountInfo.AccountInfoEditFragment

@RunWith(RobolectricTestRunner::class)
class AccountInfoBirthdayTest {
    @Test
    fun pickedBirthdayIsSaved() {
        val user = SettingsFlow.signIn("birthday@example.test").apply { birthday = "1990-01-02" }
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val info: Fragment = SettingsFlow.openRow(settings, R.id.accountInfoMenu)
        assertTrue(info is AccountInfoEditFragment)
        val birthday = info.requireView().findViewById<View>(R.id.birthdayLayout)
        awaitMain { birthday.takeIf { it.isShown } }
        fun shows(text: String) = StartHost.viewTree(info.requireView()).contains("\"$text\"")
        assertTrue(shows("1990. 01. 02"))

        birthday.performClick()
        SettingsFlow.settle()
        val picker = awaitMain { info.parentFragmentManager.findFragmentByTag(DateTimePickerDialogFragment.TAG) as? DateTimePickerDialogFragment }
        val dates = picker.requireView().findViewById<SingleDateAndTimePicker>(R.id.dateTimePicker).getChildAt(0) as DatePicker
        dates.updateDate(1995, 4, 17)
        picker.requireView().findViewById<View>(R.id.confirmButton).performClick()
        SettingsFlow.settle()
        assertTrue(shows("1995. 05. 17"))

        val done = info.requireView().findViewById<View>(R.id.doneButton)
        awaitMain { done.isEnabled.takeIf { it } }
        done.performClick()
        awaitMain { user.birthday.takeIf { it == "1995-05-17" } }
    }
}
