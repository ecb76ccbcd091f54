/*
 * What the creator onboarding checklist tests share: a creator of the test's own opens the
 * checklist home from the banner on the creator's my page; Compose nodes are found by their text
 * and clicked as a tap would, text fields typed into, a slider dragged by a finger's touch events;
 * a picture is handed back as the gallery and the cropper would.
 */
package to.valreza.android.creator

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.android.ui.quareLin.complete.QuareLinCompleteFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment

object QuareLinFlow {

    /** Starts the app, taps the creator's my-page tab, then the checklist banner there. */
    fun openHome(): Pair<MainActivity, QuareLinHomeFragment> {
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        // the banner is the only clickable in the banners view (its title is a highlighted span)
        clickNode(myPage.requireView().findViewById<ComposeView>(R.id.banners), null)
        return main to awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
    }

    /** Clicks the clickable Compose node whose text is the given one (or the first one), once it shows; [taps] quick taps in a row. */
    fun clickNode(view: View, text: String?, taps: Int = 1) {
        awaitMain {
            SettingsFlow.settle()
            nodes(view).firstOrNull {
                (text == null || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true) &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }.config[SemanticsActions.OnClick].action!!.let { click -> repeat(taps) { click.invoke() } }
        SettingsFlow.settle()
    }

    /** The Compose nodes of a ComposeView (none before it composes). */
    fun nodes(view: View): List<SemanticsNode> {
        val root = ((view as ViewGroup).getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner.rootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }

    /** Clicks the lowest clickable node that shows no text and is no text field: a picture's button. */
    fun clickPictureButton(view: View) {
        awaitMain {
            SettingsFlow.settle()
            nodes(view).filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                    it.config.getOrNull(SemanticsActions.SetText) == null
            }.maxByOrNull { it.boundsInRoot.top }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        SettingsFlow.settle()
    }

    /** Types the text into the text field showing the given text (or the screen's last text field), once it shows. */
    fun type(view: View, text: String, shown: String? = null) {
        awaitMain {
            SettingsFlow.settle()
            nodes(view).lastOrNull {
                it.config.getOrNull(SemanticsActions.SetText) != null && (shown == null || it.config.getOrNull(SemanticsProperties.EditableText)?.text == shown)
            }
        }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        SettingsFlow.settle()
    }

    /** A finger sliding the slider whose hint shows the text from its start to its end. */
    fun slide(view: View, hint: String) {
        val root = (view as ViewGroup).getChildAt(0) as ViewRootForTest
        val bounds = awaitMain {
            SettingsFlow.settle()
            root.measureAndLayoutForTest()
            nodes(view).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hint } == true }?.boundsInRoot
        }
        val t = SystemClock.uptimeMillis()
        val y = bounds.center.y
        // from the track's start (where the thumb is, left of the hint) to the view's end
        val xs = (0..15).map { bounds.left / 2 + it * (view.width - bounds.left / 2) / 15 }
        xs.forEachIndexed { i, x ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, action, x, y, 0))
            // a frame between moves, so that the drag's coroutine moves the thumb
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xs.size * 16L, MotionEvent.ACTION_UP, xs.last(), y, 0))
        SettingsFlow.settle()
    }

    /** Answers the gallery the app opened with a picture, then the cropper it opens next with its OK. */
    fun pickAndCrop(activity: Activity) {
        val pick = awaitMain { SettingsFlow.settle(); shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo(activity.application)))
        val crop = awaitMain { SettingsFlow.settle(); shadowOf(activity).nextStartedActivityForResult }
        val cropper = Robolectric.buildActivity(CropImage.CropImageActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<ViewGroup>(android.R.id.content).let { (it.getChildAt(0) as ViewGroup).getChildAt(1) }.performClick()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        SettingsFlow.settle()
    }

    /** A small picture in the app's files, as the gallery hands back. */
    fun photo(app: Application): Uri {
        val file = File(app.cacheDir, "quarelin.png")
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** A step's complete screen shows, then gives way to the checklist home. */
    fun backHome(main: MainActivity): QuareLinHomeFragment {
        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinCompleteFragment }
        return awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
    }
}
