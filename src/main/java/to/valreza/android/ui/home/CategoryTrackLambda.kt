/*
 * Builds the explore-category in-app event for one fixed category from its name and id, returning
 * whatever the tracker yields, possibly null.
 */
package to.valreza.android.ui.home

import to.valreza.android.model.Category.EnabledCategory
import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

private class CategoryTrackLambda(
    private val category: EnabledCategory
) : (InAppEventTracker) -> InAppEvent?
{
    override fun invoke(trackInAppEvent: InAppEventTracker): InAppEvent? {
        return category.let { trackInAppEvent.explore().categoryEvent(it.name, it.id) }
    }
}
