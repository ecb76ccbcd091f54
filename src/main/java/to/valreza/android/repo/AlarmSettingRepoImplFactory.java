/*
 * Creates AlarmSettingRepoImpl instances for injection, passing one IoDispatcher-qualified
 * CoroutineDispatcher into its constructor.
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
public final class AlarmSettingRepoImplFactory implements Factory<AlarmSettingRepoImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AlarmSettingRepoImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls ioDispatcherProvider.get() anew on every request, then forwards the result to
   * newInstance, so two get() calls yield two distinct repositories.
   */
  @Override
  public AlarmSettingRepoImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static AlarmSettingRepoImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AlarmSettingRepoImplFactory(ioDispatcherProvider);
  }

  /**
   * Static, so code outside the factory can build the repository with an explicit dispatcher.
   */
  public static AlarmSettingRepoImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new AlarmSettingRepoImpl(ioDispatcher);
  }
}
