/*
 * Screen state for the fan memo editor: loaded memo, display name, edited text and loading flag.
 */
package to.valreza.android.ui.model.memo

import to.valreza.android.model.MemoData

data class FanMemoUiState(
    val memoData: MemoData? = null,
    val displayName: String? = null,
    val memoContent: String? = null,
    val isLoading: Boolean = false,
) {
    /**
     * Computed once per instance, and again on each copy. It is true only when the edited text
     * differs from the stored memo content and nothing is loading. With no memo loaded and no
     * text, null equals null, so the button stays disabled.
     */
    val isSubmitButtonEnabled: Boolean = memoData?.content != memoContent && isLoading == false
}
