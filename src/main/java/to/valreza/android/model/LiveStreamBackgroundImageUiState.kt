/*
 * Pairs a live stream background image with whether the UI shows it blurred.
 */
package to.valreza.android.model

data class LiveStreamBackgroundImageUiState(val backgroundImage: LiveStreamBackgroundImage, val isBlurred: Boolean)
