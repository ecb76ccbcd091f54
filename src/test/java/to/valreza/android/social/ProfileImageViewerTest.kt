/*
 * The profile image viewer: a signed-in fan opens a creator's wall through the app's wall
 * intent and taps the creator's profile image in the header; the image viewer opens on the
 * creator's profile image as the backend holds it, the image taking the whole screen.
 */
package to.valreza.android.social

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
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
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.ui.profile.ProfileImageViewPagerActivity
import to.valreza.android.ui.profile.ProfileImageViewPagerAdapter
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Runs under Robolectric, so the wall and the viewer are real activities built on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileImageViewerTest {
    @Test
    fun aFanOpensACreatorsProfileImage() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("image-creator-$n@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // The path set on the store's user is what the viewer's image URL must end with at the end
        // of the test.
        creator.profilePath = "profile/image-creator-$n.png"
        SettingsFlow.signIn("image-fan-$n@example.test")

        val app = ApplicationProvider.getApplicationContext<Application>()
        // The wall is built directly from the app's wall intent for the creator, without
        // navigating to it.
        val wall = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
        StartHost.settle()
        ChatScreens.showingOnFailure(wall.window.decorView) {
            // A follower count of "0" that is shown marks the header as loaded before the image is
            // looked for.
            awaitMain { wall.findViewById<TextView>(R.id.followerCountText)?.takeIf { it.isShown && it.text.toString() == "0" } }
        }
        val image = awaitMain {
            ChatScreens.frames(50)
            // The profile image is Compose, so it is found as the semantics node carrying a click
            // action; the frames are advanced on each poll so the composition can lay out.
            ChatScreens.semanticsNodes(wall.findViewById<ComposeView>(R.id.profileImage)).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }
        // The tap is the image's Compose click; the activity it starts is started as the system would.
        val shadowApp = shadowOf(app)
        // Robolectric's nextStartedActivity takes each intent off the queue, so this drains
        // earlier starts and leaves only what the click starts.
        while (shadowApp.nextStartedActivity != null) Unit
        ChatScreens.click(image)
        val intent = awaitMain { shadowApp.nextStartedActivity?.takeIf { it.component?.className == ProfileImageViewPagerActivity::class.java.name } }
        // Robolectric records the intent but does not start the activity, so the viewer is built
        // here from that intent.
        val viewer = Robolectric.buildActivity(ProfileImageViewPagerActivity::class.java, intent).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.viewPager)
        val url = ChatScreens.showingOnFailure(viewer.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                (pager.adapter as ProfileImageViewPagerAdapter).items.takeIf { (pager.getChildAt(0) as RecyclerView).childCount == 1 }
                    ?.single()?.media?.url
            }
        }
        // Only the URL's end is compared, so any prefix before the stored path is allowed.
        assertEquals(true, url.endsWith(creator.profilePath))
        val content = viewer.findViewById<View>(android.R.id.content)
        val shown = (pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById<View>(R.id.imageView)
        // Full screen is checked as a chain: the content area matches the pager, and the pager
        // matches the first page's image view.
        assertEquals(content.width to content.height, pager.width to pager.height)
        assertEquals(pager.width to pager.height, shown.width to shown.height)
    }
}
