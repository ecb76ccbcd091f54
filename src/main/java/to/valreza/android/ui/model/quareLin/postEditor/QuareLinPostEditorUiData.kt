/*
 * Raw editor data that toUiState turns into screen state; every enabled flag needs a signed-in
 * user and no pending submit.
 */
package to.valreza.android.ui.model.quareLin.postEditor

import to.valreza.android.model.AuthUser

data class QuareLinPostEditorUiData(
    val me: AuthUser? = null,
    val uploadList: List<QuareLinPostEditorUploadItem> = emptyList(),
    val contentInput: String? = null,
    val isSubmitOnProgress: Boolean = false
) {
    fun toUiState(): QuareLinPostEditorUiState {
        // Content entry opens only after at least one upload exists.
        val isContentInputEnabled = uploadList.isNotEmpty()
        // No signed-in user or a submit in progress locks the editor
        val isEmpty = me == null || isSubmitOnProgress

        return QuareLinPostEditorUiState(
            uploadList,
            me?.profileUrl,
            !isEmpty,
            !isEmpty && uploadList.size < 12,
            !isEmpty,
            isContentInputEnabled && !isEmpty,
            isEmpty,
        )
    }
}
