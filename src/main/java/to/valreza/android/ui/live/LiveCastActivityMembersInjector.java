/*
 * Fills the getLocalUserDelegate field of a LiveCastActivity from one stored source. Each
 * injectMembers call asks the source for a value and passes it to a static method, which writes
 * the field.
 */
package to.valreza.android.ui.live;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@QualifierMetadata
@DaggerGenerated
public final class LiveCastActivityMembersInjector implements MembersInjector<LiveCastActivity> {
  public final Provider<LocalUserDelegate> getLocalUserDelegateProvider;

  public LiveCastActivityMembersInjector(
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    this.getLocalUserDelegateProvider = getLocalUserDelegateProvider;
  }

  public static MembersInjector<LiveCastActivity> create(
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    return new LiveCastActivityMembersInjector(getLocalUserDelegateProvider);
  }

  @Override
  public void injectMembers(LiveCastActivity instance) {
    injectGetLocalUserDelegate(instance, getLocalUserDelegateProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.live.LiveCastActivity.getLocalUserDelegate")
  public static void injectGetLocalUserDelegate(LiveCastActivity instance,
      LocalUserDelegate getLocalUserDelegate) {
    // Writes the field directly on the instance, so the field must stay reachable from this
    // package. Until injectMembers runs, the activity sees whatever value the field held before.
    instance.getLocalUserDelegate = getLocalUserDelegate;
  }
}
