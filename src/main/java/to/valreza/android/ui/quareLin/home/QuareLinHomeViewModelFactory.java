/*
 * Builds QuareLinHomeViewModel instances for Dagger from four providers: the application,
 * the dispatcher qualified as IoDispatcher, the creator-setting state source and the key-value
 * repository. The injector keeps one factory and calls get() whenever a view model is needed.
 * get() reads a current value from every provider and hands them to newInstance, which is the only
 * place the constructor is called.
 */
package to.valreza.android.ui.quareLin.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.quareLin.QuareLinStateSource;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class QuareLinHomeViewModelFactory implements Factory<QuareLinHomeViewModel> {
  /**
   * Each provider is read again on every get() call, so whether two view models share a dependency
   * depends on how that dependency is bound, not on this factory.
   */
  public final Provider<Application> appProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<QuareLinStateSource> quareLinRepoProvider;

  public final Provider<KeyValueRepository> keyValueRepoProvider;

  public QuareLinHomeViewModelFactory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    this.appProvider = appProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinRepoProvider = quareLinRepoProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
  }

  @Override
  public QuareLinHomeViewModel get() {
    // Provider order here must match newInstance's parameter order, since all four are passed
    // positionally.
    return newInstance(appProvider.get(), ioDispatcherProvider.get(), quareLinRepoProvider.get(), keyValueRepoProvider.get());
  }

  public static QuareLinHomeViewModelFactory create(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider,
      Provider<KeyValueRepository> keyValueRepoProvider) {
    return new QuareLinHomeViewModelFactory(appProvider, ioDispatcherProvider, quareLinRepoProvider, keyValueRepoProvider);
  }

  /**
   * Static so a caller holding the four values can build the view model without a factory; the
   * argument order must match the view model's constructor.
   */
  public static QuareLinHomeViewModel newInstance(Application app,
      CoroutineDispatcher ioDispatcher, QuareLinStateSource quareLinRepo,
      KeyValueRepository keyValueRepo) {
    return new QuareLinHomeViewModel(app, ioDispatcher, quareLinRepo, keyValueRepo);
  }
}
