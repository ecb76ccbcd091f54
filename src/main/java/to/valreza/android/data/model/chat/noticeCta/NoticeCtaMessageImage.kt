/*
 * Models a notice image as either a URL with its media size or the default image.
 */
package to.valreza.android.data.model.chat.noticeCta

import to.valreza.android.data.model.chat.AttachmentMediaSize

sealed class NoticeCtaMessageImage {
    data class Image(val url: String, val size: AttachmentMediaSize) : NoticeCtaMessageImage()

    object Default : NoticeCtaMessageImage()
}
