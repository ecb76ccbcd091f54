/*
 * Registers FeedViewModel with Hilt's view model lookup in two parts. An abstract binding maps the
 * view model under its fully qualified class name, and a static provider adds that same name to
 * the key set.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

@sq.a_2(
    topLevelClass = FeedViewModel.class
)
public final class FeedViewModelHiltModule {
  // Binds FeedViewModel into the view model map under its class name.
  @h_2
  @e_2(gq.f_2.class)
  public abstract static class FeedViewModelBindingModule {
    @aq.a_2
    @ir.d_2
    @ir.h_2("to.valreza.android.ui.feed.FeedViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FeedViewModel vm);
  }

  // Adds the class name of FeedViewModel to the set of view model keys.
  @h_2
  @e_2(gq.b_2.class)
  public static final class FeedViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the string on bindViewModel exactly.
      return "to.valreza.android.ui.feed.FeedViewModel";
    }
  }
}
