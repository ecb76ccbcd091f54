/*
 * Defines the interface that the fragment's base class casts its component to before injecting the
 * fragment.
 */
package to.valreza.android.ui.pending.purchaseConfirm;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PendingPurchaseConfirmFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PendingPurchaseConfirmFragmentComponent {
  void inject(PendingPurchaseConfirmFragment fragment);
}
