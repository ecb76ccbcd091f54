/*
 * Beauty adjustment levels, each defaulting to zero; only contrast is an integer.
 */
package to.valreza.android.ui.model.faceFilter

data class AgoraBeautyOptions(
    val contrastLevel: Int = 0,
    val lighteningLevel: Float = 0f,
    val smoothness: Float = 0f,
    val redness: Float = 0f,
    val sharpness: Float = 0f
)
