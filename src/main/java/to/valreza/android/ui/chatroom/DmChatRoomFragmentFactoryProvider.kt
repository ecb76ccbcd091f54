/*
 * Chooses the ViewModelProvider.Factory for a view model: the owner's default factory when the
 * owner provides one, otherwise the fragment's own default factory.
 */
package to.valreza.android.ui.chatroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class DmChatRoomFragmentFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value forces the lazy owner; the null from the else branch falls
        // through to the fragment's factory.
        return ownerDelegate.value.let { owner ->
            when (owner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
                else -> null
            }
        } ?: fragment.defaultViewModelProviderFactory
    }
}
