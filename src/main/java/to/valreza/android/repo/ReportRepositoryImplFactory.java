/*
 * Builds ReportRepositoryImpl objects for Dagger's object graph: get() reads the dispatcher held
 * in ioDispatcherProvider and hands it to newInstance, which calls the constructor directly.
 */
package to.valreza.android.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ReportRepositoryImplFactory implements Factory<ReportRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReportRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Produces a new repository on every call and keeps no instance here, so two calls never return
   * the same object.
   */
  @Override
  public ReportRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static ReportRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReportRepositoryImplFactory(ioDispatcherProvider);
  }

  public static ReportRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ReportRepositoryImpl(ioDispatcher);
  }
}
