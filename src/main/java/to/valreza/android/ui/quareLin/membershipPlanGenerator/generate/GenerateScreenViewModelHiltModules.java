/*
 * Registers GenerateScreenViewModel with Hilt's view-model lookup. The binding module puts the
 * view model into a string-keyed map in the view-model component. The key module adds the same
 * string to a key set in the activity-retained component. Both literals are the class's fully
 * qualified name and must change together if the class moves or is renamed.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate;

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

@OriginatingElement(topLevelClass = GenerateScreenViewModel.class)
public final class GenerateScreenViewModelHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(GenerateScreenViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must equal the map key in the binding module above, character for character.
      return "to.valreza.android.ui.quareLin.membershipPlanGenerator.generate.GenerateScreenViewModel";
    }
  }
}
