/*
 * Records crashes reported by instrumented code. While enabled, reportCrash remembers the object
 * involved, runs ExceptionAnalyzer and saves an InstrumentData record when the Facebook SDK logs
 * app events automatically, then passes the throwable to postCrashReport. Observed objects sit in
 * a weak set, so they do not keep their owners alive, and reset or clearObservedObjects empties it.
 */
package crash.shield

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Keyed by a WeakHashMap, so entries vanish once their object is garbage-collected. Membership
     * uses equals and hashCode, not identity.
     */
    private val observedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    /**
     * Starts false, so reportCrash does nothing until enable is called.
     */
    private var enabled = false

    @JvmStatic
    @VisibleForTesting
    fun disable() {
        enabled = false
    }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        // When disabled, o is not recorded and nothing is analyzed or posted.
        if (!enabled) {
            return
        }
        // Added before the settings check, so isObserved(o) turns true even when reporting is off.
        observedObjects.add(o)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
        postCrashReport(e)
    }

    // Rethrowing shielded crashes on the main thread is switched off.
    @JvmStatic
    @VisibleForTesting
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isObserved(o: Any): Boolean {
        return observedObjects.contains(o)
    }

    @JvmStatic
    fun observe(o: Any?) {
        // Intentionally does nothing.
    }

    @JvmStatic
    fun reset() {
        clearObservedObjects()
    }

    @JvmStatic
    fun clearObservedObjects() {
        observedObjects.clear()
    }

    @JvmStatic
    @VisibleForTesting
    fun postCrashReport(throwable: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // The Runnable checks itself, because reportCrash records the Runnable as the
                    // observed object.
                    if (isObserved(this)) {
                        return
                    }
                    try {
                        if (isObserved(this)) {
                            return
                        }
                        try {
                            // Wrapping the throwable in a RuntimeException and catching it at once
                            // routes it back through reportCrash with this Runnable as the object.
                            throw RuntimeException(throwable)
                        } catch (e1: Throwable) {
                            reportCrash(e1, this)
                        }
                    } catch (t: Throwable) {
                        reportCrash(t, this)
                    }
                }
            })
        }
    }
}
