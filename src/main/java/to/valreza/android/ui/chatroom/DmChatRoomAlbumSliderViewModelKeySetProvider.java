/*
 * Supplies the DmChatRoomAlbumSliderViewModel key string as an injectable value by calling the key
 * module's provide method. Every create call returns the same factory object held in
 * InstanceHolder.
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
public final class DmChatRoomAlbumSliderViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static DmChatRoomAlbumSliderViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws a NullPointerException if provide returns null, so a null
    // key fails at this point instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(DmChatRoomAlbumSliderViewModelHiltModule.DmChatRoomAlbumSliderViewModelKeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DmChatRoomAlbumSliderViewModelKeySetProvider INSTANCE = new DmChatRoomAlbumSliderViewModelKeySetProvider();

    public static DmChatRoomAlbumSliderViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
