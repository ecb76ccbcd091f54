/*
 * Supplies CreationExtras for building a view model, preferring a caller-given producer and
 * otherwise using the store owner obtained from ownerDelegate.
 */
package to.valreza.android.ui.setting

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// region: inlined from androidx.fragment.app.FragmentViewModelLazyKt$viewModels$7
internal class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory contribute no extras, so CreationExtras.Empty is
            // returned rather than null.
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
// endregion
