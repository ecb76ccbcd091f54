/*
 * Mirrors a source list of enabled categories and republishes only when the incoming list is not
 * equal to the current one, so repeated identical lists don't notify observers.
 */
package to.valreza.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import to.valreza.android.model.Category.EnabledCategory
import to.valreza.android.utils.LambdaObserver

class DistinctCategoryLiveData : MediatorLiveData<List<EnabledCategory>> {
    // true once a value has been set
    private var pending = false

    constructor(data: LiveData<List<EnabledCategory>>) : super() {
        addSource(data, LambdaObserver { list ->
            if (!pending || (value as List<EnabledCategory>) != list) {
                // The first emission is always set, even if it equals the starting value.
                value = list
                pending = true
            }
        })
    }
}
