/*
 * Test helper: runs the main looper until a view model's state gives a value (its requests run on
 * the IO dispatcher against the backend replacement), or fails after thirty seconds (a loaded machine runs slower).
 */
package to.valreza.android

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

fun <T> awaitMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    fail("the state did not change")
    throw AssertionError()
}
