package to.valreza.android.ui.compose.modifier

/**
 * Describes one shake. Each transform field is its peak amount, and the trigger timestamp keeps
 * otherwise equal configs distinct.
 */
data class ShakeConfig(
    val iterations: Int,
    val intensity: Float = 100000f,
    val rotate: Float = 0f,
    val rotateX: Float = 0f,
    val rotateY: Float = 0f,
    val scaleX: Float = 0f,
    val scaleY: Float = 0f,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
    val trigger: Long = System.currentTimeMillis()
)
