/*
 * Creates SNSAccountAuthViewModel with the activity's Application and a SavedStateHandle tied to
 * the fragment's saved state.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SNSAccountAuthViewModelFactory(
    private val fragment: SNSAccountAuthFragment
): AbstractSavedStateViewModelFactory(fragment, null)
{
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Always builds SNSAccountAuthViewModel, whatever modelClass is; requireActivity throws if
        // the fragment is detached.
        return SNSAccountAuthViewModel(fragment.requireActivity().application, handle) as T
    }
}
