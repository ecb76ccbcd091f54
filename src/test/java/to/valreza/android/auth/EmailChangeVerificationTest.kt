/*
 * Verifying a changed email (from account info): the settings' account info shows
 * the unverified sign-up email's badge; its tap opens the verification screen, whose update
 * button takes a new address. The code the backend replacement "mailed" to it, typed into the
 * code field, verifies it: the backend holds the new address, verified.
 */
package to.valreza.android.auth

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AccountInfoEditBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.auth.emailVerification.AuthEmailUpdateFragment
import to.valreza.android.auth.emailVerification.CodeVerificationFragment
import to.valreza.android.auth.emailVerification.EmailVerificationActivity
import to.valreza.android.auth.emailVerification.VerificationResultFragment
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class EmailChangeVerificationTest {
    @Test
    fun changedEmailIsVerified() {
        val store = BackendServer.shared().store
        val user = SettingsFlow.signIn("old-address@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        val info = SettingsFlow.openRow(settings, R.id.accountInfoMenu)
        awaitMain { info.requireView().findViewById<View>(R.id.signUpInfoEmailVerificationBadge).takeIf { it.isShown } }
        // The badge's row (bound, with no id of its own) opens the verification.
        val row = DataBindingUtil.getBinding<AccountInfoEditBindingImpl>(info.requireView())!!.clickableLayout
        val activity = SettingsFlow.clickAndFollow(row, EmailVerificationActivity::class.java)
        fun screen(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

        screen()!!.requireView().findViewById<View>(R.id.updateAuthEmailButton).performClick()
        val update = awaitMain { screen() as? AuthEmailUpdateFragment }
        update.requireView().findViewById<EditText>(R.id.emailInput).setText("new-address@example.test")
        SettingsFlow.settle()
        update.requireView().findViewById<View>(R.id.verificationButton).performClick()
        val codeScreen = awaitMain { screen() as? CodeVerificationFragment }
        EmailVerificationTest.typeCode(codeScreen, awaitMain { store.lastCode("new-address@example.test") })
        val verify = codeScreen.requireView().findViewById<View>(R.id.verificationButton)
        awaitMain { verify.isEnabled.takeIf { it } }
        verify.performClick()

        awaitMain { screen() as? VerificationResultFragment }
        assertEquals("new-address@example.test", user.email)
        assertTrue(user.emailVerified)
    }
}
