/*
 * Watches the legacy UI state and reacts to each state that carries a wall sticker event. It
 * resizes the sticker image view and loads the sticker into it with Glide.
 */
package to.valreza.android.ui.feed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.ValrezaGlide

internal class StickerObserver(private val fragment: PostListFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiStateLegacy.collect { state ->
            val event = state.wallStickerEventItem ?: return@collect
            // Falls back to a fixed sticker size when the event carries no dimensions.
            val (width, height) = if (event.width > 0 && event.height > 0) {
                event.width.toDouble() to event.height.toDouble()
            } else {
                104.0 to 120.0
            }
            // The event gives its size in dp, and the view is sized in pixels converted from it,
            // so the 104 by 120 fallback scales with screen density.
            fragment.binding!!.eventSticker.layoutParams.apply {
                this.width =
                    ValrezaGlide.dpToPx(
                        fragment.requireContext(),
                        width.toFloat()
                    ).toInt()
                this.height =
                    ValrezaGlide.dpToPx(
                        fragment.requireContext(),
                        height.toFloat()
                    ).toInt()
            }
            Glide.with(fragment.requireContext())
                .load(event.imageUrl)
                .override(
                    ValrezaGlide.getProfileSizePx(),
                    (ValrezaGlide.getProfileSizePx() / (width / height)).toInt()
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(fragment.binding!!.eventSticker)
        }
    }
}
