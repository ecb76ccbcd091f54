/*
 * Changing the password: from the settings home, security, then change password; the
 * three fields are typed and the toolbar's complete button sends them (each field lies on the
 * 360x740dp screen and hides what is typed). The screen closes, the new password signs in, and
 * another device signed in before is logged out.
 */
package to.valreza.android.settings

import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.ChangePasswordFragment
import to.valreza.android.ui.setting.SecuritySettingFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

/**
 * The fixed 360x740dp screen gives Reach a real phone-sized layout for checking that each field
 * can be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ChangePasswordTest {
    @Test
    fun newPasswordSignsInAndOtherDeviceIsOut() {
        val email = "changepw@example.test"
        SettingsFlow.signIn(email)
        // The device's push token, which Firebase would have given (it can't be had here).
        AuthSharedPreferences.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .save(fcmToken = "fcm-this-device")
        // $email is filled in now, while %s is left for format to fill with each password that is
        // tried.
        val login = """{"email":"$email","password":"%s"}"""
        // A second login through the API stands for another device; the regex's first group
        // captures its access token, and the !! fails if the body has none.
        val other = Regex("\"accessToken\":\"([^\"]+)\"")
            .find(SettingsFlow.call("POST", "auth/login/email", null, login.format("secret123")).second)!!.groupValues[1]

        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        assertTrue(SettingsFlow.openRow(settings, R.id.securitySettingContainer) is SecuritySettingFragment)
        val change = SettingsFlow.openRow(settings, R.id.changePasswordContainer)
        assertTrue(change is ChangePasswordFragment)
        val view = change.requireView()
        for (id in listOf(R.id.currentPasswordEditText, R.id.newPasswordEditText, R.id.newPasswordConfirmEditText))
            // Reach.reachable hands back the field, whose transformation method must hide the
            // typed characters.
            assertTrue(Reach.reachable(view.findViewById<EditText>(id)).transformationMethod is PasswordTransformationMethod)
        view.findViewById<EditText>(R.id.currentPasswordEditText).setText("secret123")
        view.findViewById<EditText>(R.id.newPasswordEditText).setText("newpass123")
        view.findViewById<EditText>(R.id.newPasswordConfirmEditText).setText("newpass123")
        // Lets input validation run, so the complete button reflects all three fields before it is
        // clicked.
        SettingsFlow.settle()
        settings.findViewById<View>(R.id.setting_toolbar_end_text).performClick()

        // Waits until the security screen is shown again, meaning the change-password screen
        // closed after sending.
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? SecuritySettingFragment }
        // The first value of the call's result is the HTTP status; 200 means the new password is
        // accepted.
        assertEquals(200, SettingsFlow.call("POST", "auth/login/email", null, login.format("newpass123")).first)
        // The other device's token from before the change is now refused with 401.
        assertEquals(401, SettingsFlow.call("GET", "user/chat-notice", other, null).first)
    }
}

/**
 * Checks the input rule only, so nothing is sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordRuleTest {
    /** The new password's rule: letters and digits both; without a digit the error line shows and nothing can be sent. */
    @Test
    fun newPasswordWithoutDigitCannotBeSent() {
        SettingsFlow.signIn("changepw-rule@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        SettingsFlow.openRow(settings, R.id.securitySettingContainer)
        val view = SettingsFlow.openRow(settings, R.id.changePasswordContainer).requireView()
        val complete = settings.findViewById<View>(R.id.setting_toolbar_end_text)
        val error = view.findViewById<View>(R.id.newPasswordErrorText)
        view.findViewById<EditText>(R.id.currentPasswordEditText).setText("secret123")
        // Eight letters with no digit, which breaks the letters-and-digits rule.
        view.findViewById<EditText>(R.id.newPasswordEditText).setText("abcdefgh")
        view.findViewById<EditText>(R.id.newPasswordConfirmEditText).setText("abcdefgh")
        SettingsFlow.settle()
        assertTrue(error.isShown)
        assertFalse(complete.isEnabled)

        // Adding digits satisfies the rule; both fields are changed again so that they still
        // match.
        view.findViewById<EditText>(R.id.newPasswordEditText).setText("abcd1234")
        view.findViewById<EditText>(R.id.newPasswordConfirmEditText).setText("abcd1234")
        SettingsFlow.settle()
        assertFalse(error.isShown)
        assertTrue(complete.isEnabled)
    }
}
