/*
 * Fills the two injectable fields of a FanRankActivity from two c_2 holders. The constructor and
 * create only store the holders. injectMembers calls get() on each holder and passes the result to
 * a static setter. The setters can also be called directly when the values are already at hand.
 */
package to.valreza.android.ui.fanRank;

import misato.MisaToApi;

import aq.g_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import ps.c_2;

import to.valreza.android.ui.delegate.user.LocalUserDelegate2;

/**
 * Injects the fields of {@link FanRankActivity}.
 */
@DaggerGenerated
@QualifierMetadata
public final class FanRankMembersInjector implements g_2<FanRankActivity> {
  public final c_2<MisaToApi> misaToEnabledRepoProvider;

  public final c_2<LocalUserDelegate2> localUserDelegateProvider;

  public FanRankMembersInjector(c_2<MisaToApi> misaToEnabledRepoProvider,
      c_2<LocalUserDelegate2> localUserDelegateProvider) {
    this.misaToEnabledRepoProvider = misaToEnabledRepoProvider;
    this.localUserDelegateProvider = localUserDelegateProvider;
  }

  public static g_2<FanRankActivity> create(
      c_2<MisaToApi> misaToEnabledRepoProvider,
      c_2<LocalUserDelegate2> localUserDelegateProvider) {
    return new FanRankMembersInjector(misaToEnabledRepoProvider, localUserDelegateProvider);
  }

  /**
   * Both get() calls run at injection time, not at construction, so each activity receives
   * whatever the holders return at that moment. The MisaToApi field is always set before the
   * LocalUserDelegate2 field. If the first get() throws, neither field is set.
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
      LocalUserDelegate2 localUserDelegate) {
    instance.localUserDelegate = localUserDelegate;
  }
}
