/*
 * Groups media items under an album name with a thumbnail and item count.
 */
package app.media3

import android.net.Uri

data class Album(
    val name: String,
    val thumbnailUri: Uri,
    val mediaUris: List<Media>,
) {
    val mediaCount: Int = mediaUris.size
}
