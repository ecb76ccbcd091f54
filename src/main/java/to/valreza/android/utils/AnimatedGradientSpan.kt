/*
 * A text span that paints its characters with a moving multi-color gradient. PERCENTAGE_PROPERTY
 * lets an ObjectAnimator drive percentage, and each redraw calls updateDrawState. updateDrawState
 * shifts the gradient in proportion to percentage, so animating that value slides the colors
 * across the text.
 */
package to.valreza.android.utils

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.util.Property
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class AnimatedGradientSpan(context: Context, @ColorRes colorResIds: List<Int>) : CharacterStyle(),
    UpdateAppearance {

    companion object {
        val PERCENTAGE_PROPERTY = object : Property<AnimatedGradientSpan, Float>(
            Float::class.java,
            "ANIMATED_LINEAR_GRADIENT_SPAN_FLOAT_PROPERTY"
        ) {
            override fun get(`object`: AnimatedGradientSpan): Float {
                return `object`.percentage
            }

            override fun set(`object`: AnimatedGradientSpan, value: Float) {
                `object`.percentage = value
            }
        }
    }

    /**
     * Color resources are resolved once, at construction.
     */
    private val colors = colorResIds.map { ContextCompat.getColor(context, it) }.toIntArray()

    private var gradientMatrix: Matrix = Matrix()
    var percentage: Float = 0F
    private var shader: Shader? = null

    override fun updateDrawState(tp: TextPaint?) {
        tp ?: return
        // The gradient spans one text size per color: with 40 px text and 3 colors it is 120 px
        // long.
        val gradientSize = tp.textSize * colors.size

        // The shader is built only once, from the first text size seen.
        if (shader == null) {
            shader = LinearGradient(
                0f,
                0f,
                0f,
                gradientSize,
                colors,
                null,
                Shader.TileMode.MIRROR
            )
        }

        gradientMatrix.reset()
        // Rotating by 90 degrees turns the vertical gradient horizontal.
        gradientMatrix.setRotate(90F)
        // The shift equals percentage times the gradient length: percentage 0.5 on a 120 px
        // gradient moves it 60 px, and 1.0 moves it one full length.
        gradientMatrix.postTranslate(gradientSize * percentage, 0f)
        shader?.setLocalMatrix(gradientMatrix)

        tp.shader = shader
    }
}
