/*
 * Creating a post: a creator starts the app signed in, taps the create button,
 * chooses a post in the create-content sheet, and in the post editor the sheet opens (its title
 * and Submit apart on screen) types a text, adds a photo through the media menu and the picker,
 * keeps the access at "all" on the access screen and submits; the backend now holds the post with
 * the text and its uploaded photo. Then the editor opens the post for editing through its own
 * intent, shows the post's text with its loading flag down, and the changed text is saved
 * members only, for the creator's plan picked in the membership dialog, its text for those who
 * unlocked it: a fan without the plan opens the post and does not see the text. With an audio
 * file added, going back asks first, and yes closes the editor. An editor whose state is saved
 * with the membership or the price dialog open, before its stop as API 24 to 27 save it on a
 * rotation, comes back on the access screen without that dialog, whose plans and editor were
 * gone, and the membership row opens it again with the plan.
 */
package to.valreza.android.post

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.awaitMain
import to.valreza.android.model.PostEditorMode
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.editor.PostEditorActivity
import to.valreza.android.ui.feed.editor.PostEditorHomeFragment
import to.valreza.android.ui.feed.editor.PostEditorPostAccessConfigFragment
import to.valreza.android.ui.feed.editor.PostEditorTextAccessConfigFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PostEditorTest {

    @Test
    fun creatorWritesAPhotoPostAndEditsItsText() {
        val store = BackendServer.shared().store
        val tag = UUID.randomUUID().toString().take(8)
        val creator = store.createUser("writer-$tag@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The editor asks for these on opening; the user has allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

        val main = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.MainActivity", main.javaClass.name)
        main.findViewById<View>(R.id.createButton).performClick()
        val sheet = awaitMain { dialogView(main, "CreateContentDialog") }
        sheet.findViewById<View>(R.id.postButton).performClick()
        val editorIntent = awaitMain { shadowOf(app).nextStartedActivity }

        var editor = Robolectric.buildActivity(PostEditorActivity::class.java, editorIntent).setup().get()
        var home = awaitMain { screen<PostEditorHomeFragment>(editor)?.view }
        // The toolbar shows its title and Submit apart, both on screen.
        val bar = home.findViewById<ViewGroup>(R.id.toolbar)
        val title = awaitMain { (0 until bar.childCount).map { bar.getChildAt(it) }
            .firstOrNull { it is TextView && it.id != R.id.submitButton && it.isShown && it.text.isNotEmpty() } }
        val (titleBox, submitBox) = listOf(title, home.findViewById<View>(R.id.submitButton)).map { v -> Rect().also { assertTrue(v.getGlobalVisibleRect(it)) } }
        assertFalse("the title lies over Submit", Rect.intersects(titleBox, submitBox))
        home.findViewById<EditText>(R.id.contentEditText).setText("Morning light $tag")

        // Photo: the media menu, then the picker, which the user answers with one picture.
        home.findViewById<View>(R.id.postTypeMediaButton).performClick()
        awaitMain { dialogView(editor, null)?.let { labelled(it, app.getString(R.string.photo)) } }.performClick()
        val picker = awaitMain { shadowOf(editor).nextStartedActivityForResult }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(photo(app))))
        StartHost.settle()

        // Access: "all" on the access screen, then back.
        home.findViewById<View>(R.id.postAccessConfigLayout).performClick()
        val access = awaitMain { screen<PostEditorPostAccessConfigFragment>(editor)?.view }
        access.findViewById<View>(R.id.publicAccessLayout).performClick()
        editor.onBackPressedDispatcher.onBackPressed()
        home = awaitMain { screen<PostEditorHomeFragment>(editor)?.view }

        home.findViewById<View>(R.id.submitButton).performClick()
        awaitMain { dialogView(editor, PostEditorHomeFragment.TAG) }.findViewById<View>(R.id.confirmButton).performClick()
        val post = awaitMain { store.posts.values.firstOrNull { it.author == creator.uid } }
        awaitMain { editor.isFinishing.takeIf { it } }
        assertEquals("Morning light $tag", post.content)
        assertEquals(true, post.isFree)
        assertEquals(1, post.attachments.size)

        // Edit: the editor loads the post's text; the new text is saved for the creator's plan.
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Weekly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        editor = Robolectric.buildActivity(PostEditorActivity::class.java,
            IntentUtils.getInstance().getPostEditorIntent(app, PostEditorMode.Edit(post.id))).setup().get()
        val text = awaitMain {
            screen<PostEditorHomeFragment>(editor)?.view?.findViewById<EditText>(R.id.contentEditText)
                ?.takeIf { it.text.toString() == post.content }
        }
        // The load is over: the editor's loading flag is down.
        StartHost.settle()
        assertEquals(false, screen<PostEditorHomeFragment>(editor)!!.editorVm.isLoadingVisibleLive.value)
        text.setText("Evening light $tag")
        home = screen<PostEditorHomeFragment>(editor)!!.requireView()
        Reach.tap(home.findViewById(R.id.postAccessConfigLayout))
        Reach.tap(awaitMain { screen<PostEditorPostAccessConfigFragment>(editor)?.view }.findViewById(R.id.membershipAccessLayout))
        val plans = awaitMain { editor.supportFragmentManager.findFragmentByTag("PostAccessMembershipSelection")?.view }
        Reach.tap(awaitMain { labelled(plans, "Gold fans") })
        Reach.tap(plans.findViewById(R.id.doneButton))
        editor.onBackPressedDispatcher.onBackPressed()
        Reach.tap(awaitMain { screen<PostEditorHomeFragment>(editor)?.view }.findViewById(R.id.textAccessConfigLayout))
        val textAccess = awaitMain { screen<PostEditorTextAccessConfigFragment>(editor)?.view }
        Reach.tap(textAccess.findViewById(R.id.unlockedAccessLayout))
        Reach.tap(textAccess.findViewById(R.id.doneButton))
        Reach.tap(awaitMain { screen<PostEditorHomeFragment>(editor)?.view }.findViewById(R.id.submitButton))
        awaitMain { post.content.takeIf { it == "Evening light $tag" } }
        assertEquals(listOf(plan.id, false, true), listOf(post.lowerLimitMembershipId, post.isFree, post.hideContent))

        PostScreens.signIn(PostScreens.user("plain-fan"))
        val page = PostScreens.openPost(post.id)
        awaitMain { PostScreens.detailRow(page, creator.displayName) }
        StartHost.settle()
        assertNull(PostScreens.detailRow(page, "Evening light"))
    }

    @Test
    fun anEditorRestoredWithAnAccessDialogOpenShowsNoEmptyDialog() {
        PostScreens.signIn(PostScreens.user("restored-writer", creator = true))
        runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Silver fans", 3.0,
                MembershipPlanStateCode.ENABLED, "Monthly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val intent = IntentUtils.getInstance().getPostEditorIntent(app, PostEditorMode.Create)
        var controller = Robolectric.buildActivity(PostEditorActivity::class.java, intent).setup()
        Reach.tap(awaitMain { screen<PostEditorHomeFragment>(controller.get())?.view }.findViewById(R.id.postAccessConfigLayout))
        for ((row, tag) in listOf(R.id.membershipAccessLayout to "PostAccessMembershipSelection", R.id.paidAccessLayout to "PostAccessPaid")) {
            Reach.tap(awaitMain { screen<PostEditorPostAccessConfigFragment>(controller.get())?.view }.findViewById(row))
            awaitMain { controller.get().supportFragmentManager.findFragmentByTag(tag)?.view }
            val state = Bundle()
            controller.pause().saveInstanceState(state).stop().destroy()
            controller = Robolectric.buildActivity(PostEditorActivity::class.java, intent).setup(state)
            awaitMain { screen<PostEditorPostAccessConfigFragment>(controller.get())?.view }
            StartHost.settle()
            assertNull(tag, controller.get().supportFragmentManager.findFragmentByTag(tag))
        }
        Reach.tap(screen<PostEditorPostAccessConfigFragment>(controller.get())!!.requireView().findViewById(R.id.membershipAccessLayout))
        awaitMain { controller.get().supportFragmentManager.findFragmentByTag("PostAccessMembershipSelection")?.view?.let { labelled(it, "Silver fans") } }
    }

    /** A small picture in the app's files, as the picker hands back. */
    private fun photo(app: Application): Uri {
        val file = File(app.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private inline fun <reified T : Fragment> screen(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }

    private fun fragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { fragments(it.childFragmentManager.fragments) }

    /** The view of the dialog shown under [tag] (or of any dialog), once laid out. */
    private fun dialogView(activity: FragmentActivity, tag: String?): View? {
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { tag == null || it.tag == tag } ?: return null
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

/** Its own class, so that it runs in a JVM of its own (pom.xml). */
@RunWith(RobolectricTestRunner::class)
class PostEditorAudioDialogTest {
    @Test
    fun yesInTheAudioDialogClosesTheEditor() {
        PostScreens.signIn(PostScreens.user("audio-writer", creator = true))
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("m4a", "audio/mp4")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val editor = Robolectric.buildActivity(PostEditorActivity::class.java,
            IntentUtils.getInstance().getPostEditorIntent(app, PostEditorMode.Create)).setup().get()
        val home = awaitMain { PostScreens.fragments(editor).firstOrNull { it is PostEditorHomeFragment && it.isResumed }?.view }

        // Audio: the audio menu's file upload, which the user answers with one audio file.
        home.findViewById<View>(R.id.postTypeAudioButton).performClick()
        awaitMain { labelled(editor, null, app.getString(R.string.post_editor_home_post_type_audio_dialog_button_fileupload_title)) }.performClick()
        val picker = awaitMain { shadowOf(editor).nextStartedActivityForResult }
        val audio = File(app.cacheDir, "song.m4a").apply { writeBytes(ByteArray(64)) }
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
        StartHost.settle()

        // Back with an audio asks first; the user answers yes and the editor closes.
        editor.onBackPressedDispatcher.onBackPressed()
        awaitMain { labelled(editor, "PostEditorHome", app.getString(R.string.yes)) }.performClick()
        awaitMain { editor.isFinishing.takeIf { it } }
    }

    /** The clickable view around the text [label] in the dialog shown under [tag] (or any dialog). */
    private fun labelled(activity: FragmentActivity, tag: String?, label: String): View? {
        val root = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { tag == null || it.tag == tag }?.view ?: return null
        var view: View? = PostScreens.views(root, TextView::class.java).firstOrNull { it.text.toString() == label }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view
    }
}
