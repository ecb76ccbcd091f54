/*
 * Fragment-component entry point. WithdrawInputBankKrFragmentBase casts its component to it and
 * passes itself to injectWithdrawInputBankKrFragment, at most once.
 */
package to.valreza.android.ui.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawInputBankKrFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawInputBankKrFragmentComponent {
  void injectWithdrawInputBankKrFragment(
      WithdrawInputBankKrFragment withdrawInputBankKrFragment);
}
