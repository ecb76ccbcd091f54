/*
 * Registers WithdrawGoldHistoryViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the HiltViewModelMap under its fully qualified class name, and KeyModule adds that
 * same name to the map's key set.
 */
package to.valreza.android.ui.withdraw;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@sq.a_2(topLevelClass = WithdrawGoldHistoryViewModel.class)
public final class WithdrawGoldHistoryViewModel_HiltModules {
  @aq.h_2
  @eq.e_2(gq.f_2.class)
  public abstract static class BindsModule {
    @aq.a_2
    @ir.d_2
    @ir.h_2("to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawGoldHistoryViewModel vm);
  }

  @aq.h_2
  @eq.e_2(gq.b_2.class)
  public static final class KeyModule {
    @aq.i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the key given to bindViewModel above.
      return "to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel";
    }
  }
}
