/*
 * Registers SearchHomeViewModel with Hilt's view model lookup under its fully qualified class
 * name. The binds module puts the view model into a string-keyed ViewModel map. The key module
 * puts the same string into the key set used to find which view models Hilt owns.
 */
package to.valreza.android.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SearchHomeViewModel.class
)
public final class SearchHomeViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SearchHomeViewModelBinds {
    /**
     * Adds no construction logic of its own: the map entry binds the view model through its
     * injectable constructor.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.search.SearchHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindSearchHomeViewModel(SearchHomeViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SearchHomeViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideSearchHomeViewModelKey() {
      // Must equal the StringKey value above character for character; otherwise lookup by
      // key fails.
      return "to.valreza.android.ui.search.SearchHomeViewModel";
    }
  }
}
