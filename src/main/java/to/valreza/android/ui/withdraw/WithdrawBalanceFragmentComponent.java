/*
 * Entry point in the fragment component. WithdrawBalanceFragmentBase casts its component to this
 * type and calls injectWithdrawBalanceFragment with itself.
 */
package to.valreza.android.ui.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawBalanceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawBalanceFragmentComponent {
  void injectWithdrawBalanceFragment(WithdrawBalanceFragment withdrawBalanceFragment);
}
