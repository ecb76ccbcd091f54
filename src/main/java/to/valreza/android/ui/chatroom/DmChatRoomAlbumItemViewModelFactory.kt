/*
 * Builds the view model of one album page from its fragment: the injected AI-twin lookup, the
 * application and the media item the fragment decoded from its arguments. The fragment creates
 * its view model only after onCreateView has decoded that item.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DmChatRoomAlbumItemViewModelFactory(
    private val fragment: DmChatRoomAlbumItemFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DmChatRoomAlbumItemViewModel(
            fragment.misaToEnabledRepo,
            fragment.requireActivity().application,
            fragment.requireChatMediaItem()
        ) as T
}
