/*
 * Yields the livestream title for Observing or Watching states, and an empty string otherwise.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora

val liveTitleTextBinding: (LiveStateAgora) -> String = {
    when (it) {
        is LiveStateAgora.Observing -> it.data.livestream.title
        is LiveStateAgora.Watching -> it.data.livestream.title
        else -> ""
    }

}
