/*
 * Registers ChatGroupListViewModel for view model lookup in two halves. A bindings module, in the
 * view model component, maps the view model under its full class name. A key module, in the
 * activity retained component, provides that same name as a key. Both places repeat the literal,
 * and they must stay equal for the key to reach the map entry.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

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
    topLevelClass = ChatGroupListViewModel.class
)
public final class ChatGroupListViewModelHiltModule {
  // Binds ChatGroupListViewModel into the view model map under its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ChatGroupListViewModelBindings {
    /**
     * The key is the fully qualified class name. If the class moves or is renamed, this literal
     * and the one in provideViewModelKey must both change.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel")
    public abstract ViewModel bind(ChatGroupListViewModel viewmodel);
  }

  // Provides the class name of ChatGroupListViewModel as a view model key.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ChatGroupListViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey value above character for character.
      return "to.valreza.android.ui.chat.groupChatRoomList.ChatGroupListViewModel";
    }
  }
}
