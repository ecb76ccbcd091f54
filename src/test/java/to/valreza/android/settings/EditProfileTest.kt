/*
 * Editing my profile (job 63): from my page's edit button the fan's profile editor opens with the
 * nickname the backend holds; a new nickname typed into its field and saved with the toolbar's
 * complete button is what the backend then holds.
 */
package to.valreza.android.settings

import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.editProfile.SettingProfileFanFragment

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Test
    fun savesTheTypedNickname() {
        val user = SettingsFlow.signIn("editprofile@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.profileEditButton), SettingActivity::class.java)
        val editor = SettingsFlow.screenOf(settings)
        assertTrue(editor is SettingProfileFanFragment)
        val nickname = editor!!.requireView().findViewById<EditText>(R.id.nicknameEditText)
        awaitMain { nickname.text.toString().takeIf { it == user.name } }

        nickname.setText("Renamed Fan")
        SettingsFlow.settle()
        settings.findViewById<android.view.View>(R.id.setting_toolbar_end_text).performClick()
        awaitMain { user.name.takeIf { it == "Renamed Fan" } }
    }
}
