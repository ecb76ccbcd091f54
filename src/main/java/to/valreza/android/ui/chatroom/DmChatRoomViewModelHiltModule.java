/*
 * Registers DmChatRoomViewModel with Hilt's view model lookup under its fully qualified class
 * name. One nested module adds that name to a key set in the activity-retained component. The other
 * binds the view model into a map under the same name in the view model component.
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
    topLevelClass = DmChatRoomViewModel.class
)
public final class DmChatRoomViewModelHiltModule {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class DmChatRoomViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the map key on binds below character for character, or the key set
      // entry and the bound view model will not line up.
      return "to.valreza.android.ui.chatroom.DmChatRoomViewModel";
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class DmChatRoomViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.chatroom.DmChatRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmChatRoomViewModel viewModel);
  }
}
