/*
 * Defines the interface that the fragment's base class casts its component to before injecting the
 * fragment.
 */
package to.valreza.android.ui.pending.purchaseConfirm;

import app.meta.e_2;

import sq.a_2;

@a_2(
    topLevelClass = PendingPurchaseConfirmFragment.class
)
@uq.e_2
@e_2(gq.c_2.class)
public interface PendingPurchaseConfirmFragmentComponent {
  void inject(PendingPurchaseConfirmFragment fragment);
}
