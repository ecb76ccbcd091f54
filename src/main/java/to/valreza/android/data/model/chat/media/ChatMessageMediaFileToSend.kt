/*
 * Classifies a file queued for sending in chat as a photo, video or audio, each holding the file
 * and its MIME type.
 */
package to.valreza.android.data.model.chat.media

import android.os.Parcelable

import java.io.File

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over its three subclasses needs no else branch.
 */
sealed class ChatMessageMediaFileToSend : Parcelable {

    abstract val file: File
    abstract val mimeType: String

    @Parcelize
    data class Photo(
        override val file: File,
        override val mimeType: String
    ) : ChatMessageMediaFileToSend()

    @Parcelize
    data class Video(
        override val file: File,
        override val mimeType: String
    ) : ChatMessageMediaFileToSend()

    @Parcelize
    data class Audio(
        override val file: File,
        override val mimeType: String
    ) : ChatMessageMediaFileToSend()
}
