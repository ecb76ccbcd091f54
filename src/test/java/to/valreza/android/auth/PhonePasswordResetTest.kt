/*
 * Recovering a password by phone: the verification screen's view model asks for a code,
 * refuses a wrong one, trades the right one for a reset token, and the reset screen's view model
 * sets the new password, which then signs in while the old one no longer does.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.model.FindPasswordByPhoneNumberVerificationUiStatus
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PhonePasswordResetTest {
    @Test
    fun resetsThePasswordWithTheTextedCode() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val user = store.createUser("phone.fan@example.test", "oldpass123", "fan")
        user.phone = "1012345678"
        user.nationalCode = "KR"

        val verification = FindPasswordByPhoneNumbVerificationViewModel(app)
        verification.requestVerificationCode("1012345678", "KR")
        awaitMain { verification.uiState.value.verificationCodeSent }
        val code = store.lastCode("KR1012345678")

        verification.verifyAndRequestResetPasswordToken("1012345678", "KR", if (code == "000000") "111111" else "000000")
        awaitMain { verification.uiState.value.uiStatus as? FindPasswordByPhoneNumberVerificationUiStatus.Error }
        assertNull(verification.uiState.value.result)
        verification.verifyAndRequestResetPasswordToken("1012345678", "KR", code)
        val token = awaitMain { verification.uiState.value.result }

        assertEquals(user.uid, ResetPasswordByPhoneViewModel(app).resetPassword(token, "newpass123").uid)
        val repository = ValrezaRepository.getInstance()
        try {
            repository.logInByEmail("phone.fan@example.test", "oldpass123")
            fail("the old password still signs in")
        } catch (expected: Exception) {
        }
        assertEquals(user.uid, repository.logInByEmail("phone.fan@example.test", "newpass123").uid)
    }
}
