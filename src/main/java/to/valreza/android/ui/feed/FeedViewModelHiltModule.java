/*
 * Registers FeedViewModel with Hilt's view model lookup in two parts. An abstract binding maps the
 * view model under its fully qualified class name, and a static provider adds that same name to
 * the key set.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = FeedViewModel.class
)
public final class FeedViewModelHiltModule {
  // Binds FeedViewModel into the view model map under its class name.
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class FeedViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.feed.FeedViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FeedViewModel vm);
  }

  // Adds the class name of FeedViewModel to the set of view model keys.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FeedViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the string on bindViewModel exactly.
      return "to.valreza.android.ui.feed.FeedViewModel";
    }
  }
}
