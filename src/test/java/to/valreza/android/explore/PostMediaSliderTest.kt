/*
 * A post's media full screen: a fan's home feed shows a followed creator's post with a
 * photo; tapping the photo opens the post's media slider, whose page shows that photo and its close
 * button on screen (the video area hidden). A post's
 * video, swiped to and tapped in the feed after its photo, opens the slider at the video's page: the caption
 * shows the post's text, the page waits for the player, then shows play; play starts the video
 * and shows pause; a tap on the video folds the caption away, and close leaves the slider. An
 * audio post's page waits for its player, then the controller's button plays the clip.
 */
package to.valreza.android.explore

import android.graphics.Rect
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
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

/**
 * Each slider case is a class of its own with the Robolectric runner; all three use the one store
 * from BackendServer.shared(), so every email and post id carries the nanoTime suffix n to keep
 * one run's records apart from another's.
 */
@RunWith(RobolectricTestRunner::class)
class PostMediaSliderTest {
    @Test
    fun tappingAPostsPhotoOpensItFullScreen() {
        val server = BackendServer.shared()
        val store = server.store
        val n = System.nanoTime()
        val creator = store.createUser("slider-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        // The media url is a file under the test server's own origin, so the feed and the slider
        // fetch it from the same backend the app talks to.
        val photo = server.origin() + "/media/static/default-profile.png"
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Photo post $n"
            // One image attachment, whose thumbnail fields repeat the same url and size; the
            // slider is then expected to open on this photo's page.
            attachments.add(mutableMapOf("type" to "image", "url" to photo, "width" to 96, "height" to 96,
                "thumbnailUrl" to photo, "thumbnailWidth" to 96, "thumbnailHeight" to 96))
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        // signIn returns the fan's store record, and adding the creator to its following is what
        // brings the creator's post into this fan's home feed.
        SettingsFlow.signIn("slider-fan-$n@example.test").following.add(creator.uid)

        val main = StartHost.launch() as FragmentActivity
        // The FeedFragment may sit in the activity's own fragment manager or one level down in a
        // child manager, so both levels are searched; awaitMain keeps asking until one of them has
        // a view.
        val feed = awaitMain { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val thumbnail = ChatScreens.showingOnFailure(feed) {
            awaitMain {
                val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
                // The list is measured and laid out by hand at 1080x4000 px so its rows are bound
                // as child views before the search below; with no layout pass the list can hold no
                // children to find.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                // Only a thumbnailImage that has a click listener counts, since the click is what
                // has to start the slider.
                ChatScreens.views(list, View::class.java).firstOrNull { it.id == R.id.thumbnailImage && it.hasOnClickListeners() }
            }
        }
        thumbnail.performClick()
        // Under Robolectric the click does not start the activity itself; nextStartedActivity
        // hands back the intent it asked for, which is checked and then built by hand with that
        // same intent.
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals(PostMediaSliderActivity::class.java.name, started.component?.className)
        // setup() takes the slider through create, start and resume, so its pager can attach the
        // page fragments the next step waits for.
        val slider = Robolectric.buildActivity(PostMediaSliderActivity::class.java, started).setup().get()
        val page = ChatScreens.showingOnFailure(slider.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // Each retry advances frames first, then takes the view of the first
                // PostMediaSliderItemFragment; null until the pager has committed one.
                slider.supportFragmentManager.fragments.filterIsInstance<PostMediaSliderItemFragment>().firstOrNull()?.view
            }
        }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.imageLayout).visibility)
        // The photo and the close button lie on screen; the video area, hidden for a photo, takes no room.
        ChatScreens.showingOnFailure(slider.window.decorView) {
            for (id in listOf(R.id.imageView, R.id.closeButton)) {
                val seen = Rect()
                // The check asks for more than VISIBLE: the view must be shown and have a nonempty
                // rectangle on screen, and the message names the view's resource entry so a
                // failure says which of the two it was.
                assertTrue(page.resources.getResourceEntryName(id) + " on screen",
                    page.findViewById<View>(id).let { it.isShown && it.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0 })
            }
            assertFalse(page.findViewById<View>(R.id.videoLayout).isShown)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class PostMediaSliderVideoTest {
    @Test
    fun aVideoTappedInTheFeedPlaysOnItsOwnPage() {
        val server = BackendServer.shared()
        val store = server.store
        val n = System.nanoTime()
        val creator = store.createUser("video-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val media = server.origin() + "/media/static/default-profile.png"
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Video post $n"
            // The image comes first and the video second, so the video's index in the attachment
            // list is 1, the position the slider is expected to receive.
            for (type in listOf("image", "video"))
                attachments.add(mutableMapOf("type" to type, "url" to media, "width" to 96, "height" to 96,
                    "thumbnailUrl" to media, "thumbnailWidth" to 96, "thumbnailHeight" to 96, "duration" to 5000L))
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        SettingsFlow.signIn("video-fan-$n@example.test").following.add(creator.uid)

        val main = StartHost.launch() as FragmentActivity
        val feed = awaitMain { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val videoThumbnail = ChatScreens.showingOnFailure(feed) {
            awaitMain {
                val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
                // The fan swipes the row's media to its second page, the video.
                ChatScreens.views(list, RecyclerView::class.java).filter { it.id == R.id.mediaListRecyclerView }.forEach { it.scrollToPosition(1) }
                // The inner media lists are scrolled before the outer list's layout pass, so that
                // pass binds the video's page of the row.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                // The photo's and the video's thumbnails share the id thumbnailImage; requiring a
                // visible videoIcon beside it picks the video's.
                ChatScreens.views(list, View::class.java).firstOrNull {
                    it.id == R.id.thumbnailImage && it.hasOnClickListeners() &&
                        (it.parent as View).findViewById<View>(R.id.videoIcon)?.visibility == View.VISIBLE
                }
            }
        }
        videoThumbnail.performClick()
        val started = shadowOf(main.application).nextStartedActivity
        // The default -1 makes a missing extra fail here rather than pass as page 0.
        assertEquals(1, started.getIntExtra(PostMediaSliderActivity.EXTRA_POSITION, -1))
        val slider = Robolectric.buildActivity(PostMediaSliderActivity::class.java, started).setup().get()
        val page = ChatScreens.showingOnFailure(slider.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // The pager can hold the photo's page and the video's page at once; only the page
                // on screen is resumed, so isResumed picks the video's.
                slider.supportFragmentManager.fragments.filterIsInstance<PostMediaSliderItemFragment>().firstOrNull { it.isResumed }?.view
            }
        }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.videoLayout).visibility)
        awaitMain { page.findViewById<TextView>(R.id.textContent).takeIf { it.text.toString() == post.content } }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.controlLayoutPost).visibility)
        // The loading layout stays visible until the player reports itself prepared, which happens
        // only in the next step.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.loadingLayout).visibility)

        // The player reports the video prepared, as the platform's player does once it has loaded it.
        shadowOf(page.findViewById<VideoView>(R.id.videoView)).onPreparedListener.onPrepared(MediaPlayer())
        // The play button appears only after the prepared callback, and the loading layout is gone
        // by then.
        val play = awaitMain { page.findViewById<View>(R.id.playButton).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, page.findViewById<View>(R.id.loadingLayout).visibility)
        play.performClick()
        awaitMain { page.findViewById<View>(R.id.pauseButton).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, play.visibility)
        // isPlaying checks the VideoView itself, so the test fails if the click only swapped the
        // buttons without starting the video.
        assertTrue(page.findViewById<VideoView>(R.id.videoView).isPlaying)

        page.findViewById<View>(R.id.videoLayout).performClick()
        // A tap on the video area hides controlLayoutPost, the layout that holds the caption;
        // awaitMain waits for that change.
        awaitMain { page.findViewById<View>(R.id.controlLayoutPost).takeIf { it.visibility == View.GONE } }
        page.findViewById<View>(R.id.closeButton).performClick()
        // isFinishing shows the close button called finish on the slider activity.
        assertTrue(slider.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class PostMediaSliderAudioTest {
    @Test
    fun anAudioPostsPagePlaysTheClipFromItsController() {
        // Same setup as the other two cases, with a single audio attachment in place of the photo
        // and the video.
        val server = BackendServer.shared()
        val store = server.store
        val n = System.nanoTime()
        val creator = store.createUser("audio-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val media = server.origin() + "/media/static/default-profile.png"
        // The platform's player knows the clip: 5 seconds, prepared at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), ShadowMediaPlayer.MediaInfo(5000, 0))
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Audio post $n"
            attachments.add(mutableMapOf("type" to "audio", "url" to media, "width" to 96, "height" to 96,
                "thumbnailUrl" to media, "thumbnailWidth" to 96, "thumbnailHeight" to 96, "duration" to 5000L))
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        SettingsFlow.signIn("audio-fan-$n@example.test").following.add(creator.uid)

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
        // The started intent is not checked here; it is built straight into the slider, which the
        // audio page's own layouts then prove.
        val slider = Robolectric.buildActivity(PostMediaSliderActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        val page = ChatScreens.showingOnFailure(slider.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                slider.supportFragmentManager.fragments.filterIsInstance<PostMediaSliderItemFragment>().firstOrNull { it.isResumed }?.view
            }
        }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.audioLayout).visibility)
        // An audio page shows its audio layout and the media controller, whose play/pause button
        // drives the clip.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.mediaController).visibility)
        // Unlike the video case, no prepared callback is fired by hand: the media info registered
        // above lets the player prepare on its own, and the loading layout goes GONE once it has.
        awaitMain { page.findViewById<View>(R.id.loadingLayout).takeIf { it.visibility == View.GONE } }
        val button = page.findViewById<android.widget.ImageView>(R.id.buttonPlayPause)
        // A tap before the player reports itself prepared does nothing, as on a phone: tap again a frame later.
        awaitMain {
            button.performClick()
            // Each pass taps, then compares the button's drawable resource with the pause icon; on
            // a mismatch the expression yields null after advancing 16 frames, so awaitMain tries
            // again. For example, a first tap before prepared leaves the play icon, giving null; a
            // later tap turns the icon to pause and the button is returned.
            button.takeIf { it.drawable?.let { icon -> shadowOf(icon).createdFromResId } == R.drawable.ic_media_controller_pause } ?: null.also { ChatScreens.frames(16) }
        }
    }
}
