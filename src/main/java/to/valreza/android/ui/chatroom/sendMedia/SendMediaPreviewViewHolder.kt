/*
 * Base for lifecycle-aware holders that preview one media item: subclasses fill their view in bind
 * and free playback resources in release.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.utils.LifecycleViewHolder

abstract class SendMediaPreviewViewHolder(
    lifecycleOwner: LifecycleOwner,
    view: View,
) : LifecycleViewHolder(lifecycleOwner, view) {
    abstract fun bind(media: SendMediaInfo)
    abstract fun release()
}
