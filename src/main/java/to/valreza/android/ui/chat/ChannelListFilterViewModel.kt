/*
 * Holds the chat channel list's selected filter as a state flow that starts at the filter passed
 * in. Screens collect filterState and change it through setFilter. A StateFlow does not re-emit a
 * value equal to the current one. The Factory is needed because the view model takes constructor
 * arguments.
 */
package to.valreza.android.ui.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.model.ChannelListFilterType

class ChannelListFilterViewModel(
    app: Application,
    initialFilterType: ChannelListFilterType
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "ChannelListFilterVM"
    }

    /**
     * Ignores modelClass and always builds this view model, so the unchecked cast only holds when
     * this class is requested.
     */
    class Factory(
        private val application: Application,
        private val initialFilterType: ChannelListFilterType
    ) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChannelListFilterViewModel(
                application,
                initialFilterType
            ) as T
        }
    }

    val filterState = MutableStateFlow<ChannelListFilterType>(initialFilterType)

    fun setFilter(filter: ChannelListFilterType) {
        this.filterState.value = filter
    }
}
