/*
 * Registers MainViewModel for Hilt's ViewModel lookup in two halves. A class-name key goes into
 * the activity-retained component, and the ViewModel binding goes into the ViewModel component,
 * under the same string.
 */
package to.valreza.android;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String mainViewModelKey() {
      return "to.valreza.android.MainViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindingModule {
    /**
     * Puts MainViewModel, as built by MainViewModel_Factory, into the ViewModel map under the same
     * class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindMainViewModel(MainViewModel vm);
  }
}
