/*
 * Logging out: the settings home's log-out row ends the session and the app shows the
 * sign-in screen.
 */
package to.valreza.android.settings

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.auth.AuthActivity
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.setting.SettingActivity

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    @Test
    fun logOutShowsSignIn() {
        SettingsFlow.signIn("logout@example.test")
        val myPage = SettingsFlow.openMyPage()
        // clickAndFollow clears earlier started activities, clicks, then builds SettingActivity
        // from the intent the app asked for.
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        // Errors if no started intent names AuthActivity.
        val auth = SettingsFlow.clickAndFollow(
            SettingsFlow.screenOf(settings)!!.requireView().findViewById<View>(R.id.logoutContainer), AuthActivity::class.java)
        // A null token shows the repository ended the session.
        assertNull(ValrezaRepository.getInstance().tokenFlow.value)
        // The sign-in screen is the auth activity's navigation primary fragment, compared by class
        // name.
        assertEquals("to.valreza.android.auth.LoginFragment", SettingsFlow.screenOf(auth)?.javaClass?.name)
    }
}
