/*
 * Buying hearts: a signed-in fan opens the charge dialog by tapping My page's hearts row;
 * the heart packages the backend sells show with the prices Play describes (the Play billing
 * service is its stand-in, stubs/backend PlayBilling). Buying one goes through the Play Billing
 * library to the purchase sheet, which answers unpaid (the purchase is pending), so the backend
 * credits nothing. On a 360x740dp screen the dialog draws its own white page (its window is
 * black), shows the heart info with the packages once loaded (the progress and, with no item in
 * the cart, the status section hidden) and a finger reaches the first package.
 */
package to.valreza.android.money

import android.app.Application
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.ProxyBillingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.backend.PlayBilling

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class BuyHeartsTest {
    @Test
    fun chargeItemsShowAndAnUnpaidPurchaseCreditsNothing() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val fan = SettingsFlow.signIn("hearts-fan@example.test")
        val repository = ValrezaRepository.getInstance()
        // Signed in, then the periodic connect the app's start runs (it brings the screening info).
        runBlocking { repository.setConnected() }
        StartHost.settle()
        // Play Console lists the packages the backend sells; a billing client of an earlier test ends.
        val play = PlayBilling.install(app)
        play.products["hearts_100"] = 990_000L
        play.products["hearts_300"] = 2_990_000L
        repository.paymentRepository.release()

        // The fan taps the hearts row of My page.
        val myPage = SettingsFlow.openMyPage()
        Reach.tap(myPage.requireView().findViewById(R.id.walletHeartsLayout))
        val host = myPage.requireActivity()
        val dialog = awaitMain { myPage.childFragmentManager.findFragmentByTag("chargeOnMyPage") as ChargeDialogFragment? }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.billingItemList)
        val rows = awaitMain {
            ChatScreens.frames(32)
            (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 2 }
        }
        val page = dialog.requireView()
        assertEquals(Color.WHITE, (page.background as ColorDrawable).color)
        assertTrue(page.findViewById<View>(R.id.heartChargeInfo).isShown)
        assertFalse(page.findViewById<View>(R.id.loadingProgress).isShown)
        assertFalse(page.findViewById<View>(R.id.statusLayout).isShown)
        assertEquals("100", rows[0].findViewById<TextView>(R.id.textHearts).text.toString())
        assertEquals("$0.99", rows[0].findViewById<TextView>(R.id.buttonPurchaseHearts).text.toString())
        assertEquals("300", rows[1].findViewById<TextView>(R.id.textHearts).text.toString())

        // The row's icon, hearts, bonus and price stand apart, all under the overlay, which a
        // finger's tap on the row (at its hearts and price) reaches.
        val overlay = rows[0].findViewById<View>(R.id.clickOverlay)
        val parts = listOf(R.id.iconBillingItem, R.id.textHearts, R.id.textBonusHearts, R.id.buttonPurchaseHearts).map { rows[0].findViewById<View>(it) }
        fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        assertEquals("+10", rows[0].findViewById<TextView>(R.id.textBonusHearts).text.toString())
        parts.forEach { assertTrue("${it.id} shows under the overlay", it.isShown && rect(it).width() == it.width && rect(overlay).contains(rect(it))) }
        parts.forEachIndexed { i, a -> parts.drop(i + 1).forEach { b -> assertFalse("${a.id} and ${b.id} overlap", Rect.intersects(rect(a), rect(b))) } }
        // Buying 100 hearts opens Play's purchase sheet through the library's proxy activity.
        Reach.tap(overlay)
        val proxyIntent = awaitMain { shadowOf(host).nextStartedActivity }
        assertEquals(ProxyBillingActivity::class.java.name, proxyIntent.component?.className)
        val proxy = Robolectric.buildActivity(ProxyBillingActivity::class.java, proxyIntent).setup().get()
        play.confirmPurchaseSheet(proxy)
        StartHost.settle()

        assertEquals(0, fan.hearts)
        assertEquals("0", dialog.requireView().findViewById<TextView>(R.id.textMyHearts).text.toString())
    }
}
