/*
 * Supplies the ViewModelProvider.Factory for a fragment's view-model delegate, choosing on every
 * call between the lazily held store owner's factory and the fragment's own.
 */
package to.valreza.android.ui.setting.link

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/** Factory producer for a `viewModels()` delegate: the owner's default factory, else the fragment's. */
internal class ViewModelFactoryLambda(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * The class is itself a () -> Factory function, so callers invoke it directly, and nothing is
     * cached between calls.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // A safe cast is used so that an owner lacking a default factory gives null rather than
        // throwing, which lets the elvis fall back.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
