/*
 * Fixed filter categories, each carrying the string resource id of its title.
 */
package to.valreza.android.ui.model.faceFilter

import androidx.annotation.StringRes
import to.valreza.android.R

enum class FaceFilterCategory(@StringRes val titleRes: Int) {
    SKIN(R.string.face_filter_category_skin),
    FACE(R.string.face_filter_category_face),
    /**
     * MOOD takes the filter-category title string.
     */
    MOOD(R.string.face_filter_category_filter);
}
