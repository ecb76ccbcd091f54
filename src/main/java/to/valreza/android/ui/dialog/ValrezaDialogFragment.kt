/*
 * The same result-delivery pattern as the bottom sheet base, for plain dialogs that subclasses
 * must provide. The result comes from the first submitResult or, failing that, from defaultValue
 * on dismissal. Unlike the sheet, every submit closes the dialog.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.utils.valrezaLaunch

@StabilityInferred(parameters = 0)
abstract class ValrezaDialogFragment<T>(private val defaultValue: T? = null) : DialogFragment() {

    fun afterDismiss(block: (T?) -> Unit): Job = CoroutineScope(Dispatchers.Main).valrezaLaunch {
        block(awaitResult())
    }

    val resultDeferred = CompletableDeferred<T?>()

    suspend fun awaitResult(): T? = resultDeferred.await()

    fun submitResult(result: T?) {
        resultDeferred.complete(result)
        // Dismissing right after completing means onDismiss finds the deferred already done and
        // keeps the submitted value.
        dismiss()
    }

    fun showForResult(manager: FragmentManager, tag: String?, resultHandler: (T?) -> Unit) {
        show(manager, tag)
        afterDismiss(resultHandler)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!resultDeferred.isCompleted) {
            resultDeferred.complete(defaultValue)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the host always closes the dialog, and the caller then gets defaultValue if no
        // result was given.
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Shows a confirm sheet with the given texts and returns it, so the caller may await its
         * answer: accepting runs onConfirmed, any other answer or a dismissal runs onCanceled.
         */
        fun showForResult(
            manager: FragmentManager,
            title: String? = null,
            body: String? = null,
            positive: String? = null,
            negative: String? = null,
            onConfirmed: () -> Unit,
            onCanceled: (() -> Unit)? = null,
        ): ConfirmBottomSheetDialogFragment =
            ConfirmBottomSheetDialogFragment.create(title, body, positive, negative).apply {
                showForResult(manager, ConfirmBottomSheetDialogFragment.TAG) { result ->
                    if (result == ConfirmDialogResultType.ACCEPT) onConfirmed() else onCanceled?.invoke()
                }
            }
    }
}
