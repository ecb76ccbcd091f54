/*
 * Parcelable enum naming the create-content dialog's two pages.
 */
package to.valreza.android.ui.model.dialog.createContent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CreateContentDialogPage : Parcelable {
    HOME,
    MEDIA_TYPE
}
