/*
 * User actions the post editor can emit, as a sealed hierarchy so handlers can match them
 * exhaustively; actions without data are singleton objects.
 */
package to.valreza.android.ui.model.quareLin.postEditor

import androidx.compose.ui.text.input.TextFieldValue
import to.valreza.android.ui.model.media.SelectedMedia

sealed class QuareLinPostEditorUiIntent {
    data class OnMediaSelected(val mediaList: List<SelectedMedia>) : QuareLinPostEditorUiIntent()

    data class OnContentInputChanged(val value: TextFieldValue) : QuareLinPostEditorUiIntent()

    /**
     * Equality includes the item's id, so this identifies one entry even when two entries hold the
     * same media.
     */
    data class OnClickMediaDeleteButton(val item: QuareLinPostEditorUploadItem) :
        QuareLinPostEditorUiIntent()

    object OnClickMediaTypeSelectDialogImageMenu : QuareLinPostEditorUiIntent()

    object OnClickMediaTypeSelectDialogVideoMenu : QuareLinPostEditorUiIntent()

    object Submit : QuareLinPostEditorUiIntent()

    object Quit : QuareLinPostEditorUiIntent()
}
