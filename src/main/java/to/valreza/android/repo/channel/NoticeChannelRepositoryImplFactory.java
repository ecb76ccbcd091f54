/*
 * Constructs NoticeChannelRepositoryImpl from an IoDispatcher-qualified CoroutineDispatcher and a
 * MySubscriberRepository. The two holders are kept from construction and read only inside get(),
 * which then calls newInstance with them in constructor order.
 */
package to.valreza.android.repo.channel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.subscription.MySubscriberRepository;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class NoticeChannelRepositoryImplFactory implements Factory<NoticeChannelRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Holds the source of the MySubscriberRepository that is passed as the repository's second
   * constructor argument.
   */
  public final Provider<MySubscriberRepository> mySubscriberRepoProvider;

  public NoticeChannelRepositoryImplFactory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mySubscriberRepoProvider = mySubscriberRepoProvider;
  }

  /**
   * Reads the dispatcher first and the subscriber repository second, then returns a new
   * NoticeChannelRepositoryImpl.
   */
  @Override
  public NoticeChannelRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), mySubscriberRepoProvider.get());
  }

  public static NoticeChannelRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MySubscriberRepository> mySubscriberRepoProvider) {
    return new NoticeChannelRepositoryImplFactory(ioDispatcherProvider, mySubscriberRepoProvider);
  }

  public static NoticeChannelRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      MySubscriberRepository mySubscriberRepo) {
    return new NoticeChannelRepositoryImpl(ioDispatcher, mySubscriberRepo);
  }
}
