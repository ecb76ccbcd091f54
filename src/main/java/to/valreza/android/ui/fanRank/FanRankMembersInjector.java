/*
 * Fills the two injectable fields of a FanRankActivity from two Provider holders. The constructor and
 * create only store the holders. injectMembers calls get() on each holder and passes the result to
 * a static setter. The setters can also be called directly when the values are already at hand.
 */
package to.valreza.android.ui.fanRank;

import misato.MisaToApi;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.user.LocalUserDelegate;

/**
 * Injects the fields of {@link FanRankActivity}.
 */
@DaggerGenerated
@QualifierMetadata
public final class FanRankMembersInjector implements MembersInjector<FanRankActivity> {
  public final Provider<MisaToApi> misaToEnabledRepoProvider;

  public final Provider<LocalUserDelegate> localUserDelegateProvider;

  public FanRankMembersInjector(Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider) {
    this.misaToEnabledRepoProvider = misaToEnabledRepoProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
  }

  public static MembersInjector<FanRankActivity> create(
      Provider<MisaToApi> misaToEnabledRepoProvider,
      Provider<LocalUserDelegate> localUserDelegateProvider) {
    return new FanRankMembersInjector(misaToEnabledRepoProvider, localUserDelegateProvider);
  }

  /**
   * Both get() calls run at injection time, not at construction, so each activity receives
   * whatever the holders return at that moment. The MisaToApi field is always set before the
   * LocalUserDelegate field. If the first get() throws, neither field is set.
   */
  @Override
  public void injectMembers(FanRankActivity instance) {
    injectMisaToEnabledRepo(instance, misaToEnabledRepoProvider.get());
    injectLocalUserDelegate(instance, localUserDelegateProvider.get());
  }

  @InjectedFieldSignature("to.valreza.android.ui.fanRank.FanRankActivity.misaToEnabledRepo")
  public static void injectMisaToEnabledRepo(FanRankActivity instance,
      MisaToApi misaToEnabledRepo) {
    instance.misaToEnabledRepo = misaToEnabledRepo;
  }

  @InjectedFieldSignature("to.valreza.android.ui.fanRank.FanRankActivity.localUserDelegate")
  public static void injectLocalUserDelegate(FanRankActivity instance,
      LocalUserDelegate localUserDelegate) {
    instance.localUserDelegate = localUserDelegate;
  }
}
