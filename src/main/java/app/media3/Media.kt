/*
 * Holds one media item's album name, content Uri and time added in seconds.
 */
package app.media3

import android.net.Uri

data class Media(
    val albumName: String,
    val uri: Uri,
    val dateAddedSecond: Long,
)
