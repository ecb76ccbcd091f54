/*
 * Supplies the CreationExtras used to build a view model. An explicitly given producer always
 * wins. Otherwise the owner's default extras are used, or an empty set when the owner offers no
 * defaults.
 */
package to.valreza.android.ui.chatroom

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

private class DmChatRoomCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when no producer was given or the producer returned
        // null.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                when (owner) {
                    is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                    else -> CreationExtras.Empty
                }
            }
    }
}
