/*
 * Supplies the view model key string for the KeySet qualified binding through a stateless factory
 * with a single instance. get and the static provideKeySet both take the name from the key module
 * and pass it through Preconditions.checkNotNullFromProvides. create always returns the one instance kept in InstanceHolder.
 */
package to.valreza.android.ui.chat.chatRoomListScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
})
@DaggerGenerated
public final class ChatRoomListScreenKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  // Never allocates: every caller shares InstanceHolder.INSTANCE, which works because the factory
  // has no fields.
  public static ChatRoomListScreenKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(
    ChatRoomListScreenViewModelHiltModule.ChatRoomListScreenViewModelKeyModule.provideViewModelKey()
    );
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    public static final ChatRoomListScreenKeySetFactory INSTANCE = new ChatRoomListScreenKeySetFactory();

    public static ChatRoomListScreenKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
