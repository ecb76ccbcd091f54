/*
 * Builds ChatRoomListAdRepoImpl objects for injection. The one constructor argument is the
 * IoDispatcher-qualified CoroutineDispatcher, taken from ioDispatcherProvider at the moment get()
 * runs.
 */
package to.valreza.android.repo.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ChatRoomListAdRepoImplFactory implements Factory<ChatRoomListAdRepoImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChatRoomListAdRepoImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Two calls return two different ChatRoomListAdRepoImpl objects, because newInstance always
   * invokes the constructor.
   */
  @Override
  public ChatRoomListAdRepoImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static ChatRoomListAdRepoImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChatRoomListAdRepoImplFactory(ioDispatcherProvider);
  }

  /**
   * Usable without a factory when a dispatcher is already at hand.
   */
  public static ChatRoomListAdRepoImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ChatRoomListAdRepoImpl(ioDispatcher);
  }
}
