/*
 * Signing up with an email (job A): the sign-up screens' view models, joined as their fragments
 * join them through AuthViewModel.signUpInfo, send the code, check it (a wrong one is refused),
 * take the password and submit the form; the backend replacement then holds the new account.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.api.model.SignUpRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.awaitMain
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.model.SignUpDataFormGender
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class EmailSignUpTest {
    @Test
    fun signsUpWithTheEmailedCode() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val email = "new.fan@example.test"
        val auth = AuthViewModel(app)

        val emailScreen = EmailSignUpViewModel(app)
        emailScreen.validateUserEmail(email)
        val nonce = awaitMain { emailScreen.uiState.value.result }
        auth.updateSignUpInfo(email = email, nonce = nonce)

        val verifyScreen = EmailSignUpVerifyViewModel(app)
        val code = BackendServer.shared().store.lastCode(email)
        verifyScreen.checkEmailVerifyCode(email, nonce, if (code == "000000") "111111" else "000000")
        awaitMain { verifyScreen.uiState.value.verificationStatus as? EmailSignUpVerifyStatus.Error }
        assertNull(verifyScreen.uiState.value.result)
        verifyScreen.checkEmailVerifyCode(email, nonce, code)
        awaitMain { verifyScreen.uiState.value.result }

        val passwordScreen = EmailSignUpPasswordViewModel(app)
        passwordScreen.onPasswordChanged("secret")
        assertNull(passwordScreen.uiState.value.result)
        passwordScreen.onPasswordChanged("secret123")
        auth.updateSignUpInfo(password = passwordScreen.uiState.value.validPassword, locale = "en", country = "US")

        val form = SignUpDataFormViewModel(SignUpRequest(SignUpType.EMAIL, auth.signUpInfo.toEmailSignUpRequest()))
        awaitMain { form.uiState.value.isInitializeOnProgress.takeIf { !it } }
        form.setNickname("newfan")
        form.setGender(SignUpDataFormGender.FEMALE)
        form.onSelectAllClick()
        form.submit()
        awaitMain { form.uiState.value.result }

        val user = BackendServer.shared().store.byEmail(email)
        assertNotNull(user)
        assertEquals("newfan", user!!.name)
    }
}
