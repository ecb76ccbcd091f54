/*
 * Joins three LiveData sources into a Triple of a flag, the selected PostListTab and an optional
 * flag, taken by list position.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LiveData
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.utils.JoinedLiveData

class TabStateCombiner(
    sources: MutableList<LiveData<*>>
) : JoinedLiveData<Any?>(sources) {
    override fun combine(values: List<Any?>): Any? {
        // Only the third value may be null; otherwise the cast throws.
        return Triple(
            values[0] as Boolean,
            values[1] as PostListTab,
            values[2] as Boolean?
        )
    }
}
