/*
 * Registers NoticeChatRoomViewModel in Hilt's ViewModel map through two nested modules. One binds
 * the ViewModel as a ViewModel under its full class name. The other puts that same name into the
 * key set. Both strings must equal the class's full name for the two entries to line up.
 */
package to.valreza.android.ui.chatroom;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NoticeChatRoomViewModel.class
)
public final class NoticeChatRoomHiltModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class NoticeChatRoomViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.chatroom.NoticeChatRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NoticeChatRoomViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class NoticeChatRoomViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassKey() {
      return "to.valreza.android.ui.chatroom.NoticeChatRoomViewModel";
    }
  }
}
