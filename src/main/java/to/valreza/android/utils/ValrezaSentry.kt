/*
 * Reports throwables to Sentry unless they count as expected failures. A GlideException is ignored
 * only when every one of its root causes is ignorable. The block lets the caller swap in the
 * throwable that gets sent, and it runs only when a report is actually made.
 */
package to.valreza.android.utils

import com.bumptech.glide.load.engine.GlideException
import io.sentry.Sentry
import java.io.EOFException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import to.valreza.android.model.InvalidPostListTargetException

class ValrezaSentry {
  companion object {
    const val TAG = "ValrezaSentry"

    fun capture(e: Throwable, block: () -> Throwable = { e }) =
      try {
        val ignorable = if (e is GlideException) {
          // all() is true on an empty list, so a GlideException with no root causes is never
          // reported.
          e.rootCauses.all { it.isIgnorableError }
        } else {
          e.isIgnorableError
        }
        // Returns null when the error is skipped.
        if (ignorable) null else Sentry.captureException(block())
      } catch (e: Exception) {
        Log.errorWithThrowable(TAG, "capture failed", e)
        null
      }

    // The name some call sites use for capture.
    fun captureException(e: Throwable) = capture(e)

    /**
     * UnknownHostException counts only when its message names one of the two listed hosts.
     */
    val Throwable.isIgnorableError: Boolean
      get() = this is InvalidPostListTargetException ||
        this is CancellationException ||
        this is UnknownHostException &&
        (message?.contains("api.app.example") == true || message?.contains("static.cdn.example") == true) ||
        this is SocketException ||
        this is SocketTimeoutException ||
        this is SSLException ||
        this is EOFException
  }
}
