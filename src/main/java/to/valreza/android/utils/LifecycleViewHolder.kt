/*
 * Gives a RecyclerView holder its own lifecycle, driven by explicit calls rather than by the
 * view's attachment. The create, start, resume, stop and destroy calls move one LifecycleRegistry,
 * while the created, started and resumed flags remember which calls came earlier. A call can
 * therefore arrive early and take effect later: resume() before start() only sets a flag, and
 * start() then goes straight to RESUMED. A WeakDestroyObserver is added to the parent owner's
 * lifecycle in create() and removed in destroy().
 */
package to.valreza.android.utils

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class LifecycleViewHolder(parentLifecycleOwner: LifecycleOwner, itemView: View) :
    RecyclerView.ViewHolder(itemView), LifecycleOwner, LifecycleObserver {
    companion object {
        /**
         * Shared by every holder and read as each one is built, so the first holder gets
         * instanceId 0 and the next gets 1.
         */
        private var idCounter: Int = 0
    }

    /**
     * Only assigned in create(), so getLifecycle(), or any use of it before create(), throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry
    /**
     * Held weakly, so calls that reach the parent skip it once it is gone.
     */
    private val parentOwner = WeakReference(parentLifecycleOwner)

    private var tag: String? = null
    private var created = false
    private var started = false
    private var resumed = false

    private var destroyObserver: WeakDestroyObserver? = null

    val instanceId = idCounter++

    val resources: Resources by lazy { itemView.resources }

    /**
     * Only applies the state if start() has already run; otherwise the flag waits for the next
     * start().
     */
    fun resume() {
        resumed = true
        if (started) {
            start()
        }
    }

    fun start() {
        if (created) {
            // Raises the state one level at a time, up to STARTED, and to RESUMED only if resume()
            // has set the flag.
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) lifecycleRegistry.currentState =
                Lifecycle.State.CREATED
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) lifecycleRegistry.currentState =
                Lifecycle.State.STARTED
            if (resumed) lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
        started = true
    }

    fun create() {
        // Calling create() again first tears down the previous registry and observer before it
        // builds a fresh one.
        if (created) destroy()
        destroyObserver = WeakDestroyObserver(this).also {
            parentOwner.get()?.lifecycle?.addObserver(it)
        }

        tag = null
        lifecycleRegistry = LifecycleRegistry(this)
        created = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Steps the state down from whatever level it holds to DESTROYED, then calls onPause() if the
     * holder was resumed.
     */
    fun destroy() {
        if (created) {
            if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) lifecycleRegistry.currentState =
                Lifecycle.State.CREATED
            if (lifecycleRegistry.currentState == Lifecycle.State.RESUMED) lifecycleRegistry.currentState =
                Lifecycle.State.STARTED
            if (lifecycleRegistry.currentState == Lifecycle.State.STARTED) lifecycleRegistry.currentState =
                Lifecycle.State.CREATED
            if (lifecycleRegistry.currentState == Lifecycle.State.CREATED) lifecycleRegistry.currentState =
                Lifecycle.State.DESTROYED
        }
        if (resumed) {
            resumed = false
            onPause()
        }
        destroyObserver?.let {
            parentOwner.get()?.lifecycle?.removeObserver(it)
            destroyObserver = null
        }
    }

    open fun onPause() {}

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Drops the state to CREATED but keeps the resumed flag, so a later start() returns to
     * RESUMED.
     */
    fun stop() {
        if (created) {
            if (lifecycleRegistry.currentState == Lifecycle.State.RESUMED) lifecycleRegistry.currentState =
                Lifecycle.State.STARTED
            if (lifecycleRegistry.currentState == Lifecycle.State.STARTED) lifecycleRegistry.currentState =
                Lifecycle.State.CREATED
        }
        started = false
    }

    fun setTag(name: String) {
        tag = name
    }
}
