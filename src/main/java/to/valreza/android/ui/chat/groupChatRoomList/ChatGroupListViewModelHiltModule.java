/*
 * Registers ChatGroupListViewModel for view model lookup in two halves. A bindings module, in the
 * activity retained component, maps the view model under its full class name. A key module, in the
 * view model component, provides that same name as a key. Both places repeat the literal, and they
 * must stay equal for the key to reach the map entry.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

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
    topLevelClass = ChatGroupListViewModel.class
)
public final class ChatGroupListViewModelHiltModule {
  // Binds ChatGroupListViewModel into the view model map under its class name.
  @ModuleMarker
  @ModuleInstallation(ActivityRetainedComponentType.class)
  public abstract static class ChatGroupListViewModelBindings {
    /**
     * The key is the fully qualified class name. If the class moves or is renamed, this literal
     * and the one in provideViewModelKey must both change.
     */
    @BindsMarker
    @IntoMapMarker
    @HiltViewModelMap
    @StringKeyMarker("to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel")
    public abstract ViewModel bind(ChatGroupListViewModel viewmodel);
  }

  // Provides the class name of ChatGroupListViewModel as a view model key.
  @ModuleMarker
  @ModuleInstallation(ViewModelComponentType.class)
  public static final class ChatGroupListViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKeyMarker value above character for character.
      return "to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel";
    }
  }
}
