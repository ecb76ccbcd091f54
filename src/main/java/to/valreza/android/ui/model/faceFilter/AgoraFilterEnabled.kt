/*
 * Pairs an on/off flag with the beauty options it applies.
 */
package to.valreza.android.ui.model.faceFilter

data class AgoraFilterEnabled(
    val enabled: Boolean,
    val currentAgoraBeautyOptions: AgoraBeautyOptions
)
