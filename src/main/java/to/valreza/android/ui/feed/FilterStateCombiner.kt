/*
 * Merges four LiveData sources, by position, into one Quadruple: a flag, the selected PostListTab,
 * an optional flag and an optional set.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

class FilterStateCombiner(
    sources: MutableList<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        // Sources must follow this order, since a null or mistyped first or second value throws.
        return Quadruple(
            values[0] as Boolean,
            values[1] as PostListTab,        // tab
            values[2] as Boolean?,
            values[3] as Set<*>?
        )
    }
}
