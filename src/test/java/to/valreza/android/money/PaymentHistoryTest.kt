/*
 * Payment history (job 46): a creator buys another creator's paid post with hearts through the
 * app's API, opens payment management from the creator's my page tab (the fan's my page row opens
 * the inquiry page instead), switches to the history tab and sees the purchase the backend
 * recorded.
 */
package to.valreza.android.money

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.billing.PaymentManagementActivity
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class PaymentHistoryTest {
    @Test
    fun fanSeesAPurchaseInTheHistory() {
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
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail("history-buyer@example.test", "secret123") }
        StartHost.settle()
        runBlocking { repository.api.purchasePayPost(post.id) }

        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        val page = SettingsFlow.clickAndFollow(myPage.requireView().findViewById(R.id.paymentManagementLayout),
            PaymentManagementActivity::class.java)
        val root = page.window.decorView
        val historyTab = page.getString(R.string.payment_management_payment_history_tab_title_v2)
        ChatScreens.showingOnFailure(root) {
            val tab = awaitMain {
                ChatScreens.frames(100)
                ChatScreens.semanticsNodes(root).firstOrNull { it.config.contains(SemanticsActions.OnClick) && historyTab in texts(it) }
            }
            ChatScreens.click(tab)
            awaitMain { ChatScreens.frames(100); ChatScreens.texts(root).takeIf { "Paid post" in it } }
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
