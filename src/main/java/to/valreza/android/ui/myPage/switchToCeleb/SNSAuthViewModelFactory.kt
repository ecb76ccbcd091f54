/*
 * Builds SNSAuthFragment's view model with the fragment's saved state, so the linked SNS profiles
 * survive process death. Any modelClass gets an SNSAuthViewModel.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SNSAuthViewModelFactory(
    private val fragment: SNSAuthFragment
) : AbstractSavedStateViewModelFactory(fragment, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return SNSAuthViewModel(fragment.requireActivity().application, handle) as T
    }
}
