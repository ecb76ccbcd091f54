/*
 * Reports whether a live state is Error, for showing the error layout.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora

internal object IsErrorLayoutVisible : (LiveStateAgora) -> Boolean {
    override fun invoke(liveState: LiveStateAgora): Boolean =
        liveState is LiveStateAgora.Error
}
