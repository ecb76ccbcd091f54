/*
 * The create sheet's pages: a creator taps the create button, then the album, which shows
 * the media-type page (photo, video, audio); its back button returns to the sheet's home page with
 * the sheet still open. Each page's labels show only on that page; the album, store and live rows
 * show their labels.
 */
package to.valreza.android.post

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.ui.dialog.createContent.CreateContentDialogFragment

@RunWith(RobolectricTestRunner::class)
class CreateSheetPagesTest {

    @Test
    fun albumOpensTheMediaTypePageAndBackReturnsHome() {
        PostScreens.signIn(PostScreens.user("sheet", creator = true))
        val main = StartHost.launch() as FragmentActivity
        main.findViewById<View>(R.id.createButton).performClick()
        val sheet = waitFor { PostScreens.fragments(main).filterIsInstance<CreateContentDialogFragment>().firstOrNull()?.view }
        val home = sheet.findViewById<View>(R.id.homeLayout)
        val mediaType = sheet.findViewById<View>(R.id.mediaTypeLayout)
        val homeLabels = listOf(R.id.postLabel, R.id.storyTitle, R.id.rouletteTitle).map { sheet.findViewById<View>(it) }
        val mediaTypeLabels = listOf(R.id.mediaTypeLayoutTitle, R.id.sendImageLabel, R.id.sendVideoLabel, R.id.sendAudioLabel)
            .map { sheet.findViewById<View>(it) }
        waitFor { home.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(true, homeLabels.all { it.isShown })
        assertEquals(false, mediaTypeLabels.any { it.isShown })
        // The album, store and live rows name what they open.
        for (row in listOf(R.id.albumButton, R.id.storeButton, R.id.liveCastButton).map { sheet.findViewById<ViewGroup>(it) }) {
            assertEquals(true, (0 until row.childCount).map { row.getChildAt(it) }.any { it is TextView && it.isShown && it.text.isNotBlank() })
        }

        sheet.findViewById<View>(R.id.albumButton).performClick()
        waitFor { mediaType.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, home.visibility)
        assertEquals(true, mediaTypeLabels.all { it.isShown })
        assertEquals(false, homeLabels.any { it.isShown })

        sheet.findViewById<View>(R.id.mediaTypeLayoutBackButton).performClick()
        waitFor { home.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, mediaType.visibility)
        assertEquals(true, PostScreens.fragments(main).any { it is CreateContentDialogFragment && it.isAdded })
    }

    /** Runs the main looper with its clock until [value] gives something. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("the state did not change")
        throw AssertionError()
    }
}
