/*
 * Payment management in Korea: a KR creator without a saved card opens payment
 * management and taps the add-card area, which opens the Korean card form. Submit stays off until
 * agree-all checks the three agreements; the typed card (its expiry typed over with another valid
 * date) then goes to the backend, whose card service can't be had here, and its refusal shows as a
 * toast.
 */
package to.valreza.android.money

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.ui.billing.PaymentMethodForKrUpdateFragment
import to.valreza.android.ui.common.ExpiryDateEditText
import to.valreza.android.utils.IntentUtils

@RunWith(RobolectricTestRunner::class)
class KrCardFormTest {
    @Test
    fun krCreatorTypesACardIntoTheKoreanForm() {
        val user = SettingsFlow.signInCreator("kr-card@example.test")
        user.country = "KR"
        runBlocking { ValrezaRepository.getInstance().logInByEmail(user.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val page = Robolectric.buildActivity(PaymentManagementActivity::class.java,
            IntentUtils.getInstance().getPaymentManagementIntent(app)).setup().get()
        ChatScreens.showingOnFailure(page.window.decorView) {
            ChatScreens.click(awaitMain {
                ChatScreens.frames(100)
                ChatScreens.nodeWith(SemanticsActions.OnClick, app.getString(R.string.text_payment_method_add_v2))
            })
            val form = awaitMain {
                ChatScreens.frames(100)
                (page.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment as? PaymentMethodForKrUpdateFragment
            }.requireView()
            val submit = form.findViewById<View>(R.id.submitButton)
            assertFalse("submit is off before the agreements", submit.isEnabled)
            Reach.tap(form.findViewById(R.id.agreeAllCheckbox))
            awaitMain { SettingsFlow.settle(); submit.takeIf { it.isEnabled } }
            mapOf(R.id.cardNumberEditText to "4111111111111111", R.id.cardExpiryEditText to "1230",
                R.id.birthEditText to "900101", R.id.passwordEditText to "12")
                .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
            // the year's last digit typed over: the form sends the new date
            val expiry = form.findViewById<ExpiryDateEditText>(R.id.cardExpiryEditText)
            expiry.text.replace(4, 5, "1")
            assertEquals("203112", expiry.expiryDate)
            Reach.tap(submit)
            awaitMain { SettingsFlow.settle(); ShadowToast.getTextOfLatestToast()?.takeIf { "can't be had here" in it } }
        }
    }
}
