/*
 * Text span that paints its characters with a left-to-right linear gradient from startColor to
 * endColor, stretched over the measured width of the given text.
 */
package to.valreza.android.utils

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val text: String,
    private val startColor: Int,
    private val endColor: Int,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        val width = tp.measureText(text)
        tp.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
