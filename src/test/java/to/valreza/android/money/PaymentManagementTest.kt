/*
 * Payment management: a creator with a saved card (its Stripe and Payple pages can't run
 * here, so the test records the card in the backend as their save calls would) buys another
 * creator's paid post with hearts through the app's API, and opens payment management from the
 * creator's my page (the fan's my page row opens the inquiry page instead). The card's last digits
 * show; its change button opens the card form (Stripe's card widget, outside Korea), whose back
 * arrow returns.
 * The creator removes the card and confirms: the backend no longer holds it, nor does the screen
 * show it. The history tab shows the purchase the backend recorded.
 */
package to.valreza.android.money

import android.view.View
import android.widget.ImageButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.ui.billing.PaymentManagementHomeFragment
import to.valreza.android.ui.billing.PaymentMethodUpdateFragment
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class PaymentManagementTest {
    @Test
    fun creatorRemovesTheCardAndSeesTheHistory() {
        val store = BackendServer.shared().store
        val creator = store.createUser("history-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val post = Store.Post().apply {
            id = "historypost"; author = creator.uid; content = "paid"; isFree = false; price = 30
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        val buyer = store.createUser("history-buyer@example.test", "secret123", "fan")
        store.makeCreator(buyer.uid)
        buyer.hearts = 100
        val cardId = store.saveCard(buyer.uid, "stripe", "visa", "4242", 12, 2030)
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail("history-buyer@example.test", "secret123") }
        StartHost.settle()
        runBlocking { repository.api.purchasePayPost(post.id) }

        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        val page = SettingsFlow.clickAndFollow(myPage.requireView().findViewById(R.id.paymentManagementLayout),
            PaymentManagementActivity::class.java) as FragmentActivity
        val root = page.window.decorView
        ChatScreens.showingOnFailure(root) {
            val last4 = page.getString(R.string.text_card_number_last_digit_visible_format, "4242")
            awaitMain { ChatScreens.frames(100); ChatScreens.texts(root).takeIf { last4 in it } }
            ChatScreens.click(button(root, page.getString(R.string.text_payment_method_change_v3)))
            val form = awaitMain { ChatScreens.frames(100); screen(page) as? PaymentMethodUpdateFragment }
            Reach.reachable(form.requireView().findViewById<View>(R.id.cardInputWidget))
            Reach.tap(ChatScreens.views(form.requireView().findViewById(R.id.toolBar), ImageButton::class.java).single())
            awaitMain { ChatScreens.frames(100); screen(page) as? PaymentManagementHomeFragment }
            ChatScreens.click(button(root, page.getString(R.string.text_remove)))
            val dialog = awaitMain {
                ChatScreens.frames(100)
                page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.dialog
            }
            dialog.findViewById<View>(R.id.buttonOK).performClick()
            awaitMain { ChatScreens.frames(100); cardId.takeIf { store.savedCards[it] == null } }
            awaitMain { ChatScreens.frames(100); ChatScreens.texts(root).takeIf { last4 !in it } }

            ChatScreens.click(button(root, page.getString(R.string.payment_management_payment_history_tab_title_v2)))
            awaitMain { ChatScreens.frames(100); ChatScreens.texts(root).takeIf { "Paid post" in it } }
        }
    }

    private fun screen(page: FragmentActivity) =
        (page.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The clickable Compose node that shows the text. */
    private fun button(root: View, text: String): SemanticsNode = awaitMain {
        ChatScreens.frames(100)
        ChatScreens.semanticsNodes(root).firstOrNull { it.config.contains(SemanticsActions.OnClick) && text in texts(it) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
