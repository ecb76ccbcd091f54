/*
 * Holds the composable the bottom sheet fragment displays, so that content outlives the fragment's
 * view; it starts as an empty lambda rather than null.
 */
package to.valreza.android.ui.dialog

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/**
 * Launching a [ComposeBottomSheetDialogFragment]:
 * 1. Create a [ComposeBottomSheetDialogFragment] using [ComposeBottomSheetDialogFragment.newInstance]
 * 2. Show the dialog in the usual manner
 *     1. Set new [ComposeBottomSheetDialogViewModel.content]
 *     2. Optional: empty the view model by setting the content to `null` in [ComposeBottomSheetDialogFragment]'s
 *        `onDismiss()`
 */
class ComposeBottomSheetDialogViewModel : ViewModel() {
    var content: (@Composable () -> Unit)? = {}
}
