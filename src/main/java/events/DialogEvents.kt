/*
 * Dismissal requests of the app's dialogs: onDismiss emits one event on dismissEvents, which a
 * showing dialog collects to close itself.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object DialogEvents {
    private val dismissEventsMutable = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val dismissEvents: SharedFlow<Unit> = dismissEventsMutable.asSharedFlow()

    fun onDismiss() {
        dismissEventsMutable.tryEmit(Unit)
    }
}
