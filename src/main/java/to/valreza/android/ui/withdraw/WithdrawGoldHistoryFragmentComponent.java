/*
 * Entry point installed in the fragment component. WithdrawGoldHistoryFragmentBase casts its
 * component to this type and passes itself to injectWithdrawGoldHistoryFragment.
 */
package to.valreza.android.ui.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawGoldHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawGoldHistoryFragmentComponent {
  void injectWithdrawGoldHistoryFragment(
      WithdrawGoldHistoryFragment withdrawGoldHistoryFragment);
}
