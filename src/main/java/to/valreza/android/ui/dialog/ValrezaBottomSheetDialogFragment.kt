/*
 * A bottom sheet base class that hands one typed result to its caller through a
 * CompletableDeferred. showForResult shows the sheet and starts a main-thread coroutine that waits
 * for the deferred and then calls the handler. submitResult completes the deferred and normally
 * dismisses the sheet. onDismiss fills in defaultValue when nothing was submitted, so the handler
 * still runs once the sheet goes away.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.valrezaLaunch

@StabilityInferred(parameters = 0)
open class ValrezaBottomSheetDialogFragment<T>(private val defaultValue: T? = null) : BottomSheetDialogFragment() {

    /**
     * The coroutine runs in a new main-thread scope that is not tied to the sheet, so it keeps
     * waiting until the deferred completes.
     */
    fun afterDismiss(block: (T?) -> Unit): Job = CoroutineScope(Dispatchers.Main).valrezaLaunch {
        block(awaitResult())
    }

    val resultDeferred = CompletableDeferred<T?>()

    suspend fun awaitResult(): T? = resultDeferred.await()

    fun submitResult(result: T?) {
        // Only the first completion counts, because later complete calls return false and leave
        // the value unchanged, so repeated submits cannot change what the handler gets.
        resultDeferred.complete(result)
        // ACCEPT_KEEP_OPEN delivers the result but leaves the sheet visible
        if (result != ConfirmDialogResultType.ACCEPT_KEEP_OPEN) {
            dismiss()
        }
    }

    fun showForResult(manager: FragmentManager, tag: String?, resultHandler: (T?) -> Unit) {
        show(manager, tag)
        afterDismiss(resultHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no context attached, the early return skips hiding the keyboard.
        (this@ValrezaBottomSheetDialogFragment.context ?: return).hideKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without this default, awaitResult would wait forever when the user swipes or taps the
        // sheet away.
        if (!resultDeferred.isCompleted) {
            resultDeferred.complete(defaultValue)
        }
    }

    override fun onStop() {
        super.onStop()
        // After onStop the state may already be saved, and dismissAllowingStateLoss closes the
        // sheet without that state check.
        dismissAllowingStateLoss()
    }
}
