/*
 * The face filters the live and call screens offer, one entry per filter, in the order the filter
 * lists show them (skin, then face, then mood). Each entry carries the category it is listed
 * under (as stored in the face_filter table and as the filter panel shows it), whether Agora's
 * built-in beauty options apply it rather than the FaceUnity effects, and its value bounds. The
 * entries and categories are the ones the code names and sorts; the strength values are not in
 * the code, so every filter starts at its minimum, 0, and only Bright2 (the catalog's enabled
 * mood) is on at first.
 */
package to.valreza.android.db.model.filter

import to.valreza.android.ui.model.faceFilter.FaceFilterCategory as PanelCategory

enum class FaceFilterType(
    val category: FaceFilterCategory,
    val isAgoraFilter: Boolean = false,
    val min: Float = 0f,
    val default: Float = min,
) {
    BUFFING(FaceFilterCategory.SKIN, isAgoraFilter = true),
    ROSY(FaceFilterCategory.SKIN, isAgoraFilter = true),
    Contrast(FaceFilterCategory.SKIN, isAgoraFilter = true),
    Sharpness(FaceFilterCategory.SKIN, isAgoraFilter = true),
    NoseLift(FaceFilterCategory.FACE),
    MouthSize(FaceFilterCategory.FACE),
    Origin(FaceFilterCategory.MOOD),
    Bright2(FaceFilterCategory.MOOD);

    /** The same value as default, under the name the repository reads. */
    val defaultValue: Float get() = default

    /** The category as the filter panel names it (same names as category). */
    val filterCategory: PanelCategory get() = PanelCategory.valueOf(category.name)
}
