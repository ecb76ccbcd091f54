/*
 * Reports whether a live state is Closed, for showing the closed layout.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora

internal object IsClosedLayoutVisible : (LiveStateAgora) -> Boolean {
    override fun invoke(liveState: LiveStateAgora): Boolean =
        liveState is LiveStateAgora.Closed
}
