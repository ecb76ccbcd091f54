/*
 * The face filters the live and call screens offer, one entry per filter, in the order the filter
 * lists show them (skin, then face, then mood). Each entry carries the category it is listed
 * under (as stored in the face_filter table and as the filter panel shows it), the key FaceUnity
 * knows it by (a beauty parameter name, or for a mood the filter name), the tile's image and
 * caption, whether Agora's built-in beauty options apply it rather than the FaceUnity effects, and
 * its value bounds. The entries and categories are the ones the code names and sorts; the strength
 * values and ranges are not in the code, so every filter starts at its minimum, 0, only Bright2
 * (the catalog's enabled mood) is on at first, the slider's 0..1 position is the stored value
 * (valueRange scales it for the engine) and the panel shows it as 0..100 (visibleRange).
 */
package to.valreza.android.db.model.filter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FaceFilterCategory as PanelCategory

enum class FaceFilterType(
    val category: FaceFilterCategory,
    val key: String,
    @DrawableRes val image: Int,
    @StringRes val des: Int,
    val isAgoraFilter: Boolean = false,
    val min: Float = 0f,
    val default: Float = min,
    val visibleRange: IntRange = 0..100,
    val valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    BUFFING(FaceFilterCategory.SKIN, "blur_level", R.drawable.ic_filter_item_buffing, R.string.face_filter_item_buffing, isAgoraFilter = true),
    ROSY(FaceFilterCategory.SKIN, "red_level", R.drawable.ic_filter_item_rosy, R.string.face_filter_item_rosy, isAgoraFilter = true),
    Contrast(FaceFilterCategory.SKIN, "contrast", R.drawable.ic_filter_item_contrast, R.string.face_filter_item_contrast, isAgoraFilter = true),
    Sharpness(FaceFilterCategory.SKIN, "sharpen", R.drawable.ic_filter_item_sharpness, R.string.face_filter_item_sharpness, isAgoraFilter = true),
    NoseLift(FaceFilterCategory.FACE, "intensity_nose", R.drawable.ic_filter_item_nose_lift, R.string.face_filter_item_nose_lift),
    MouthSize(FaceFilterCategory.FACE, "intensity_mouth", R.drawable.ic_filter_item_mouth_size, R.string.face_filter_item_mouth_size),
    Origin(FaceFilterCategory.MOOD, "origin", R.drawable.ic_filter_item_origin, R.string.face_filter_item_origin),
    Bright2(FaceFilterCategory.MOOD, "bailiang2", R.drawable.ic_filter_item_bright2, R.string.face_filter_item_bright2);

    /** The same value as default, under the name the repository reads. */
    val defaultValue: Float get() = default

    /** The category as the filter panel names it (same names as category). */
    val filterCategory: PanelCategory get() = PanelCategory.valueOf(category.name)
}
