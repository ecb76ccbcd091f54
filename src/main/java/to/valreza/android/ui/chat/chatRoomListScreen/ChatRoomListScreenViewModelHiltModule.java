/*
 * Registers ChatRoomListScreenViewModel for view model lookup in two halves. A bindings module,
 * installed in the view model component, puts the view model into a map keyed by its full class
 * name. A key module, installed in the activity retained component, supplies that same name as a
 * key. The string literal appears in both places and must stay identical, since it is what links
 * the two halves.
 */
package to.valreza.android.ui.chat.chatRoomListScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = ChatRoomListScreenViewModel.class
)
public final class ChatRoomListScreenViewModelHiltModule {
  // Binds ChatRoomListScreenViewModel into the view model map under its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ChatRoomListScreenViewModelBindings {
    /**
     * The map key is the fully qualified class name. If the class is renamed or moved, this
     * literal must change with it, and so must the string returned by provideViewModelKey.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel")
    public abstract ViewModel bind(ChatRoomListScreenViewModel viewmodel);
  }

  // Provides the class name of ChatRoomListScreenViewModel as a view model key.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ChatRoomListScreenViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Same literal as the StringKey key above. If the two differ, the key and the map
      // entry point at different names.
      return "to.valreza.android.ui.chat.chatRoomListScreen.ChatRoomListScreenViewModel";
    }
  }
}
