/*
 * Offers the NoticeChatRoomViewModel key string to Dagger as a Factory<String>. get() and
 * provideKeySet() both return the string from NoticeChatRoomViewModelKeyModule.provideClassKey,
 * passed through Preconditions.checkNotNullFromProvides. The factory keeps no state, so create() always returns the
 * single instance held in ViewModelKeySetHolder.
 */
package to.valreza.android.ui.chatroom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class NoticeChatRoomViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static NoticeChatRoomViewModelKeySetProvider create() {
    return ViewModelKeySetHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(NoticeChatRoomHiltModule.NoticeChatRoomViewModelKeyModule.provideClassKey());
  }

  public static final class ViewModelKeySetHolder {
    public static final NoticeChatRoomViewModelKeySetProvider INSTANCE = new NoticeChatRoomViewModelKeySetProvider();

    public static NoticeChatRoomViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
