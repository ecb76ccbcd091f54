/*
 * Plays a shake effect driven by a ShakeController. When the controller's config changes, an
 * Animatable swings between 1 and -1 for the configured count, then settles at 0. That value
 * scales every rotation, scale and offset amount in the config, so any field left at 0 has no
 * effect. With no config set, the modifier is returned unchanged.
 */
package to.valreza.android.ui.compose.modifier

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Remembered, so the same controller and its state survive recomposition.
 */
@Composable
fun rememberShakeController(): ShakeController = remember { ShakeController() }

// Plays the shake animation each time the controller receives a new config.
fun Modifier.shakeable(
    shakeController: ShakeController
) = composed {
    // Nothing animates until updateShakeConfig has stored a config.
    val stateShakeConfig: ShakeConfig? = shakeController.shakeConfig ?: return@composed this
    val animatable = remember { Animatable(0f) }
    // Keyed on the whole data class, so a new config that differs only in trigger still restarts
    // the shake.
    LaunchedEffect(shakeController.shakeConfig) {
        // The range is inclusive, so iterations = 6 gives seven swings: 1, -1, 1, -1, 1, -1, 1.
        for (i in 0..stateShakeConfig!!.iterations) {
            val to: Float = if (i % 2 == 0) 1f else -1f
            // Intensity is the spring stiffness, and the default of 100000 makes each swing very
            // quick.
            animatable.animateTo(to, spring(stiffness = stateShakeConfig.intensity))
        }
        animatable.animateTo(0f)
    }
    this
        .rotate(animatable.value * stateShakeConfig!!.rotate)
        .graphicsLayer {
            rotationX = animatable.value * stateShakeConfig.rotateX
            rotationY = animatable.value * stateShakeConfig.rotateY
        }
        .scale(1f + animatable.value * stateShakeConfig.scaleX, 1f + animatable.value * stateShakeConfig.scaleY)
        .offset {
            // For example, a value of 0.5 times translateX 5 is 2.5, which rounds to a 3-pixel
            // shift.
            IntOffset(
                (animatable.value * stateShakeConfig.translateX).roundToInt(),
                (animatable.value * stateShakeConfig.translateY).roundToInt()
            )
        }

}
