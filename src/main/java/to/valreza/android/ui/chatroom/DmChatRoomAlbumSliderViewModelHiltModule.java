/*
 * Registers DmChatRoomAlbumSliderViewModel with Hilt's view model lookup by its fully qualified
 * class name. The key module adds that name to a key set in the activity-retained component, where
 * the activity's view model factory reads it. The binds module maps the same name to the view model
 * in the view model component.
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
    topLevelClass = DmChatRoomAlbumSliderViewModel.class
)
public final class DmChatRoomAlbumSliderViewModelHiltModule {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class DmChatRoomAlbumSliderViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the map key on binds below must match exactly for the key and the binding
      // to refer to the same view model.
      return "to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel";
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class DmChatRoomAlbumSliderViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DmChatRoomAlbumSliderViewModel viewModel);
  }
}
