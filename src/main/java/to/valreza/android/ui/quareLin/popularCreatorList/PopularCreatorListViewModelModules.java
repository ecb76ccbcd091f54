/*
 * Registers PopularCreatorListScreenViewModel with Hilt's view model lookup in two halves. A
 * binding module in the ViewModel component puts the view model into a map under its class name. A
 * key module in the activity-retained component adds the same name to a key set. Both strings must
 * stay identical, because the key set decides which names are looked up in the map.
 */
package to.valreza.android.ui.quareLin.popularCreatorList;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import app.meta.ModuleInstallation;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import component.ActivityRetainedComponentType;
import component.ViewModelComponentType;

import multibinding.IntoMapMarker;
import multibinding.IntoSetMarker;
import multibinding.StringKeyMarker;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = PopularCreatorListScreenViewModel.class
)
public final class PopularCreatorListViewModelModules {
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public abstract static class PopularCreatorListViewModelBindingModule {
    /**
     * Has no body: the injector supplies the constructed view model and stores it under the string
     * key as a ViewModel.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PopularCreatorListScreenViewModel vm);
  }

  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public static final class PopularCreatorListViewModelKeyModule {
    /**
     * Contributes one element to the key set, so duplicates across modules collapse into one name.
     */
    @ProvidesMarker
    @IntoSetMarker
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel";
    }
  }
}
