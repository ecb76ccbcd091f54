/*
 * Downloading and rating a bought store product: a fan bought a creator's product (the
 * web checkout, which can't run here, recorded in the backend) and opens its contents through the
 * store screen's own target (StoreDownload). The file row's download button, on screen, asks the
 * backend for the file's link and hands it to the download manager, and the link serves the file;
 * tapping the fourth star rates the product, and the backend holds the rating.
 */
package to.valreza.android.money

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.whinc.widget.ratingbar.RatingBar
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import to.valreza.android.ui.store.StoreActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StoreProductDownloadTest {
    @Test
    fun fanDownloadsAndRatesABoughtProduct() {
        val store = BackendServer.shared().store
        val creator = store.createUser("download-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val productId = store.createStoreProduct(creator.uid, "Winter photobook", 15.0)
        store.addStoreProductFile(productId, "photos.zip", "the photos".toByteArray())
        store.addStoreProductFile(productId, "winter.notes.txt", "notes".toByteArray())
        val fan = store.createUser("download-fan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        store.buyStoreProduct(productId, fan.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("download-fan@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, StoreActivity::class.java)
            .putExtra(StoreActivity.EXTRA_TARGET, StoreActivityTarget.StoreDownload(productId))
        val activity = Robolectric.buildActivity(StoreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.productItemView)
        val file = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { list.laidOut(); list.findViewById<TextView>(R.id.fileName)?.takeIf { it.text.toString() == "photos.zip" } }
        }
        // A name with a dot of its own is typed by what follows its last dot: txt, not notes.txt.
        val notes = ChatScreens.views(list, TextView::class.java).first { it.id == R.id.fileName && it.text.toString() == "winter.notes.txt" }
        val info = list.findContainingItemView(notes)!!.findViewById<TextView>(R.id.fileInfo).text.toString()
        assertTrue(info, info.contains(": txt "))
        // The row's download button is a control of its own on screen (it was an empty 0 px area).
        val download = list.findContainingItemView(file)!!.findViewById<View>(R.id.downloadButtonLayout)
        assertTrue(download.isShown && download.width > 0 && download.height > 0)
        download.performClick()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val request = awaitMain { downloads.getRequest(0) ?: downloads.getRequest(1) }
        assertEquals("the photos", URL(shadowOf(request).uri.toString()).readText())
        assertEquals(listOf("${fan.uid} $productId photos.zip"), store.storeDownloads)

        list.laidOut()
        list.findViewById<RatingBar>(R.id.productRatingBar).getChildAt(3).performClick()
        awaitMain { store.storeProductRating(productId, fan.uid)?.takeIf { it == 4 } }
    }

    private fun RecyclerView.laidOut() {
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
    }
}
