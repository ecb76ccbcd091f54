/*
 * Supplies the DmChatRoomViewModel key string as an injectable value by calling the key module's
 * provide method. Every create call reuses the one factory object held in InstanceHolder.
 */
package to.valreza.android.ui.chatroom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DmChatRoomViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DmChatRoomViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null, so a null
    // key fails here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(DmChatRoomViewModelHiltModule.DmChatRoomViewModelKeyModule.provide());
  }

  /**
   * The single instance is built when this holder class is first used, and that object is returned
   * on every call.
   */
  public static final class InstanceHolder {
    public static final DmChatRoomViewModelKeySetProvider INSTANCE = new DmChatRoomViewModelKeySetProvider();

    public static DmChatRoomViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
