/*
 * Registers LiveAgoraViewModel in Hilt's view model map in two parts: a key module whose provide
 * method returns the view model's fully qualified class name, and an abstract binding that files
 * the view model under that name.
 */
package to.valreza.android.ui.live;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ir.d_2;

@sq.a_2(topLevelClass = LiveAgoraViewModel.class)
public final class LiveAgoraViewModelHiltModule {
  @h_2
  @eq.e_2(gq.b_2.class)
  public static final class LiveAgoraViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the string on bindViewModel below, or the key and the binding stop
      // matching.
      return "to.valreza.android.ui.live.LiveAgoraViewModel";
    }
  }

  @h_2
  @eq.e_2(gq.f_2.class)
  public abstract static class LiveAgoraViewModelBindsModule {
    @aq.a_2
    @d_2
    @ir.h_2("to.valreza.android.ui.live.LiveAgoraViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LiveAgoraViewModel vm);
  }
}
