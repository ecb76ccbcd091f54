/*
 * Logging out every other device, from security's own row: a wrong password shows the
 * refusal under the field and the other device stays signed in; the right one logs it
 * out, keeps this device signed in and closes the screen.
 */
package to.valreza.android.settings

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.setting.SecuritySettingFragment
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.security.LogoutAllDevicesFragment
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

@RunWith(RobolectricTestRunner::class)
class LogoutAllDevicesTest {
    @Test
    fun wrongPasswordIsRefusedRightOneLogsOthersOut() {
        val email = "alldevices@example.test"
        SettingsFlow.signIn(email)
        // The device's push token, which Firebase would have given (it can't be had here).
        AuthSharedPreferences.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .save(fcmToken = "fcm-this-device")
        val other = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"$email","password":"secret123"}""").second)!!.groupValues[1]

        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        SettingsFlow.openRow(settings, R.id.securitySettingContainer)
        val screen = SettingsFlow.openRow(settings, R.id.logoutAllDevicesContainer)
        assertTrue(screen is LogoutAllDevicesFragment)
        val input = screen.requireView().findViewById<EditText>(R.id.inputField)
        val button = screen.requireView().findViewById<View>(R.id.logoutButton)

        // The error line under the field (the layout's binding shows the view model's error, the server's text).
        val showInput = screen.requireView().findViewById<View>(R.id.showInput)
        val errorText = (showInput.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(showInput) + 1) }
        assertEquals(false, errorText.isShown)
        input.setText("not-my-password1")
        button.performClick()
        awaitMain { SettingsFlow.settle(); errorText.takeIf { it.isShown } }
        assertEquals("wrong password", (errorText as TextView).text.toString())
        assertEquals(200, SettingsFlow.call("GET", "user/chat-notice", other, null).first)

        input.setText("secret123")
        button.performClick()
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(settings) as? SecuritySettingFragment }
        assertEquals(401, SettingsFlow.call("GET", "user/chat-notice", other, null).first)
        val mine = ValrezaRepository.getInstance().tokenFlow.value!!.accessToken
        assertEquals(200, SettingsFlow.call("GET", "user/chat-notice", mine, null).first)
    }
}
