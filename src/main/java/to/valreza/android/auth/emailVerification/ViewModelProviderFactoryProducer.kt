/*
 * Chooses the ViewModelProvider.Factory for a fragment's view model from the owner's default
 * factory, falling back to the fragment's own default factory.
 */
package to.valreza.android.auth.emailVerification

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The as? cast gives null for owners lacking a default factory, which triggers the
        // fragment fallback.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
