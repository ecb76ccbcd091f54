/*
 * Shared base type for charge dialog banner view holders, tying each holder to a lifecycle owner.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.utils.LifecycleViewHolder

abstract class ChargeDialogBannersBaseViewHolder(
    lifecycleOwner: LifecycleOwner,
    view: View,
) : LifecycleViewHolder(lifecycleOwner, view)
