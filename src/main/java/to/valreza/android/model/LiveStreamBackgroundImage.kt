/*
 * Background image URL and size, copied unchanged into a remote live cast image.
 */
package to.valreza.android.model

data class LiveStreamBackgroundImage(
    val url: String,
    val width: Int,
    val height: Int
) {

    fun toRemoteLiveCastBackgroundImage(): LiveCastBackgroundImage.Remote
        = LiveCastBackgroundImage.Remote(url, width, height)
}
