/*
 * Starting a story from the create button: a creator on their own page taps the create
 * button, chooses a story in the create-content sheet, then a photo in the media sheet and one
 * picture in the picker; the app is back on the home tab with the story editor open.
 */
package to.valreza.android.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.ui.dialog.StoryMediaSelectorDialogFragment
import to.valreza.android.ui.dialog.createContent.CreateContentDialogFragment

@RunWith(RobolectricTestRunner::class)
class CreateSheetStoryTest {

    @Test
    fun storyChoiceOfTheCreateSheetOpensTheStoryEditor() {
        val creator = PostScreens.user("teller", creator = true)
        PostScreens.signIn(creator)
        val app = PostScreens.app
        // The gallery permissions the story path asks for; the user has allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val main = StartHost.launch() as FragmentActivity
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        main.findViewById<View>(R.id.my_page_celeb).performClick()
        waitFor { R.id.my_page_celeb.takeIf { bottomNav.selectedItemId == it } }

        main.findViewById<View>(R.id.createButton).performClick()
        val sheet = waitFor { PostScreens.fragments(main).filterIsInstance<CreateContentDialogFragment>().firstOrNull()?.let { dialogView(it) } }
        sheet.findViewById<View>(R.id.storyButton).performClick()

        val media = waitFor { PostScreens.fragments(main).filterIsInstance<StoryMediaSelectorDialogFragment>().firstOrNull()?.let { dialogView(it) } }
        waitFor { labelled(media, app.getString(R.string.photo)) }.performClick()
        val picker = waitFor {
            generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == "gun0912.tedimagepicker.TedImagePickerActivity" }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(picture())))

        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.storyEditor } }
        assertEquals(R.id.feed, bottomNav.selectedItemId)
    }

    /** A small picture in the app's files, as the picker hands back. */
    private fun picture(): Uri {
        val file = File(PostScreens.app.cacheDir, "story.png")
        val bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Runs the main looper with its clock (frames, delays) until [value] gives something. */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("the state did not change")
        throw AssertionError()
    }

    /** The dialog's view, once laid out. */
    private fun dialogView(dialog: DialogFragment): View? {
        val view = dialog.view ?: return null
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return view
    }

    /** The clickable view around the text [label] inside [root], once shown. */
    private fun labelled(root: View, label: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root)
        while (view != null && !view.isClickable) view = view.parent as? View
        return view
    }
}
