/*
 * Fills ChatListFragment's localUserDelegate field. injectMembers takes one LocalUserDelegate
 * from the provider and passes it to the static injectLocalUserDelegate, which writes the field
 * directly, so the field must be reachable from this package.
 */
package to.valreza.android.ui.chat;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@QualifierMetadata
@DaggerGenerated
public final class ChatListFragmentMembersInjector implements MembersInjector<ChatListFragment> {
  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public ChatListFragmentMembersInjector(Provider<LocalUserDelegate> localUserDelegateProvider) {
    this.localUserDelegateProvider = localUserDelegateProvider;
  }

  public static MembersInjector<ChatListFragment> create(
      Provider<LocalUserDelegate> localUserDelegateProvider) {
    return new ChatListFragmentMembersInjector(localUserDelegateProvider);
  }

  @Override
  public void injectMembers(ChatListFragment instance) {
    // A value is fetched on every call, so a second call overwrites the field with whatever the
    // provider returns at that time.
    injectLocalUserDelegate(instance, localUserDelegateProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.chat.ChatListFragment.localUserDelegate")
  public static void injectLocalUserDelegate(ChatListFragment instance,
      LocalUserDelegate localUserDelegate) {
    instance.localUserDelegate = localUserDelegate;
  }
}
