/*
 * Gives a dialog the repository's paged list of received birthday gifts, with Hilt injecting the
 * repository.
 */
package to.valreza.android.ui.dialog.birthday

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import to.valreza.android.data.model.gift.ReceivedBirthdayGiftItem
import to.valreza.android.repo.gift.BirthdayGiftRepository

@HiltViewModel
class ReceivedBirthdayGiftDialogViewModel @Inject constructor(
    app: Application,
    birthdayGiftRepo: BirthdayGiftRepository
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "ReceivedBirthdayGiftVM"
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a collector that starts again, for
     * example after a configuration change, shares them instead of reloading. The cache ends when
     * the view model is cleared.
     */
    val pagingData: Flow<PagingData<ReceivedBirthdayGiftItem>> = birthdayGiftRepo.pagedReceivedGifts()
        .pagingDataFlow
        .cachedIn(viewModelScope)
}
