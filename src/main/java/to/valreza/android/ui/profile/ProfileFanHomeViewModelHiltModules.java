/*
 * Registers ProfileFanHomeViewModel with Hilt's view model map. One module binds the instance
 * under a string key, and the other supplies the same key to the key set.
 */
package to.valreza.android.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ProfileFanHomeViewModel.class)
public final class ProfileFanHomeViewModelHiltModules {
  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ProfileFanHomeViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.profile.ProfileFanHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ProfileFanHomeViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProfileFanHomeViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must equal the key on bindViewModel character for character.
      return "to.valreza.android.ui.profile.ProfileFanHomeViewModel";
    }
  }
}
