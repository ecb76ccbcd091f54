/*
 * Registers QuareLinHomeViewModel with Hilt's view-model lookup in two halves. One module
 * binds the view model into a string-keyed map inside the view-model component. The other adds the
 * same string to a key set in the activity-retained component. Both strings are the class's fully
 * qualified name, so they must stay identical to each other and to that name if the class is
 * renamed or moved.
 */
package to.valreza.android.ui.quareLin.home;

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

@OriginatingElement(topLevelClass = QuareLinHomeViewModel.class)
public final class QuareLinHomeViewModelHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(QuareLinHomeViewModel viewmodel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel";
    }
  }
}
