/*
 * Picks the ViewModelProvider.Factory for a view model, preferring the default factory of the
 * store owner obtained from ownerDelegate.
 */
package to.valreza.android.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// region: inlined from androidx.fragment.app.FragmentViewModelLazyKt$viewModels$8
internal class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The as? cast yields null for owners lacking a default factory, so the fragment's own
        // factory is used instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
// endregion
