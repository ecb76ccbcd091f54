/*
 * A charge dialog banner that leads to a signed-in web page: the main screen opened with
 * its charge-dialog action shows the backend's banner; tapping it asks the backend for a bridge
 * token for the banner's path and opens the browser on the web's auth bridge with it.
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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.billing.chargeDialog.ChargeDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaUrl
import to.valreza.backend.BackendServer
import to.valreza.backend.PlayBilling

@RunWith(RobolectricTestRunner::class)
class ChargeBannerAuthedPathTest {
    @Test
    fun authedPathBannerOpensTheWebPageThroughTheBridge() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val backend = BackendServer.shared()
        val fan = backend.store.createUser("banner-fan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        // The banner's action is "authed-path" with url "/event/heart-week"; that path is what the
        // final assertion expects the bridge token to map to in the store.
        backend.store.chargeBanners.add(mapOf(
            "name" to "heart-event", "width" to 1080, "height" to 300,
            "backgroundImage" to backend.origin() + "/banner/heart-event.png",
            "action" to mapOf("type" to "authed-path", "url" to "/event/heart-week")))
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        PlayBilling.install(app)
        // Releasing the payment repository ends a billing client left by an earlier test, so the
        // charge dialog starts on the freshly installed Play billing.
        repository.paymentRepository.release()

        // The main intent carries the OpenChargeDialog reserved action, and the cast gives access
        // to supportFragmentManager for the dialog lookup.
        val main = StartHost.follow(IntentUtils.getInstance().getMainIntent(app, reservedAction = MainActivityReservedAction.OpenChargeDialog)) as FragmentActivity
        val dialog = awaitMain { (main.supportFragmentManager.findFragmentByTag(ChargeDialogFragment.TAG) as? ChargeDialogFragment)?.view }
        val banner = awaitMain {
            // Each poll measures and lays out the dialog at an exact 1080x1920 pixels so the
            // ViewPager2 binds its first page; the banner is child 0 of its inner RecyclerView and
            // stays null until bound.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            dialog.layout(0, 0, 1080, 1920)
            (dialog.findViewById<ViewPager2>(R.id.bannerList).getChildAt(0) as RecyclerView).getChildAt(0)
        }
        // Drains every activity already started, so the next one read after the tap is the one the
        // banner opens.
        while (shadowOf(app).nextStartedActivity != null) Unit
        banner.performClick()

        val browser = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(ValrezaUrl.getInstance().webOrigin).host, browser.data?.host)
        assertEquals("/auth/bridge", browser.data?.path)
        // The browser URL's t parameter is the bridge token, and the store's bridgePaths maps it
        // back to the banner's path.
        assertEquals("/event/heart-week", backend.store.bridgePaths[browser.data?.getQueryParameter("t")])
    }
}
