/*
 * Registers LiveAgoraViewModel in Hilt's view model map in two parts: a key module whose provide
 * method returns the view model's fully qualified class name, and an abstract binding that files
 * the view model under that name.
 */
package to.valreza.android.ui.live;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LiveAgoraViewModel.class)
public final class LiveAgoraViewModelHiltModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class LiveAgoraViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the string on bindViewModel below, or the key and the binding stop
      // matching.
      return "to.valreza.android.ui.live.LiveAgoraViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class LiveAgoraViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.live.LiveAgoraViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        LiveAgoraViewModel vm);
  }
}
