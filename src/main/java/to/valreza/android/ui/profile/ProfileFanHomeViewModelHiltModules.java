/*
 * Registers ProfileFanHomeViewModel with Hilt's view model map. One module binds the instance
 * under a string key, and the other supplies the same key to the key set.
 */
package to.valreza.android.ui.profile;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

import ir.d_2;

@sq.a_2(topLevelClass = ProfileFanHomeViewModel.class)
public final class ProfileFanHomeViewModelHiltModules {
  @h_2
  @e_2(gq.f_2.class)
  public abstract static class ProfileFanHomeViewModelBindsModule {
    @aq.a_2
    @d_2
    @ir.h_2("to.valreza.android.ui.profile.ProfileFanHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileFanHomeViewModel viewModel);
  }

  @h_2
  @e_2(gq.b_2.class)
  public static final class ProfileFanHomeViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must equal the key on bindViewModel character for character.
      return "to.valreza.android.ui.profile.ProfileFanHomeViewModel";
    }
  }
}
