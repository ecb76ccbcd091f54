/*
 * Fills the two delegate fields of a ChatRoomNavigationAnimFragment. The providers given to the
 * constructor or create are kept for the injector's lifetime. Each injectMembers call asks both
 * providers for a value and writes each value into the fragment through the static setters.
 */
package to.valreza.android;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import to.valreza.android.ui.delegate.user.DmCidResolver;
import to.valreza.android.ui.delegate.user.ProfileFetchDelegate;

@DaggerGenerated
@QualifierMetadata
public final class ChatRoomNavigationAnimFragmentInjector implements MembersInjector<ChatRoomNavigationAnimFragment> {
  public final Provider<ProfileFetchDelegate> profileDelegateProvider;

  public final Provider<DmCidResolver> otherUidFromCidDelegateProvider;

  public ChatRoomNavigationAnimFragmentInjector(
      Provider<ProfileFetchDelegate> profileDelegateProvider,
      Provider<DmCidResolver> otherUidFromCidDelegateProvider) {
    this.profileDelegateProvider = profileDelegateProvider;
    this.otherUidFromCidDelegateProvider = otherUidFromCidDelegateProvider;
  }

  public static MembersInjector<ChatRoomNavigationAnimFragment> create(
      Provider<ProfileFetchDelegate> profileDelegateProvider,
      Provider<DmCidResolver> otherUidFromCidDelegateProvider) {
    return new ChatRoomNavigationAnimFragmentInjector(profileDelegateProvider, otherUidFromCidDelegateProvider);
  }

  /**
   * Assigns the field directly with no null check, so a caller holding a DmCidResolver can set it
   * without going through the providers.
   */
  @InjectedFieldSignature("to.valreza.android.ChatRoomNavigationAnimFragment.getOtherUidFromCidDelegate")
  public static void injectOtherUidFromCidDelegate(ChatRoomNavigationAnimFragment instance,
      DmCidResolver otherUidFromCidDelegate) {
    instance.getOtherUidFromCidDelegate = otherUidFromCidDelegate;
  }

  @InjectedFieldSignature("to.valreza.android.ChatRoomNavigationAnimFragment.getProfileDelegate")
  public static void injectProfileDelegate(ChatRoomNavigationAnimFragment instance,
      ProfileFetchDelegate getProfileDelegate) {
    instance.getProfileDelegate = getProfileDelegate;
  }

  /**
   * Sets the profile delegate before the resolver, taking a new get() from each provider. Calling
   * it again overwrites both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(ChatRoomNavigationAnimFragment instance) {
    injectProfileDelegate(instance, profileDelegateProvider.get());
    injectOtherUidFromCidDelegate(instance, otherUidFromCidDelegateProvider.get());
  }
}
