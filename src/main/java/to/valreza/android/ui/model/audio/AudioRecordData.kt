/*
 * Parcelable pair of a recorded audio file's path and MIME type.
 */
package to.valreza.android.ui.model.audio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioRecordData(
    val filePath: String,
    val mimeType: String,
) : Parcelable
