/*
 * Models a local file to be uploaded as an image, video or audio item, each holding its upload
 * type, file and media type plus its own metadata, and each made Parcelable and given a generated
 * Moshi adapter.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.File
import kotlinx.parcelize.Parcelize

sealed class UploadFile : Parcelable {
    abstract val uploadType: UploadType
    abstract val file: File
    abstract val fileType: UploadMediaType

    /**
     * Width and height are required here, unlike on Video.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Image(
        override val uploadType: UploadType,
        override val file: File,
        override val fileType: UploadMediaType,
        val width: Int,
        val height: Int
    ) : UploadFile()

    /**
     * Width, height and duration default to null, so they may be left out.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Video(
        override val uploadType: UploadType,
        override val file: File,
        override val fileType: UploadMediaType,
        val width: Int? = null,
        val height: Int? = null,
        val duration: Long? = null
    ) : UploadFile()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Audio(
        override val uploadType: UploadType,
        override val file: File,
        override val fileType: UploadMediaType,
        val duration: Long? = null
    ) : UploadFile()
}
