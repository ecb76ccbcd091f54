/*
 * The creator revenue dashboard: a fan buys a creator's paid post for 500 hearts through
 * the app's API; the creator starts the app, taps the creator's my page tab, and the revenue
 * summary shows the backend's revenue in dollars for the chosen range; the total payout shows the
 * withdrawable balance in dollars (shown only for the target currency "USD").
 */
package to.valreza.android.money

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class CreatorRevenueTest {
    @Test
    fun creatorSeesTheRevenue() {
        val store = BackendServer.shared().store
        val creator = store.createUser("revenue-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val post = Store.Post().apply {
            id = "revenuepost"; author = creator.uid; content = "paid"; isFree = false; price = 500
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        store.createUser("revenue-fan@example.test", "secret123", "fan").hearts = 800
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail("revenue-fan@example.test", "secret123") }
        StartHost.settle()
        runBlocking { repository.api.purchasePayPost(post.id) }
        runBlocking { repository.logInByEmail("revenue-creator@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val page = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        val sum = page.requireView().findViewById<TextView>(R.id.creatorDailyRevenueSum)
        val expected = page.getString(R.string.format_dollar_price_symbol, "5")
        try {
            awaitMain { sum.text.toString().takeIf { it == expected } }
        } finally {
            println("revenue sum shown: ${sum.text}")
        }
        val payout = page.requireView().findViewById<TextView>(R.id.totalWithdrawableBalance)
        awaitMain { payout.text.toString().takeIf { it == expected } }
    }
}
