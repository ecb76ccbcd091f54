/*
 * Withdrawing without payout details (job 52's rule): a creator with earnings but no saved payout
 * details reaches the balance screen; it asks for the details, and its details button opens the
 * PayPal details form, the payout type the backend names. No payout is requested. A name and a
 * valid PayPal address typed into the form lead on with Next to the ID upload step.
 */
package to.valreza.android.creator

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.model.WithdrawPersonalInfoValidity
import to.valreza.android.ui.withdraw.WithdrawActivity
import to.valreza.android.ui.withdraw.WithdrawBalanceFragment
import to.valreza.android.ui.withdraw.WithdrawInputBankPaypalFragment
import to.valreza.android.ui.withdraw.WithdrawUploadBankPaypalFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class WithdrawNeedsPayoutDetailsTest {
    /** The clickable Compose node (merged semantics) whose texts include the text. */
    private fun composeButton(view: View, text: String): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? {
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            if (text in texts && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull { find(it) }
        }
        if (view is ViewRootForTest) find(view.semanticsOwner.rootSemanticsNode)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) composeButton(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun balanceAsksForPayoutDetails() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = BackendServer.shared().store
        val creator = store.createUser("nodetails-creator@example.test", "secret123", "creator")
        store.makeCreator(creator.uid)
        creator.hearts = 300
        runBlocking { ValrezaRepository.getInstance().logInByEmail("nodetails-creator@example.test", "secret123") }
        StartHost.settle()

        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, IntentUtils.getInstance().getWithdrawIntent(app))
            .setup().get()
        val withdrawLabel = app.getString(R.string.celebrity_wallet_withdraw_label)
        awaitMain { composeButton(activity.window.decorView, withdrawLabel) }.config[SemanticsActions.OnClick].action!!.invoke()

        // The balance screen learns that the payout details are missing, and for which payout type
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val balance = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawBalanceFragment }
        awaitMain { balance.viewModel.personalInfoValidity.value as? WithdrawPersonalInfoValidity.Invalid }
        activity.findViewById<View>(R.id.updatePersonalInfoButton).performClick()
        val form = awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawInputBankPaypalFragment }
        assertTrue(store.withdrawals.none { it["uid"] == creator.uid })

        // The form's name and PayPal address, then Next: the ID upload step follows
        form.requireView().findViewById<EditText>(R.id.paypalNameField).setText("Nora Details")
        form.requireView().findViewById<EditText>(R.id.paypalIdField).setText("nora@paypal.example")
        form.requireView().findViewById<View>(R.id.nextButton).performClick()
        awaitMain { host.childFragmentManager.primaryNavigationFragment as? WithdrawUploadBankPaypalFragment }
    }
}
