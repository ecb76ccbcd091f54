/*
 * The host's part of starting the app under Robolectric, shared by the start command and the start
 * test: Robolectric boots the application named in the manifest; this launches the manifest's
 * launcher activity, starts each activity the app asks for (as the system would), lets the main
 * looper settle, and can write the top window as a PNG and print its view tree.
 */
package to.valreza.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object StartHost {

    /**
     * Launches the launcher activity and returns the activity on top once nothing more starts.
     */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest"))
    }

    /**
     * Starts the activity of an intent (a link the system hands the app, say) and each one it starts
     * in turn; returns the activity on top once nothing more starts.
     */
    fun follow(first: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = first
        var top: Activity? = null
        // Each started activity is created, started and resumed in turn; a chain longer than a
        // few hops would be a loop.
        repeat(8) {
            val next = intent ?: return top!!
            // An intent without a component is for another app (a browser, the store): the chain ends.
            val component = next.component ?: return top!!.also { println("start: leaves the app: $next") }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Activity>
            top = Robolectric.buildActivity(cls, next).setup().get()
            settle()
            intent = shadowOf(app).nextStartedActivity
        }
        return top!!
    }

    /**
     * Runs the main looper until it has nothing left, giving background work time to post back.
     */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(20) {
            looper.idle()
            Thread.sleep(50)
        }
        looper.idle()
    }

    fun writePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun viewTree(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " GONE" else " INVISIBLE")
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append(" [").append(view.width).append('x').append(view.height).append("]\n")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) viewTree(view.getChildAt(i), depth + 1, out)
        }
        return out.toString()
    }
}
