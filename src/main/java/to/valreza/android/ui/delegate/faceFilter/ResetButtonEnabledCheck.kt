/*
 * Reset stays enabled only when the flag is set and the current filters differ, element by
 * element, from the catalog.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.db.model.filter.FaceFilter
import to.valreza.android.repo.facefilter.FaceFilterRepository

internal object ResetButtonEnabledCheck {
    val check: suspend (Boolean, List<FaceFilter>) -> Boolean = { resetButtonEnabled, currentFilters ->
        if (resetButtonEnabled) currentFilters != FaceFilterRepository.filters
        else false
    }
}
