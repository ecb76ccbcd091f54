/*
 * Registers QuareLinHomeViewModel with Hilt's view-model lookup in two halves. One module
 * binds the view model into a string-keyed map inside the view-model component. The other adds the
 * same string to a key set in the activity-retained component. Both strings are the class's fully
 * qualified name, so they must stay identical to each other and to that name if the class is
 * renamed or moved.
 */
package to.valreza.android.ui.quareLin.home;

import androidx.lifecycle.ViewModel;

import bindings.BindsMarker;
import bindings.ModuleMarker;
import bindings.ProvidesMarker;

import codegen.OriginatingClass;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import hilt.InstallIn;

import multibindings.IntoMapMarker;
import multibindings.IntoMapProvidesMarker;
import multibindings.StringKeyMarker;

@OriginatingClass(topLevelClass = QuareLinHomeViewModel.class)
public final class QuareLinHomeViewModelHiltModules {
  @ModuleMarker
  @InstallIn(ViewModelComponentType.class)
  public abstract static class ViewModelBindingModule {
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinHomeViewModel viewmodel);
  }

  @ModuleMarker
  @InstallIn(ActivityRetainedComponentType.class)
  public static final class ViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel";
    }
  }
}
