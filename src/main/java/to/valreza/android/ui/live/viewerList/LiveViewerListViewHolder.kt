/*
 * Binds one viewer row of a paged live-stream viewer list. It loads the profile image and fills in
 * the name, the certified badge and the formatted username. When a ban listener is supplied, it
 * also wires an options button that opens a popup of ban actions. The chosen action goes back to
 * that listener together with the row's item.
 */
package to.valreza.android.ui.live.viewerList

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.ItemLiveViewerListBinding
import to.valreza.android.R
import to.valreza.android.model.LiveBanMenuItem
import to.valreza.android.model.LiveViewerListItem
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaPopupMenu
import to.valreza.android.utils.valrezaLaunch

@StabilityInferred(parameters = 0)
class LiveViewerListViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: LiveViewerListAdapter,
    private val binding: ItemLiveViewerListBinding
) : LiveViewerListBaseViewHolder(lifecycleOwner, adapter, binding.root) {

    companion object {
        const val TAG = "LiveViewerListVH"
    }

    private val context: Context = binding.root.context

    private val holder: LiveViewerListViewHolder = this

    /**
     * The adapter calls this on every bind and rebind, so both branches set the button's
     * visibility and click listener; otherwise a recycled holder would keep the previous row's
     * state.
     */
    fun bind(
        item: LiveViewerListItem,
        banMenuEventListener: BanMenuEventListener?
    ) {
        ValrezaGlide.loadImage(
            binding.profileImage,
            item.profile.safeProfileUrl
        )

        binding.name.text = item.profile.getSafeName(context)
        binding.iconCertified.isVisible = item.profile.isCeleb
        binding.description.text = context.getString(R.string.usernameFormat, item.profile.username)

        binding.optionsButton.isVisible = banMenuEventListener != null
        if (banMenuEventListener != null) {
            binding.optionsButton.setOnClickListener { button ->
                holder.lifecycleScope.valrezaLaunch {
                    // The menu items are built fresh from the context on each click, always in the
                    // order ChatBan5m, ChatBanSession, KickOut.
                    val banMenuItems = listOf(
                        LiveBanMenuItem.ChatBan5m.build(context),
                        LiveBanMenuItem.ChatBanSession.build(context),
                        LiveBanMenuItem.KickOut.build(context),
                    )
                    // Show the ban menu anchored to the button and wait for the user's choice
                    ValrezaPopupMenu(
                        context = context,
                        lifecycleOwner = holder,
                        items = banMenuItems,
                        anchor = button
                    ).also { it.show() }
                        .awaitSelection()
                        ?.let { banMenuItem -> banMenuEventListener.onBanMenuSelected(item, banMenuItem) }
                }
            }
        } else {
            // This clears a click listener left by an earlier bind that had a ban listener, so a
            // recycled row cannot open the menu.
            binding.optionsButton.setOnClickListener(null)
        }
    }
}
