/*
 * Keeps the current shake config in Compose state, so modifiers that read it recompose and replay
 * the shake.
 */
package to.valreza.android.ui.compose.modifier

import androidx.compose.runtime.mutableStateOf

class ShakeController {
    private val shakeConfigState = mutableStateOf<ShakeConfig?>(null)

    val shakeConfig: ShakeConfig? get() = shakeConfigState.value
    private fun setShakeConfig(config: ShakeConfig?) {
        shakeConfigState.value = config
    }

    /**
     * The default is built at each call and gets a fresh trigger: six swings with a 5-pixel
     * horizontal offset.
     */
    fun updateShakeConfig(
        shakeConfig: ShakeConfig = ShakeConfig(
            iterations = 6,
            translateX = 5f,
        )
    ) {
        this.setShakeConfig(shakeConfig)
    }

    // Starts one shake with the default config.
    fun shake() = updateShakeConfig()

    // Clears the config, so the modifier stops shaking until the next shake.
    fun reset() = setShakeConfig(null)
}
