/*
 * Registers DmChatRoomAlbumSliderViewModel with Hilt's view model lookup by its fully qualified
 * class name. The key module adds that name to a key set in the view model component. The binds
 * module maps the same name to the view model in the activity-retained component.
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
    topLevelClass = DmChatRoomAlbumSliderViewModel.class
)
public final class DmChatRoomAlbumSliderViewModelHiltModule {
  @ModuleMarker
  @ModuleInstallation(
      ViewModelComponentType.class
  )
  public static final class DmChatRoomAlbumSliderViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the map key on binds below must match exactly for the key and the binding
      // to refer to the same view model.
      return "to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel";
    }
  }

  @ModuleMarker
  @ModuleInstallation(
      ActivityRetainedComponentType.class
  )
  public abstract static class DmChatRoomAlbumSliderViewModelBindsModule {
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmChatRoomAlbumSliderViewModel viewModel);
  }
}
