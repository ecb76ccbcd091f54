/*
 * Registers DmSendGiftViewModel with Hilt's view model lookup under its fully qualified class
 * name. The key module adds that name to a key set in the activity-retained component. The binds
 * module maps the same name to the view model in the view model component.
 */
package to.valreza.android.ui.chatroom;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DmSendGiftViewModel.class
)
public final class DmSendGiftViewModelHiltModule {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class DmSendGiftViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the map key on binds below exactly, or the key set entry and the bound view
      // model will not match.
      return "to.valreza.android.ui.chatroom.DmSendGiftViewModel";
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class DmSendGiftViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.chatroom.DmSendGiftViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmSendGiftViewModel viewModel);
  }
}
