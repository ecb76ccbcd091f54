/*
 * Withdrawing to a Korean bank (for a creator in Korea): the balance screen asks for the
 * payout details of the Korean bank form, where the creator types the holder's names, email,
 * address and account number, picks the bank from the backend's list (each of its eight can be
 * picked), verifies the phone with the texted code and uploads an ID and a bankbook photo from the
 * gallery; submitted and confirmed, the backend holds the details. With nothing earned yet, withdraw
 * shows the Korean bank guide; with earnings, withdraw shows no guide again and the request's sheet
 * names the bank; confirmed, the backend records the payout request.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.ui.withdraw.WithdrawActivity
import to.valreza.android.ui.withdraw.WithdrawBalanceFragment
import to.valreza.android.ui.withdraw.WithdrawInputBankKrFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WithdrawToKoreanBankTest {
    @Test
    fun creatorInKoreaSavesBankDetailsAndWithdraws() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("kr-payout-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        creator.country = "KR"
        RewardScreens.signIn(creator)

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, IntentUtils.getInstance().getWithdrawIntent(app)).setup().get()
        RewardScreens.tap(app.getString(R.string.celebrity_wallet_withdraw_label))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val balance = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawBalanceFragment }
        awaitMain { balance.viewModel.personalInfoValidity.value as? WithdrawPersonalInfoValidity.Invalid }
        Reach.tap(activity.findViewById(R.id.updatePersonalInfoButton))
        val fragment = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawInputBankKrFragment }
        val form = fragment.requireView()

        // the holder's names, email, address and account number, typed into the form's fields
        val typed = linkedMapOf("Account holder name in Korean" to "김하나", "Holder en first name" to "Hana", "Holder en last name" to "Kim",
            "Email" to "hana.kim@example.test", "Home address in English" to "12 Sejong-daero, Jung-gu, Seoul", "Account number" to "110-123-456789")
        for ((hint, text) in typed) Reach.reachable(ChatScreens.views(form, EditText::class.java).first { it.hint == hint }).setText(text)
        // the bank, chosen from the list the backend gives: each of its eight banks can be picked, Shinhan Bank last
        for (bank in listOf("KB Kookmin Bank", "Woori Bank", "Hana Bank", "NongHyup Bank", "Industrial Bank of Korea", "Kakao Bank", "Toss Bank", "Shinhan Bank")) {
            Reach.tap(form.findViewById(R.id.bankSelectButton))
            Reach.tap(awaitMain { ChatScreens.views(form.findViewById(R.id.bankList), TextView::class.java).firstOrNull { it.text.toString() == bank } })
            awaitMain { form.findViewById<TextView>(R.id.bankEditText).takeIf { it.text.toString() == bank && !form.findViewById<View>(R.id.bankSelectionLayer).isShown } }
        }
        // the phone, verified by the texted code
        Reach.reachable(form.findViewById<EditText>(R.id.phoneNumberEditText)).setText("1012345678")
        Reach.tap(form.findViewById(R.id.verificationCodeRequestButton))
        val code = awaitMain { store.lastCode("KR1012345678") }
        Reach.reachable(form.findViewById<EditText>(R.id.verificationCodeField)).setText(code)
        Reach.tap(form.findViewById(R.id.codeVerificationButton))
        awaitMain { form.findViewById<View>(R.id.phoneNumberEditText).takeIf { !it.isEnabled } }
        // the ID and the bankbook, each a gallery picture, cropped
        for ((button, picked) in listOf(R.id.idUploadButton to fragment.withdrawVm.idCardLive, R.id.bankBookUploadButton to fragment.withdrawVm.bankBookLive)) {
            Reach.tap(form.findViewById(button))
            val pick = awaitMain { shadowOf(activity).nextStartedActivityForResult }
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(app)))
            val crop = awaitMain { shadowOf(activity).nextStartedActivityForResult }
            val cropper = Robolectric.buildActivity(CropImage.CropImageActivity::class.java, crop.intent).setup().get()
            cropper.findViewById<ViewGroup>(android.R.id.content).let { (it.getChildAt(0) as ViewGroup).getChildAt(1) }.performClick()
            shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
            awaitMain { picked.value }
        }
        Reach.tap(form.findViewById(R.id.termsAgreeCheckBox))
        // an account number of separators only is refused: the form says so and no confirm sheet opens
        val account = ChatScreens.views(form, EditText::class.java).first { it.hint == "Account number" }
        account.setText("- -")
        Reach.tap(form.findViewById(R.id.submitButton))
        awaitMain { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.content)?.text?.toString()
            ?.takeIf { it == app.getString(R.string.withdraw_input_alert_invalid_account_number) } }
        assertNull(activity.supportFragmentManager.findFragmentByTag("WithdrawConfirmBankKrDialog"))
        account.setText("110-123-456789")
        Reach.tap(form.findViewById(R.id.submitButton))
        val confirm = awaitMain { activity.supportFragmentManager.findFragmentByTag("WithdrawConfirmBankKrDialog")?.view }
        Reach.tap(confirm.findViewById(R.id.confirmButton))
        val info = awaitMain { store.withdrawInfo[creator.uid] }
        assertEquals(listOf("southKorea", "088", "110123456789", "1012345678"),
            listOf(info["bankType"], info["bank"], info["account"], info["phoneNumber"]))
        val back = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawBalanceFragment }
        awaitMain { back.viewModel.personalInfoValidity.value as? WithdrawPersonalInfoValidity.Valid }

        // nothing earned yet: withdraw shows the guide to withdrawing to a Korean bank
        Reach.tap(awaitMain { activity.findViewById<View>(R.id.withdrawButton)?.takeIf { it.isShown && it.isEnabled } })
        val guide = awaitMain { activity.supportFragmentManager.findFragmentByTag("withdrawGuide")?.view }
        Reach.tap(guide.findViewById(R.id.confirmButton))
        awaitMain { true.takeIf { activity.supportFragmentManager.findFragmentByTag("withdrawGuide") == null } }

        // with earnings, no guide again: the request's sheet names the bank, and the request is recorded
        creator.hearts = 500
        Reach.tap(awaitMain { activity.findViewById<View>(R.id.withdrawButton)?.takeIf { it.isShown && it.isEnabled } })
        val sheet = awaitMain { activity.supportFragmentManager.findFragmentByTag("WithdrawRequestConfirmDialog")?.view }
        assertNull(activity.supportFragmentManager.findFragmentByTag("withdrawGuide"))
        awaitMain { sheet.findViewById<TextView>(R.id.bankName).takeIf { it.isShown && "Shinhan Bank" in it.text.toString() } }
        Reach.tap(sheet.findViewById(R.id.confirmButton))
        val request = awaitMain { store.withdrawals.firstOrNull { it["uid"] == creator.uid } }
        assertEquals(500, request["gold"])
        assertEquals("088", (request["personalInfo"] as Map<*, *>)["bank"])
    }

    /** A small picture in the app's files, as the gallery hands back. */
    private fun photo(app: Application): Uri {
        val file = File(app.cacheDir, "kr-payout.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }
}
