/*
 * Withdrawing earnings: a creator with earned hearts and PayPal payout details already
 * saved opens the withdraw screen the way the creator's my page does (its withdraw row's intent),
 * taps withdraw on the gold history, then withdraw on the balance screen (its amounts and notes
 * lie apart on the 360x740dp screen and the withdraw button takes a finger's tap), and confirms the
 * request's sheet, which shows the PayPal description and only its PayPal section, with the creator's PayPal
 * name and id. The backend then holds the payout request for the whole balance, and the withdraw
 * screen closes. A creator paid to a bank outside Korea sees the sheet name the account holder by
 * the English name alone.
 */
package to.valreza.android.creator

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.withdraw.WithdrawActivity
import to.valreza.android.ui.withdraw.WithdrawRequestConfirmDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * The fixed 360x740dp xhdpi screen is the one the test's tap checks run on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WithdrawEarningsTest {
    /** The clickable Compose node (merged semantics) whose texts include the text. */
    private fun composeButton(view: View, text: String): SemanticsNode? {
        // Searches in pre-order and returns the first node whose own texts include the text and
        // which has an OnClick action. The root node is from the merged tree, so a button's label
        // text sits on the clickable node itself.
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        // A Compose root is searched first. If nothing matches there, the ViewGroup branch below
        // also searches that root's child views.
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode)?.let { return it }
        // Children are searched in index order, and the first match anywhere under one child wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) composeButton(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun creatorWithdrawsToPaypal() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("payout-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        // 500 hearts is the whole balance. The payout request is expected to carry all of it,
        // leaving 0.
        creator.hearts = 500
        // The saved payout details are PayPal, with the name and id that the sheet must show
        // later.
        store.withdrawInfo[creator.uid] = mutableMapOf<String, Any?>("userKey" to creator.uid, "bankType" to "paypal",
            "bank" to "paypal", "accountName" to "Pay Out", "account" to "payout@example.test")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("payout-creator@example.test", "secret123") }
        StartHost.settle()

        // The activity is built from the same intent the my page's withdraw row uses, since
        // Robolectric does not start it from a tap.
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, IntentUtils.getInstance().getWithdrawIntent(app))
            .setup().get()
        val withdrawLabel = app.getString(R.string.celebrity_wallet_withdraw_label)
        // This tap on the gold history's withdraw label leads to the balance screen.
        awaitMain { composeButton(activity.window.decorView, withdrawLabel) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The button may show before it is enabled, so the wait covers both.
        val withdraw = awaitMain { activity.findViewById<View>(R.id.withdrawButton)?.takeIf { it.isShown && it.isEnabled } }
        // Each shown text with content goes through Reach.reachable before the withdraw button is
        // tapped.
        for (text in ChatScreens.views(activity.window.decorView, TextView::class.java).filter { it.isShown && it.text.isNotEmpty() })
            Reach.reachable(text)
        // Reach.tap delivers a finger's tap on the button, unlike performClick used elsewhere.
        Reach.tap(withdraw)
        // The sheet is the first dialog fragment that already has a view. The test waits until
        // there is one.
        val sheet = awaitMain {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.view != null }
        }
        assertTrue(sheet is WithdrawRequestConfirmDialogFragment)
        val confirm = sheet.requireView()
        // The test polls until both PayPal text views show. findViewById must find each id, or the
        // isShown check throws.
        val paypal = awaitMain { listOf(R.id.paypalName, R.id.paypalId).map { confirm.findViewById<TextView>(it) }.takeIf { it.all { v -> v.isShown } } }
        assertEquals(listOf(app.getString(R.string.withdraw_request_confirm_dialog_info_paypal_name, "Pay Out"),
            app.getString(R.string.withdraw_request_confirm_dialog_info_paypal_id, "payout@example.test")), paypal.map { it.text.toString() })
        assertEquals(app.getString(R.string.withdraw_request_confirm_dialog_desc_paypal), confirm.findViewById<TextView>(R.id.description).text.toString())
        // Every bank field must be hidden, by itself or through an ancestor. Only the PayPal
        // section shows.
        for (id in listOf(R.id.bankAccountHolderName, R.id.bankCountry, R.id.bankName, R.id.bankAccountNumber, R.id.agencyName))
            assertFalse(confirm.findViewById<View>(id).isShown)
        sheet.requireView().findViewById<View>(R.id.confirmButton).performClick()

        // The request is polled for in the backend store, because confirming sends it
        // asynchronously.
        val request = awaitMain { store.withdrawals.firstOrNull { it["uid"] == creator.uid } }
        assertEquals(500, request["gold"])
        assertEquals("payout@example.test", (request["personalInfo"] as Map<*, *>)["account"])
        // The creator's hearts must drop to 0 once the payout request is recorded.
        assertEquals(0, creator.hearts)
        // takeIf yields null while the activity is not finishing, so this waits until the withdraw
        // screen closes.
        awaitMain { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun foreignBankSheetNamesTheHolderInEnglishOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("bank-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        creator.hearts = 500
        // The account sits outside Korea and has only an English holder name. No local name is
        // saved.
        store.withdrawInfo[creator.uid] = mutableMapOf<String, Any?>("userKey" to creator.uid, "bankType" to "otherCountry",
            "accountNameInEn" to "Jane Doe", "account" to "DE89370400440532013000", "bank" to "Berlin Bank", "bankCountry" to "DE")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("bank-creator@example.test", "secret123") }
        StartHost.settle()

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, IntentUtils.getInstance().getWithdrawIntent(app))
            .setup().get()
        awaitMain { composeButton(activity.window.decorView, app.getString(R.string.celebrity_wallet_withdraw_label)) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Reach.tap(awaitMain { activity.findViewById<View>(R.id.withdrawButton)?.takeIf { it.isShown && it.isEnabled } })
        // Any dialog fragment counts, as long as its holder view is shown.
        val holder = awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<TextView>(R.id.bankAccountHolderName)?.takeIf { v -> v.isShown } } }
        // The holder line must be the formatted string with the English name alone.
        assertEquals(app.getString(R.string.withdraw_request_confirm_dialog_info_account_holder, "Jane Doe"), holder.text.toString())
    }
}
