/*
 * A creator's store product: a fan opens it as the app's store product links and pushes
 * do (the creator's wall, the product as its reserved action), and the app opens the product's web
 * page, where it is bought, in the browser through a bridge token for that page (the web page
 * can't run here). The wall opens on its store tab, which lists the product the backend holds
 * with none of the badges it doesn't have, and tapping the product opens its web page again. The
 * store screen's info page for the product, not yet accessible to the fan, shows its product info
 * section on screen and hides the creator and rating sections.
 */
package to.valreza.android.money

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.StoreActivityTarget
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.ui.store.StoreActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StoreProductTest {
    @Test
    fun fanOpensAStoreProduct() {
        val store = BackendServer.shared().store
        val creator = store.createUser("store-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val productId = store.createStoreProduct(creator.uid, "Summer photobook", 12.0)
        store.createUser("store-fan@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("store-fan@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getStoreProductDetailIntent(app, creator.uid, productId)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        assertEquals("/store/product/$productId", webPathOf(awaitMain { shadowOf(activity).nextStartedActivity }))

        val list = activity.findViewById<RecyclerView>(R.id.postList)
        val row = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { list.laidOut(); list.findViewById<TextView>(R.id.productTitle)?.takeIf { it.text.toString() == "Summer photobook" } }
        }
        val product = list.findContainingItemView(row)!!
        // The row shows only its own badges: a product for anyone, of unlimited stock and period, has none.
        for (id in listOf(R.id.productMembershipOnlyBadgeLabel, R.id.productLimitedStockLabel, R.id.productLimitedPeriodLabel, R.id.coverText)) {
            assertFalse(product.resources.getResourceEntryName(id) + " shows", product.findViewById<View>(id).isShown)
        }
        assertTrue("the cover or the certification notice shows, not both",
            product.findViewById<View>(R.id.previewImage).isShown != product.findViewById<View>(R.id.certifyText).isShown)
        product.performClick()
        assertEquals("/store/product/$productId", webPathOf(awaitMain { shadowOf(activity).nextStartedActivity }))

        val info = Robolectric.buildActivity(StoreActivity::class.java, Intent(app, StoreActivity::class.java)
            .putExtra(StoreActivity.EXTRA_TARGET, StoreActivityTarget.StoreInfo(productId))).setup().get()
        ChatScreens.showingOnFailure(info.window.decorView) {
            val label = awaitMain { ChatScreens.frames(50); info.findViewById<View>(R.id.productInfoModelLabel).takeIf { it.isShown } }
            assertTrue("the product info shows on screen in its section", label.parent == info.findViewById<View>(R.id.productInfoLayout) && label.getGlobalVisibleRect(Rect()))
            for (hidden in listOf(R.id.productCreatorName, R.id.myRatingLabel)) {
                assertFalse("a hidden section's view shows", info.findViewById<View>(hidden).isShown)
            }
        }
    }

    private fun RecyclerView.laidOut() {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }

    /** The web page a browser intent opens through the bridge, as the bridge token was asked for it. */
    private fun webPathOf(page: Intent): String? {
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("/auth/bridge", page.data?.path)
        return BackendServer.shared().store.bridgePaths[page.data?.getQueryParameter("t")]
    }
}
