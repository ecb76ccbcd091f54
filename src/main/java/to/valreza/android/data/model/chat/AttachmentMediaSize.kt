/*
 * Width and height pair shared by chat image and video attachments.
 */
package to.valreza.android.data.model.chat

data class AttachmentMediaSize(
    val width: Int,
    val height: Int
)
