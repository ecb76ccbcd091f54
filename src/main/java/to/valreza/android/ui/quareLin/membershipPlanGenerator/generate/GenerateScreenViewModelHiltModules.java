/*
 * Registers GenerateScreenViewModel with Hilt's view-model lookup. The binding module puts the
 * view model into a string-keyed map in the view-model component. The key module adds the same
 * string to a key set in the activity-retained component. Both literals are the class's fully
 * qualified name and must change together if the class moves or is renamed.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate;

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

@OriginatingClass(topLevelClass = GenerateScreenViewModel.class)
public final class GenerateScreenViewModelHiltModules {
  @ModuleMarker
  @InstallIn(ViewModelComponentType.class)
  public abstract static class ViewModelBindingModule {
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GenerateScreenViewModel viewmodel);
  }

  @ModuleMarker
  @InstallIn(ActivityRetainedComponentType.class)
  public static final class ViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must equal the map key in the binding module above, character for character.
      return "to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel";
    }
  }
}
