/*
 * Supplies AlarmRepositoryImpl to Dagger as a Factory. Its single dependency is the
 * CoroutineDispatcher carrying the IoDispatcher qualifier, which is read through
 * ioDispatcherProvider only when get() runs.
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
public final class AlarmRepositoryImplFactory implements Factory<AlarmRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AlarmRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AlarmRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  /**
   * create and the constructor only store the holder, so creating the factory does not read any
   * dispatcher yet.
   */
  public static AlarmRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AlarmRepositoryImplFactory(ioDispatcherProvider);
  }

  public static AlarmRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new AlarmRepositoryImpl(ioDispatcher);
  }
}
