/*
 * Entry point installed in the fragment component. PendingWithdrawHomeFragmentBase casts its
 * component to this interface and calls injectFragment once to fill the fragment's injected
 * members.
 */
package to.valreza.android.ui.pending.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PendingWithdrawHomeFragment.class
)
@GeneratedEntryPoint
public interface PendingWithdrawHomeFragmentComponent {
  void injectFragment(PendingWithdrawHomeFragment fragment);
}
