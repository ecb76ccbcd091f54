/*
 * A post's media full screen (job 24): a fan's home feed shows a followed creator's post with a
 * photo; tapping the photo opens the post's media slider, whose page shows that photo.
 */
package to.valreza.android.explore

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.android.ui.feed.PostMediaSliderActivity
import to.valreza.android.ui.feed.PostMediaSliderItemFragment
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class PostMediaSliderTest {
    @Test
    fun tappingAPostsPhotoOpensItFullScreen() {
        val server = BackendServer.shared()
        val store = server.store
        val n = System.nanoTime()
        val creator = store.createUser("slider-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val photo = server.origin() + "/media/static/default-profile.png"
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Photo post $n"
            attachments.add(mutableMapOf("type" to "image", "url" to photo, "width" to 96, "height" to 96,
                "thumbnailUrl" to photo, "thumbnailWidth" to 96, "thumbnailHeight" to 96))
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        SettingsFlow.signIn("slider-fan-$n@example.test").following.add(creator.uid)

        val main = StartHost.launch() as FragmentActivity
        val feed = awaitMain { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val thumbnail = ChatScreens.showingOnFailure(feed) {
            awaitMain {
                val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                ChatScreens.views(list, View::class.java).firstOrNull { it.id == R.id.thumbnailImage && it.hasOnClickListeners() }
            }
        }
        thumbnail.performClick()
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals(PostMediaSliderActivity::class.java.name, started.component?.className)
        val slider = Robolectric.buildActivity(PostMediaSliderActivity::class.java, started).setup().get()
        val page = ChatScreens.showingOnFailure(slider.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                slider.supportFragmentManager.fragments.filterIsInstance<PostMediaSliderItemFragment>().firstOrNull()?.view
            }
        }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imageLayout).visibility)
    }
}
