/*
 * Builds MyPageCelebViewModel instances from providers of the application, a coroutine dispatcher
 * and a creator setting state source. get() draws one value from each provider in that order and
 * hands them to newInstance, so every call constructs a separate view model. create() builds the
 * factory from the same three providers.
 */
package to.valreza.android.ui.myPage;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.quareLin.QuareLinStateSource;

/**
 * Records IoDispatcher as a qualifier used by this factory's dependencies, so one of the three
 * providers is bound under that qualifier rather than as a plain type.
 */
@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class MyPageCelebViewModelFactory implements Factory<MyPageCelebViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<QuareLinStateSource> quareLinRepoProvider;

  public MyPageCelebViewModelFactory(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider) {
    this.appProvider = appProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinRepoProvider = quareLinRepoProvider;
  }

  @Override
  public MyPageCelebViewModel get() {
    // Each call builds a new view model from the providers' current values; nothing is cached
    // here.
    return newInstance(appProvider.get(), ioDispatcherProvider.get(), quareLinRepoProvider.get());
  }

  public static MyPageCelebViewModelFactory create(Provider<Application> appProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinRepoProvider) {
    return new MyPageCelebViewModelFactory(appProvider, ioDispatcherProvider, quareLinRepoProvider);
  }

  public static MyPageCelebViewModel newInstance(Application app, CoroutineDispatcher ioDispatcher,
      QuareLinStateSource quareLinRepo) {
    // Arguments are passed in the same order the constructor parameters list them: application,
    // dispatcher, then state source.
    return new MyPageCelebViewModel(app, ioDispatcher, quareLinRepo);
  }
}
