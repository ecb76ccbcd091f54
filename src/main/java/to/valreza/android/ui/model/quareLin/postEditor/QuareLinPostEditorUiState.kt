/*
 * Immutable snapshot of the post editor screen; defaults give a null uploadList and every flag
 * false, so a fresh instance renders all controls disabled.
 */
package to.valreza.android.ui.model.quareLin.postEditor

data class QuareLinPostEditorUiState(
    val uploadList: List<QuareLinPostEditorUploadItem>? = null,
    val profileImageUrl: String? = null,
    val isContentInputEnabled: Boolean = false,
    val isMediaAddButtonEnabled: Boolean = false,
    val isMediaDeleteButtonEnabled: Boolean = false,
    val isSubmitButtonEnabled: Boolean = false,
    val isLoadingLayoutVisible: Boolean = false,
)
