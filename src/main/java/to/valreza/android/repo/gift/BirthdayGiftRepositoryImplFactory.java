/*
 * Wires BirthdayGiftRepositoryImpl for Dagger from three holders: a KeyValueRepository, the
 * IoDispatcher-qualified CoroutineDispatcher and a ProfileMapper. Only the dispatcher carries a
 * qualifier, which is why QualifierMetadata names just IoDispatcher. On each get(), the three
 * holders are read in field order and handed to newInstance. newInstance passes them positionally
 * to the repository constructor.
 */
package to.valreza.android.repo.gift;

import app.profile.mapper.ProfileMapper;
import keyvalue.KeyValueRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BirthdayGiftRepositoryImplFactory implements Factory<BirthdayGiftRepositoryImpl> {
  public final Provider<KeyValueRepository> keyValueRepositoryProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The ProfileMapper is stored under the name profileEntityMapperProvider and reaches the
  // repository as its third argument.
  public final Provider<ProfileMapper> profileEntityMapperProvider;

  public BirthdayGiftRepositoryImplFactory(Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileMapper> profileEntityMapperProvider) {
    this.keyValueRepositoryProvider = keyValueRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.profileEntityMapperProvider = profileEntityMapperProvider;
  }

  @Override
  public BirthdayGiftRepositoryImpl get() {
    // The order is key-value repository, dispatcher, mapper. If newInstance's parameter order
    // changes, this call and create's argument list must change to match.
    return newInstance(keyValueRepositoryProvider.get(), ioDispatcherProvider.get(), profileEntityMapperProvider.get());
  }

  public static BirthdayGiftRepositoryImplFactory create(
      Provider<KeyValueRepository> keyValueRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileMapper> profileEntityMapperProvider) {
    return new BirthdayGiftRepositoryImplFactory(keyValueRepositoryProvider, ioDispatcherProvider, profileEntityMapperProvider);
  }

  public static BirthdayGiftRepositoryImpl newInstance(KeyValueRepository keyValueRepository,
      CoroutineDispatcher ioDispatcher, ProfileMapper profileEntityMapper) {
    return new BirthdayGiftRepositoryImpl(keyValueRepository, ioDispatcher, profileEntityMapper);
  }
}
