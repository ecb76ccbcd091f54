/*
 * Registers VideoCallingViewModel with Hilt in two halves that use the same string. One is a map
 * binding in the view model component; the other is a key set entry in the activity-retained
 * component.
 */
package to.valreza.android.ui.videoCalling;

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
    topLevelClass = VideoCallingViewModel.class
)
public final class VideoCallingViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VideoCallingViewModelBinds {
    /**
     * Binds the view model into Hilt's map under its fully qualified class name, the key used to
     * look up how to build it.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.videoCalling.VideoCallingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoCallingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class VideoCallingViewModelKey {
    /**
     * Returns the same string as the map key above; the two must stay identical for Hilt to match
     * them.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.videoCalling.VideoCallingViewModel";
    }
  }
}
