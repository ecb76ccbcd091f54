/*
 * Registers PostListViewModel with Hilt's view model lookup in two parts. An abstract binding maps
 * the view model under its fully qualified class name, and a static provider adds that same name
 * to the set of view model keys.
 */
package to.valreza.android.ui.feed;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PostListViewModel.class
)
public final class PostListViewModelHiltModule {
  // Binds PostListViewModel into the view model map under its class name.
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PostListViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.feed.PostListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PostListViewModel vm);
  }

  // Adds the class name of PostListViewModel to the set of view model keys.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PostListViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the string on bindViewModel exactly.
      return "to.valreza.android.ui.feed.PostListViewModel";
    }
  }
}
