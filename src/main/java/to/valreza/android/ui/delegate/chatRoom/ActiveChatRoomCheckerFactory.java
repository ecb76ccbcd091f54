/*
 * Builds ActiveChatRoomChecker objects, not a type matching the factory's name, from a single
 * CidProvider provider. get() reads that provider once per call and passes the value to
 * newInstance, which constructs a new checker.
 */
package to.valreza.android.ui.delegate.chatRoom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import identity.CidProvider;

import javax.inject.Provider;

/**
 * No qualifiers are listed, so the CidProvider is matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveChatRoomCheckerFactory implements Factory<ActiveChatRoomChecker> {
  /**
   * The field name refers to a delegate, but the provider yields a CidProvider.
   */
  public final Provider<CidProvider> getCurrentActiveChatRoomCidDelegateProvider;

  public ActiveChatRoomCheckerFactory(
      Provider<CidProvider> getCurrentActiveChatRoomCidDelegateProvider) {
    this.getCurrentActiveChatRoomCidDelegateProvider = getCurrentActiveChatRoomCidDelegateProvider;
  }

  @Override
  public ActiveChatRoomChecker get() {
    return newInstance(getCurrentActiveChatRoomCidDelegateProvider.get());
  }

  public static ActiveChatRoomCheckerFactory create(
      Provider<CidProvider> getCurrentActiveChatRoomCidDelegateProvider) {
    return new ActiveChatRoomCheckerFactory(getCurrentActiveChatRoomCidDelegateProvider);
  }

  public static ActiveChatRoomChecker newInstance(
      CidProvider getCurrentActiveChatRoomCidDelegate) {
    return new ActiveChatRoomChecker(getCurrentActiveChatRoomCidDelegate);
  }
}
