/*
 * Supplies the ChatGroupListViewModel key string for the KeySet qualified binding through one
 * shared, stateless factory. get and provideKeySet both pass the key module's name through Preconditions.checkNotNullFromProvides.
 * create hands out the single instance kept in InstanceHolder.
 */
package to.valreza.android.ui.chat.groupChatRoomList;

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
public final class ChatGroupListKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  // Never creates a new object: all callers share InstanceHolder.INSTANCE, which works because the
  // factory has no fields.
  public static ChatGroupListKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(
    ChatGroupListViewModelHiltModule.ChatGroupListViewModelKeyModule.provideViewModelKey()
    );
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    public static final ChatGroupListKeySetFactory INSTANCE = new ChatGroupListKeySetFactory();

    public static ChatGroupListKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
