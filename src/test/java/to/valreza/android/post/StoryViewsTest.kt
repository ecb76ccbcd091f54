/*
 * Story views: a fan who follows two creators with a story each taps the first entry of
 * the feed's stories row; the backend records the fan as the viewer of the opened story, and when
 * its picture has run its 5 s the viewer moves on to the other creator's story, viewed too.
 */
package to.valreza.android.post

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.post.StoryScreens.drawn
import to.valreza.android.post.StoryScreens.waitFor

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StoryViewsTest {

    @Test
    fun openedStoryIsViewedThenTheNextCreatorsStory() {
        val fan = StoryScreens.fan()
        val stories = listOf(StoryScreens.storyOf(fan), StoryScreens.storyOf(fan))
        val main = StoryScreens.openStoryFromFeed(fan)
        // The opened story records the fan as its viewer; its picture runs its 5 s, then the pager
        // turns to the other creator's story, which records the fan too.
        val first = waitFor { drawn(main.window.decorView); stories.firstOrNull { fan.uid in it.viewers } }
        waitFor { drawn(main.window.decorView); stories.single { it !== first }.viewers.contains(fan.uid).takeIf { it } }
    }
}
