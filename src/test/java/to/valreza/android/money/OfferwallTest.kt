/*
 * Earning free hearts: the app's link offerwall/tnk opens the main screen with the charge
 * dialog, which shows the offerwall banner the backend lists; tapping it opens the offerwall (the
 * Tnk stand-in's screen) for the signed-in fan.
 */
package to.valreza.android.money

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.tnkfactory.ad.TnkOfferwallActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.backend.BackendServer
import to.valreza.backend.PlayBilling

@RunWith(RobolectricTestRunner::class)
class OfferwallTest {
    @Test
    fun offerwallLinkAndBannerOpenTheOfferwall() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val backend = BackendServer.shared()
        val fan = backend.store.createUser("offerwall-fan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        // The banner's inlink action carries the same offerwall link that the test opens, so
        // tapping the banner should lead to the same offerwall.
        backend.store.chargeBanners.add(mapOf(
            "name" to "free-hearts", "width" to 1080, "height" to 300,
            "backgroundImage" to backend.origin() + "/banner/free-hearts.png",
            "action" to mapOf("type" to "inlink", "url" to "https://deeplink.example/offerwall/tnk")))
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        PlayBilling.install(app)
        repository.paymentRepository.release()

        // Naming the class makes the intent go straight to the deep-link activity rather than
        // through intent resolution.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/offerwall/tnk"))
            .setClassName("to.valreza.android", "to.valreza.android.ui.common.DeepLinkActivity")
        // top holds the foremost activity; it starts as the one that handled the link.
        var top = StartHost.follow(link) as FragmentActivity
        val dialog = awaitMain {
            // Each pass follows the activity the current one started, such as the deep-link screen
            // passing on to the main screen, so top ends on the activity that holds the charge
            // dialog; the wait lasts until that dialog has a view.
            shadowOf(app).nextStartedActivity?.let { top = StartHost.follow(it) as FragmentActivity }
            (top.supportFragmentManager.findFragmentByTag(ChargeDialogFragment.TAG) as? ChargeDialogFragment)?.view
        }
        val banner = awaitMain {
            // The dialog's view is measured and laid out at 1080x1920 before each look, so that
            // the pager's inner RecyclerView, its first child, lays out its first banner row.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            dialog.layout(0, 0, 1080, 1920)
            (dialog.findViewById<ViewPager2>(R.id.bannerList).getChildAt(0) as RecyclerView).getChildAt(0)
        }
        // This drains the activity starts already recorded, so the next one read can come only
        // from the banner tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        banner.performClick()

        val offerwall = awaitMain { shadowOf(app).nextStartedActivity }
        // The tap must open Tnk's offerwall activity and pass the fan's uid as its user name
        // extra.
        assertEquals(TnkOfferwallActivity::class.java.name, offerwall.component?.className)
        assertEquals(fan.uid, offerwall.getStringExtra(TnkOfferwallActivity.EXTRA_USER_NAME))
    }
}
