/*
 * Two description variants for the camera-off state: default or audio opened.
 */
package to.valreza.android.model

enum class LiveStreamCameraOffDescriptionType {
    DEFAULT,
    AUDIO_OPENED
}
