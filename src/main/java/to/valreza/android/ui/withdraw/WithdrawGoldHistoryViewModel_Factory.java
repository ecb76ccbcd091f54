/*
 * Builds WithdrawGoldHistoryViewModel instances from three Provider sources: an Application, a
 * CoroutineDispatcher marked with the DefaultDispatcher qualifier, and a
 * WithdrawGoldHistoryRepository. create stores the three sources. Each get call reads a value from
 * every source and hands them to newInstance, which calls the view model constructor in that same
 * fixed argument order.
 */
package to.valreza.android.ui.withdraw;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.WithdrawGoldHistoryRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@dagger.internal.ScopeMetadata
public final class WithdrawGoldHistoryViewModel_Factory implements Factory<WithdrawGoldHistoryViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider;

  public WithdrawGoldHistoryViewModel_Factory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider) {
    this.appProvider = appProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.balanceHistoryRepoProvider = balanceHistoryRepoProvider;
  }

  @Override
  public WithdrawGoldHistoryViewModel get() {
    // All three sources are read again on every call, so each get returns a new view model. The
    // argument order must match newInstance and the constructor.
    return newInstance(appProvider.get(), defaultDispatcherProvider.get(), balanceHistoryRepoProvider.get());
  }

  public static WithdrawGoldHistoryViewModel_Factory create(
      Provider<Application> appProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider) {
    return new WithdrawGoldHistoryViewModel_Factory(appProvider, defaultDispatcherProvider, balanceHistoryRepoProvider);
  }

  /**
   * Lets a caller that already holds the three values build the view model without any Provider
   * sources.
   */
  public static WithdrawGoldHistoryViewModel newInstance(Application app,
      CoroutineDispatcher defaultDispatcher,
      WithdrawGoldHistoryRepository balanceHistoryRepo) {
    return new WithdrawGoldHistoryViewModel(app, defaultDispatcher, balanceHistoryRepo);
  }
}
