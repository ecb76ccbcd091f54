/*
 * Calls destroy on a view holder when its lifecycle is destroyed, holding it weakly so the
 * observer never keeps it reachable.
 */
package to.valreza.android.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class WeakDestroyObserver(viewHolder: LifecycleViewHolder) : LifecycleObserver {
    private val viewHolderRef = WeakReference(viewHolder)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewHolderRef.get()?.destroy()
    }
}
