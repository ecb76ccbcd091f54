/*
 * Turns the app's beauty filter values into Agora's basic beauty options, field by field.
 */
package beautyoptions

import io.agora.rtc2.video.BeautyOptions
import to.valreza.android.ui.model.faceFilter.AgoraBeautyOptions

object BeautyOptionsMapper {
    fun toAgora(options: AgoraBeautyOptions): BeautyOptions = BeautyOptions(
        options.contrastLevel,
        options.lighteningLevel,
        options.smoothness,
        options.redness,
        options.sharpness,
    )
}
