/*
 * A story that asks for the adult check: a fan, not adult-certified, taps a followed
 * creator's story in the feed's stories row; the creator's contents need the check, so the viewer
 * shows its not-allowed page in the story's place and asks the fan (outside Korea) for the check.
 */
package to.valreza.android.post

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.chat.ChatScreens
import to.valreza.android.post.StoryScreens.drawn
import to.valreza.android.post.StoryScreens.waitFor

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StoryAdultCheckTest {

    @Test
    fun uncertifiedFanIsAskedForTheAdultCheck() {
        val fan = StoryScreens.fan()
        StoryScreens.storyOf(fan, sexualCeleb = true)
        val main = StoryScreens.openStoryFromFeed(fan)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val asked = listOf(R.string.story_viewer_contents_not_allowed_description, R.string.non_kr_cert_for_sensual_contents_dialog_title)
            .map { app.getString(it) }
        waitFor { drawn(main.window.decorView); ChatScreens.windowRoots().flatMap { ChatScreens.texts(it) }.takeIf { it.containsAll(asked) } }
    }
}
