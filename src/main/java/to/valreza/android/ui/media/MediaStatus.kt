/*
 * States ValrezaMediaController publishes through its mediaStatusLiveData.
 */
package to.valreza.android.ui.media

enum class MediaStatus {
    INITIAL, PREPARING, PREPARED, PLAYING, PAUSED, COMPLETED, ERROR;
}
