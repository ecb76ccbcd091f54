/*
 * Adds a suspending bind step to ImageContentViewHolderHelper that looks up the owner's watermark,
 * then loads the thumbnail into the item's image view.
 */
package to.valreza.android.ui.chatroom.item

import android.util.Size
import android.widget.ImageView
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ImageData
import to.valreza.android.model.WatermarkSize
import to.valreza.android.repo.SettingRepository
import to.valreza.android.utils.ValrezaGlide

// Loads the image thumbnail with the watermark configured for the content's owner.
suspend fun ImageContentViewHolderHelper.bindImageContentWithWatermark(
    content: ChatContent,
    att: ImageData,
    size: Size,
    watermarkSize: WatermarkSize
) {
    val repo = SettingRepository.getInstance()
    // The cast throws ClassCastException unless content is a ChatOnlineContent, so callers must
    // pass only online content.
    val watermark = repo.getWatermark((content as ChatOnlineContent).fromUid)

    // Runs only after the watermark lookup returns.
    ValrezaGlide.loadImage(
        att.thumbnailUrl,
        getItemView().findViewById<ImageView>(R.id.image),
        size,
        watermark = watermark,
        watermarkSize = watermarkSize
    )
}
