/*
 * Explore's banners: with a big banner and an image banner bucket on top of the home
 * category, a signed-in fan taps the explore tab; each banner bucket loads its items: the big
 * banner shows the creator's name, the image banner lists the creator's picture. A tap on the big
 * banner opens the creator's wall, as the app's wall link does. While the creator's stream is on,
 * the live bucket shows the creator, and the operators' curation bucket shows the creator they picked.
 */
package to.valreza.android.explore

import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ExploreBannerBucketsTest {
    @Test
    fun theBannerBucketsLoadTheirItems() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("banner-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        creator.displayName = "Banner Lio"
        store.bannerBuckets.addAll(listOf("big-banner", "image-banner"))
        store.startLive(creator.uid, "Evening songs")
        val picked = store.createUser("picked-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(picked.uid)
        picked.displayName = "Picked Ana"
        store.curatedCreators.add(picked.uid)
        SettingsFlow.signIn("banner-fan-$n@example.test")

        val main = StartHost.launch()
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val root = main.window.decorView
        val title = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                val images = root.findViewById<RecyclerView>(R.id.imageBannerList)?.takeIf { it.childCount > 0 }
                ChatScreens.views(root, TextView::class.java)
                    .firstOrNull { it.id == R.id.bigBannerItemTitle && it.text.toString() == "Banner Lio" && images != null }
            }
        }
        generateSequence<View>(title) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val started = awaitMain { shadowOf(main.application).nextStartedActivity }
        val wall = IntentUtils.getInstance().getWallIntent(main, creator.uid)
        assertEquals(wall.component, started.component)
        assertEquals(wall.getParcelableExtra<Parcelable>("postNavTarget"), started.getParcelableExtra<Parcelable>("postNavTarget"))

        // further down: the live bucket with the streaming creator, then the curation with the picked one
        val buckets = root.findViewById<RecyclerView>(R.id.bucketList)
        for ((header, name) in listOf("Live" to "Banner Lio", "Picked" to "Picked Ana")) ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                val bucket = ChatScreens.views(root, TextView::class.java).firstOrNull { it.id == R.id.bucketHeader && it.text.toString() == header && it.isShown }
                if (bucket == null) buckets.scrollBy(0, 200)
                bucket?.let { ChatScreens.views((it.parent as View).findViewById(R.id.bucketItemList), TextView::class.java).firstOrNull { v -> v.text.toString() == name && v.isShown } }
            }
        }
    }
}
