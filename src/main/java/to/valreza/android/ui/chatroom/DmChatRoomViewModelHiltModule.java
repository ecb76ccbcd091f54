/*
 * Registers DmChatRoomViewModel with Hilt's view model lookup under its fully qualified class
 * name. One nested module adds that name to a key set in the view model component. The other binds
 * the view model into a map under the same name in the activity-retained component.
 */
package to.valreza.android.ui.chatroom;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import multibindings.IntoMapMarker;
import multibindings.IntoMapProvidesMarker;
import multibindings.StringKeyMarker;

import app.meta.ModuleInstallation;
import components.ViewModelComponentType;
import components.ActivityRetainedComponentType;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingClass;

@OriginatingClass(
    topLevelClass = DmChatRoomViewModel.class
)
public final class DmChatRoomViewModelHiltModule {
  @ModuleMarker
  @ModuleInstallation(
      ViewModelComponentType.class
  )
  public static final class DmChatRoomViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the map key on binds below character for character, or the key set
      // entry and the bound view model will not line up.
      return "to.valreza.android.ui.chatroom.DmChatRoomViewModel";
    }
  }

  @ModuleMarker
  @ModuleInstallation(
      ActivityRetainedComponentType.class
  )
  public abstract static class DmChatRoomViewModelBindsModule {
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.chatroom.DmChatRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmChatRoomViewModel viewModel);
  }
}
