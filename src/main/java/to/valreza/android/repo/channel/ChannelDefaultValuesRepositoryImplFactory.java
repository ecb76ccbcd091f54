/*
 * Provides ChannelDefaultValuesRepositoryImpl instances whose sole dependency is the
 * CoroutineDispatcher bound with the IoDispatcher qualifier. get() fetches it from the stored
 * holder and passes it to newInstance.
 */
package to.valreza.android.repo.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class ChannelDefaultValuesRepositoryImplFactory implements Factory<ChannelDefaultValuesRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChannelDefaultValuesRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No caching: each call constructs another ChannelDefaultValuesRepositoryImpl, and two calls
   * never return the same object.
   */
  @Override
  public ChannelDefaultValuesRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static ChannelDefaultValuesRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChannelDefaultValuesRepositoryImplFactory(ioDispatcherProvider);
  }

  /**
   * Static and independent of the factory's state, so it can build the repository from any
   * dispatcher directly.
   */
  public static ChannelDefaultValuesRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ChannelDefaultValuesRepositoryImpl(ioDispatcher);
  }
}
