/*
 * Registers ChatRoomListScreenViewModel for view model lookup in two halves. A bindings module,
 * installed in the activity retained component, puts the view model into a map keyed by its full
 * class name. A key module, installed in the view model component, supplies that same name as a
 * key. The string literal appears in both places and must stay identical, since it is what links
 * the two halves.
 */
package to.valreza.android.ui.chat.chatRoomListScreen;

import androidx.lifecycle.ViewModel;

import binding.BindsMarker;
import binding.ModuleMarker;
import binding.ProvidesMarker;

import app.meta.ModuleInstallation;

import component.ActivityRetainedComponentType;
import component.ViewModelComponentType;

import multibinding.IntoMapMarker;
import multibinding.IntoMapProvidesMarker;
import multibinding.StringKeyMarker;

import origin.OriginatingClass;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingClass(
    topLevelClass = ChatRoomListScreenViewModel.class
)
public final class ChatRoomListScreenViewModelHiltModule {
  // Binds ChatRoomListScreenViewModel into the view model map under its class name.
  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public abstract static class ChatRoomListScreenViewModelBindings {
    /**
     * The map key is the fully qualified class name. If the class is renamed or moved, this
     * literal must change with it, and so must the string returned by provideViewModelKey.
     */
    @BindsMarker
    @IntoMapMarker
    @HiltViewModelMap
    @StringKeyMarker("to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel")
    public abstract ViewModel bind(ChatRoomListScreenViewModel viewmodel);
  }

  // Provides the class name of ChatRoomListScreenViewModel as a view model key.
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public static final class ChatRoomListScreenViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Same literal as the StringKeyMarker key above. If the two differ, the key and the map
      // entry point at different names.
      return "to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel";
    }
  }
}
