/*
 * Fills the getLocalUserDelegate field of a LiveCastActivity from one stored source. Each
 * injectMembers call asks the source for a value and passes it to a static method, which writes
 * the field.
 */
package to.valreza.android.ui.live;

import aq.g_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import ps.c_2;

import to.valreza.android.ui.delegate.user.LocalUserDelegate2;

@QualifierMetadata
@DaggerGenerated
public final class LiveCastActivityMembersInjector implements g_2<LiveCastActivity> {
  public final c_2<LocalUserDelegate2> getLocalUserDelegateProvider;

  public LiveCastActivityMembersInjector(
      c_2<LocalUserDelegate2> getLocalUserDelegateProvider) {
    this.getLocalUserDelegateProvider = getLocalUserDelegateProvider;
  }

  public static g_2<LiveCastActivity> create(
      c_2<LocalUserDelegate2> getLocalUserDelegateProvider) {
    return new LiveCastActivityMembersInjector(getLocalUserDelegateProvider);
  }

  @Override
  public void injectMembers(LiveCastActivity instance) {
    injectGetLocalUserDelegate(instance, getLocalUserDelegateProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.live.LiveCastActivity.getLocalUserDelegate")
  public static void injectGetLocalUserDelegate(LiveCastActivity instance,
      LocalUserDelegate2 getLocalUserDelegate) {
    // Writes the field directly on the instance, so the field must stay reachable from this
    // package. Until injectMembers runs, the activity sees whatever value the field held before.
    instance.getLocalUserDelegate = getLocalUserDelegate;
  }
}
