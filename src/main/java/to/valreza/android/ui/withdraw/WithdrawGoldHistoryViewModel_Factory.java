/*
 * Builds WithdrawGoldHistoryViewModel instances from three c_2 sources: an Application, a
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

import ps.c_2;

import to.valreza.android.repo.WithdrawGoldHistoryRepository;

@dagger.internal.e_2
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@dagger.internal.r_2
public final class WithdrawGoldHistoryViewModel_Factory implements Factory<WithdrawGoldHistoryViewModel> {
  public final c_2<Application> appProvider;

  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final c_2<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider;

  public WithdrawGoldHistoryViewModel_Factory(c_2<Application> appProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider) {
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
      c_2<Application> appProvider, c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<WithdrawGoldHistoryRepository> balanceHistoryRepoProvider) {
    return new WithdrawGoldHistoryViewModel_Factory(appProvider, defaultDispatcherProvider, balanceHistoryRepoProvider);
  }

  /**
   * Lets a caller that already holds the three values build the view model without any c_2
   * sources.
   */
  public static WithdrawGoldHistoryViewModel newInstance(Application app,
      CoroutineDispatcher defaultDispatcher,
      WithdrawGoldHistoryRepository balanceHistoryRepo) {
    return new WithdrawGoldHistoryViewModel(app, defaultDispatcher, balanceHistoryRepo);
  }
}
