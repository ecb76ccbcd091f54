/*
 * Registers SearchHomeViewModel with Hilt's view model lookup under its fully qualified class
 * name. The binds module puts the view model into a string-keyed ViewModel map. The key module
 * puts the same string into the key set used to find which view models Hilt owns.
 */
package to.valreza.android.ui.search;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import codegen.OriginatingClass;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import multibinding.IntoMapMarker;
import multibinding.IntoMapProvidesMarker;
import multibinding.StringKeyMarker;

@OriginatingClass(
    topLevelClass = SearchHomeViewModel.class
)
public final class SearchHomeViewModelHiltModule {
  @ModuleMarker
  @InstallIn(ActivityRetainedComponentType.class)
  public abstract static class SearchHomeViewModelBinds {
    /**
     * Adds no construction logic of its own: the map entry binds the view model through its
     * injectable constructor.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.search.SearchHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindSearchHomeViewModel(SearchHomeViewModel viewModel);
  }

  @ModuleMarker
  @InstallIn(ViewModelComponentType.class)
  public static final class SearchHomeViewModelKey {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provideSearchHomeViewModelKey() {
      // Must equal the StringKeyMarker value above character for character; otherwise lookup by
      // key fails.
      return "to.valreza.android.ui.search.SearchHomeViewModel";
    }
  }
}
