/*
 * Changing the birth date: from the settings home's account info row, a fan whose
 * birthday the backend holds taps the birthday, picks another date in the date picker, confirms
 * and taps done; the backend then holds the new date. The date shows on screen inside the birthday
 * section, and the phone and adult-content sections are hidden for this fan (no phone, no creator).
 */
package to.valreza.android.settings

import android.graphics.Rect
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import java.util.TimeZone
import androidx.fragment.app.Fragment
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.ui.dialog.DateTimePickerDialogFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.accountInfo.AccountInfoEditFragment

/**
 * Checks the birthday row on the account info screen. Each test signs a user in through
 * SettingsFlow and sets the birthday on that backend user. It then goes from my page to the
 * settings and opens the account info row. The rendered date is read back from StartHost.viewTree
 * and from the TextViews inside the birthday section. The second test changes the JVM default time
 * zone and restores it in a finally block.
 */
@RunWith(RobolectricTestRunner::class)
class AccountInfoBirthdayTest {
    @Test
    fun pickedBirthdayIsSaved() {
        // The backend keeps the date as "1990-01-02"; the screen is expected to show it as "1990.
        // 01. 02".
        val user = SettingsFlow.signIn("birthday@example.test").apply { birthday = "1990-01-02" }
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val info: Fragment = SettingsFlow.openRow(settings, R.id.accountInfoMenu)
        assertTrue(info is AccountInfoEditFragment)
        val birthday = info.requireView().findViewById<View>(R.id.birthdayLayout)
        awaitMain { birthday.takeIf { it.isShown } }
        // Looks for the whole text in double quotes in the view tree dump, so a text that only
        // contains the date does not match.
        fun shows(text: String) = StartHost.viewTree(info.requireView()).contains("\"$text\"")
        assertTrue(shows("1990. 01. 02"))
        val date = ChatScreens.views(birthday, TextView::class.java).firstOrNull { it.text.toString() == "1990. 01. 02" }
        // getGlobalVisibleRect returns false when the view is fully clipped, so this also checks
        // that the date is visible within the window.
        assertTrue("the date shows on screen in the birthday section", date != null && date.isShown && date.getGlobalVisibleRect(Rect()))
        // This fan has no phone and is not a creator, so both sections must stay hidden.
        for (hidden in listOf(R.id.certifiedPhoneNumbTitle, R.id.sexualContentIncludedTitle)) {
            assertFalse("a hidden section's title shows", info.requireView().findViewById<View>(hidden).isShown)
        }

        birthday.performClick()
        SettingsFlow.settle()
        val picker = awaitMain { info.parentFragmentManager.findFragmentByTag(DateTimePickerDialogFragment.TAG) as? DateTimePickerDialogFragment }
        val dates = picker.requireView().findViewById<SingleDateAndTimePicker>(R.id.dateTimePicker).getChildAt(0) as DatePicker
        // DatePicker months count from zero: month 4 is May, which gives "1995. 05. 17" on screen
        // and "1995-05-17" in the backend.
        dates.updateDate(1995, 4, 17)
        picker.requireView().findViewById<View>(R.id.confirmButton).performClick()
        SettingsFlow.settle()
        // Confirming only changes the screen; the backend keeps the old date until done is tapped.
        assertTrue(shows("1995. 05. 17"))

        val done = info.requireView().findViewById<View>(R.id.doneButton)
        awaitMain { done.isEnabled.takeIf { it } }
        done.performClick()
        // Waits until the backend user holds the new date.
        awaitMain { user.birthday.takeIf { it == "1995-05-17" } }
    }

    @Test
    fun savedBirthdayShowsItsOwnDayWestOfUtc() {
        val zone = TimeZone.getDefault()
        // New York is behind UTC. If "1990-01-02" were read as UTC midnight and shown in local
        // time, it would display as 1990. 01. 01.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            SettingsFlow.signIn("birthday-west@example.test").apply { birthday = "1990-01-02" }
            val settings = SettingsFlow.clickAndFollow(
                SettingsFlow.openMyPage().requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
            val info: Fragment = SettingsFlow.openRow(settings, R.id.accountInfoMenu)
            awaitMain { info.requireView().findViewById<View>(R.id.birthdayLayout).takeIf { it.isShown } }
            assertTrue(StartHost.viewTree(info.requireView()).contains("\"1990. 01. 02\""))
        } finally {
            // Puts back the previous zone so later tests in the same JVM see the usual default.
            TimeZone.setDefault(zone)
        }
    }
}
