/*
 * Posting a story: a creator starts the app signed in, taps the add badge on their own
 * entry in the feed's stories row, chooses a photo in the media sheet and one picture in the
 * picker, and taps the story editor's upload button (on the 360x740dp screen it lies above the
 * bottom navigation, uncovered); the editor closes once the backend holds the creator's story with
 * its uploaded attachment.
 */
package to.valreza.android.post

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.StoryMediaSelectorDialogFragment
import to.valreza.android.ui.feed.FeedFragment
import to.valreza.backend.BackendServer

// Real image decoding (the editor decodes the picture with ImageDecoder), as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StoryEditorTest {

    @Test
    fun creatorPostsAPictureStoryFromTheFeed() {
        val store = BackendServer.shared().store
        val tag = UUID.randomUUID().toString().take(8)
        val creator = store.createUser("storyteller-$tag@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The gallery permissions the feed asks for; the user has allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val main = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.MainActivity", main.javaClass.name)
        val feed = waitFor { fragments(main).filterIsInstance<FeedFragment>().firstOrNull()?.view }
        val list = feed.findViewById<RecyclerView>(R.id.allFeedList)
        val badge = waitFor { laidOut(list).findViewById<View>(R.id.listComposeView)?.let { addBadge(it) } }
        badge.config[SemanticsActions.OnClick].action!!.invoke()

        // The media sheet, then the picker, which the user answers with one picture.
        val sheet = waitFor { fragments(main).filterIsInstance<StoryMediaSelectorDialogFragment>().firstOrNull()?.let { dialogView(it) } }
        waitFor { labelled(sheet, app.getString(R.string.photo)) }.performClick()
        val picker = waitFor {
            generateSequence { shadowOf(main).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == "gun0912.tedimagepicker.TedImagePickerActivity" }
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(picture(app))))

        // The editor shows its upload button once the picture is prepared.
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.storyEditor } }
        val upload = waitFor { button(main.window.decorView, app.getString(R.string.story_editor_upload_button)) }
        Reach.reachable(upload, main.window.decorView)
        upload.config[SemanticsActions.OnClick].action!!.invoke()
        val story = waitFor { store.stories.values.firstOrNull { it.uid == creator.uid } }
        waitFor { nav.currentDestination?.id?.takeIf { it != R.id.storyEditor } }
        assertEquals(false, story.deleted)
        assertEquals(true, story.attachmentId != null)
    }

    /** A small picture in the app's files, as the picker hands back. */
    private fun picture(app: Application): Uri {
        val file = File(app.cacheDir, "story.png")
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

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** The add badge on the first entry (the creator's own) of the stories row under [view]. */
    private fun addBadge(view: View): SemanticsNode? {
        if (view is RootForTest) {
            val own = clickables(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull() ?: return null
            return own.children.flatMap { clickables(it) }.firstOrNull()
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) addBadge(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else node.children.flatMap { clickables(it) }

    /** The enabled clickable Compose node showing [label] in any Compose root under [view]. */
    private fun button(view: View, label: String): SemanticsNode? {
        if (view is RootForTest) return node(view.semanticsOwner.rootSemanticsNode, label)
        if (view is ViewGroup) for (i in 0 until view.childCount) button(view.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun node(node: SemanticsNode, label: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        if (label in texts && node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Disabled) == null) return node
        return node.children.firstNotNullOfOrNull { node(it, label) }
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
