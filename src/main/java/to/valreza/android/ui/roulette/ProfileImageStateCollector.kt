/*
 * Draws the roulette home images for each UI state the fragment collects. The profile image is
 * always reloaded from the state's URL. The background image is drawn only when the state carries
 * a valid config with a background. Its width is the full screen width, and its height is scaled
 * to keep the image's own aspect ratio.
 */
package to.valreza.android.ui.roulette

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import to.valreza.android.ui.model.roulette.RouletteHomeUiState
import to.valreza.android.utils.ValrezaGlide

internal class ProfileImageStateCollector(
    private val fragment: RouletteHomeFragment,
) : FlowCollector<RouletteHomeUiState> {

    override suspend fun emit(value: RouletteHomeUiState) {
        val binding = fragment.requireBinding
        val profileImageView = binding.profileImage
        val backgroundImageView = binding.backgroundImage
        ValrezaGlide.loadProfileImage(profileImageView, value.targetProfileImageUrl)

        // With no valid config or no background image, the method stops here and the background
        // view keeps whatever it showed before.
        val backgroundImage = value.validConfig?.backgroundImage ?: return
        val width = ValrezaGlide.getFullWidthPx()
        // For example, a width of 1080 px and a 1200×800 image give 1080 × (800 / 1200) = 720 px.
        val height = (width * (backgroundImage.size.height.toFloat() / backgroundImage.size.width)).toInt()
        // `requireContext` throws if the fragment is no longer attached when a state arrives.
        Glide.with(fragment.requireContext())
            .load(backgroundImage.url)
            .override(width, height)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(backgroundImageView)
    }
}
