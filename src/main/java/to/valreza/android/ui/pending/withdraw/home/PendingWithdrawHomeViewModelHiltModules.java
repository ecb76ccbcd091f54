/*
 * Registers PendingWithdrawHomeViewModel in Hilt's view model map. One module binds the instance
 * under a string key, and the other supplies that same key for the key set.
 */
package to.valreza.android.ui.pending.withdraw.home;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

import gq.f_2;

import ir.d_2;

@sq.a_2(topLevelClass = PendingWithdrawHomeViewModel.class)
public final class PendingWithdrawHomeViewModelHiltModules {
  @h_2
  @e_2(f_2.class)
  public abstract static class PendingWithdrawHomeViewModelBindsModule {
    @aq.a_2
    @d_2
    @ir.h_2("to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PendingWithdrawHomeViewModel viewModel);
  }

  @h_2
  @e_2(gq.b_2.class)
  public static final class PendingWithdrawHomeViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must equal the string on bindViewModel character for character, or the map entry and
      // the key set disagree.
      return "to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel";
    }
  }
}
