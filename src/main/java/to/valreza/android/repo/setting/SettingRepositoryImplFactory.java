/*
 * Creates SettingRepositoryImpl whenever the graph asks for one. Its only dependency, an
 * IO-qualified CoroutineDispatcher, comes from a provider fixed at construction. get() resolves
 * that provider and delegates to newInstance(), and create() is the static entry point for
 * building the factory.
 */
package to.valreza.android.repo.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class SettingRepositoryImplFactory implements Factory<SettingRepositoryImpl> {
  /**
   * Held rather than resolved up front, so the dispatcher is fetched only when get() runs.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SettingRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SettingRepositoryImpl get() {
    // Nothing is cached, so two calls produce two distinct repositories.
    return newInstance(ioDispatcherProvider.get());
  }

  public static SettingRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SettingRepositoryImplFactory(ioDispatcherProvider);
  }

  public static SettingRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new SettingRepositoryImpl(ioDispatcher);
  }
}
