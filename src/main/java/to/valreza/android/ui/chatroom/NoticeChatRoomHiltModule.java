/*
 * Registers NoticeChatRoomViewModel in Hilt's ViewModel map through two nested modules. One binds
 * the ViewModel as a ViewModel under its full class name. The other puts that same name into the
 * key set. Both strings must equal the class's full name for the two entries to line up.
 */
package to.valreza.android.ui.chatroom;

import androidx.lifecycle.ViewModel;

import aq.h_2;
import aq.i_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ir.d_2;

@sq.a_2(
    topLevelClass = NoticeChatRoomViewModel.class
)
public final class NoticeChatRoomHiltModule {
  @h_2
  @eq.e_2(gq.f_2.class)
  public abstract static class NoticeChatRoomViewModelBindsModule {
    @aq.a_2
    @d_2
    @ir.h_2("to.valreza.android.ui.chatroom.NoticeChatRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(NoticeChatRoomViewModel vm);
  }

  @h_2
  @eq.e_2(gq.b_2.class)
  public static final class NoticeChatRoomViewModelKeyModule {
    @i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String provideClassKey() {
      return "to.valreza.android.ui.chatroom.NoticeChatRoomViewModel";
    }
  }
}
