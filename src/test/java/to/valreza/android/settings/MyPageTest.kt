/*
 * My page and the settings hub: a signed-in fan taps the my-page tab and sees the
 * nickname the backend holds, above the bottom navigation on the 360x740dp screen; the settings
 * button opens SettingActivity on the settings home, whose account info row lies on the screen.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.SettingHomeFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class MyPageTest {
    @Test
    fun myPageShowsMeAndOpensSettings() {
        val user = SettingsFlow.signIn("mypage@example.test")
        val myPage = SettingsFlow.openMyPage()
        val name = myPage.requireView().findViewById<TextView>(R.id.myPageName)
        awaitMain { name.text.toString().takeIf { it == user.name } }
        Reach.reachable(name)
        Reach.reachable(myPage.requireView().findViewById<View>(R.id.toolBarSettingButton))

        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val home = SettingsFlow.screenOf(settings)
        assertTrue(home is SettingHomeFragment)
        assertEquals(View.VISIBLE, home!!.requireView().findViewById<View>(R.id.logoutContainer).visibility)
        Reach.reachable(home.requireView().findViewById<View>(R.id.accountInfoMenu))
    }
}
