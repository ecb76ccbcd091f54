/*
 * My page and the settings hub (jobs 61, 62): a signed-in fan taps the my-page tab and sees the
 * nickname the backend holds; the settings button opens SettingActivity on the settings home.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.SettingHomeFragment

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun myPageShowsMeAndOpensSettings() {
        val user = SettingsFlow.signIn("mypage@example.test")
        val myPage = SettingsFlow.openMyPage()
        val name = myPage.requireView().findViewById<TextView>(R.id.myPageName)
        awaitMain { name.text.toString().takeIf { it == user.name } }

        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val home = SettingsFlow.screenOf(settings)
        assertTrue(home is SettingHomeFragment)
        assertEquals(View.VISIBLE, home!!.requireView().findViewById<View>(R.id.logoutContainer).visibility)
    }
}
