/*
 * Fills two fields of a MessagingService: a LiveCallRepository and an ActiveChatRoomChecker kept
 * in the field getIsActiveChatRoomDelegate. injectMembers takes one value from each provider and
 * passes it to the matching static setter. Each setter writes the field directly, and the setters
 * can also be called alone with values already resolved.
 */
package to.valreza.android.service;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.LiveCallRepository;
import to.valreza.android.ui.delegate.chatRoom.ActiveChatRoomChecker;

@QualifierMetadata
@DaggerGenerated
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  public final Provider<LiveCallRepository> liveCallRepositoryProvider;

  public final Provider<ActiveChatRoomChecker> isActiveChatRoomDelegateProvider;

  public MessagingService_MembersInjector(
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<ActiveChatRoomChecker> getIsActiveChatRoomDelegateProvider) {
    this.liveCallRepositoryProvider = liveCallRepositoryProvider;
    this.isActiveChatRoomDelegateProvider = getIsActiveChatRoomDelegateProvider;
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // The repository is assigned before the checker. Each provider is asked once per injectMembers
    // call, so whether instances are shared between services depends on the providers.
    injectLiveCallRepository(instance, liveCallRepositoryProvider.get());
    injectIsActiveChatRoomDelegate(instance, isActiveChatRoomDelegateProvider.get());
  }

  public static MembersInjector<MessagingService> create(
      Provider<LiveCallRepository> liveCallRepositoryProvider,
      Provider<ActiveChatRoomChecker> getIsActiveChatRoomDelegateProvider) {
    return new MessagingService_MembersInjector(liveCallRepositoryProvider, getIsActiveChatRoomDelegateProvider);
  }

  /**
   * The signature names the target field getIsActiveChatRoomDelegate, which holds the checker
   * object itself, not a getter.
   */
  @InjectedFieldSignature("to.valreza.android.service.MessagingService.getIsActiveChatRoomDelegate")
  public static void injectIsActiveChatRoomDelegate(MessagingService instance,
      ActiveChatRoomChecker getIsActiveChatRoomDelegate) {
    instance.getIsActiveChatRoomDelegate = getIsActiveChatRoomDelegate;
  }

  @InjectedFieldSignature("to.valreza.android.service.MessagingService.liveCallRepository")
  public static void injectLiveCallRepository(MessagingService instance,
      LiveCallRepository liveCallRepository) {
    // Assigns the field directly from this class, so the field cannot be private in
    // MessagingService.
    instance.liveCallRepository = liveCallRepository;
  }
}
