/*
 * Supplies ChannelRepositoryImpl to the object graph, constructing it around the
 * IoDispatcher-qualified CoroutineDispatcher held in ioDispatcherProvider.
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
public final class ChannelRepositoryImplFactory implements Factory<ChannelRepositoryImpl> {
  /**
   * Read lazily: the dispatcher is fetched from this holder in get(), not when the factory is
   * created.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChannelRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChannelRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get());
  }

  /**
   * The static counterpart of the constructor, used to obtain a factory from a holder.
   */
  public static ChannelRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChannelRepositoryImplFactory(ioDispatcherProvider);
  }

  public static ChannelRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher) {
    return new ChannelRepositoryImpl(ioDispatcher);
  }
}
