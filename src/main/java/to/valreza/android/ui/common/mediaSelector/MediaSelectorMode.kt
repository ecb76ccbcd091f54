/*
 * Chooses which picker MediaSelector.launch opens: images, videos or one audio file.
 */
package to.valreza.android.ui.common.mediaSelector

enum class MediaSelectorMode {
    IMAGE, VIDEO, AUDIO
}
