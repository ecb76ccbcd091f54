/*
 * Builds HomeViewModel for Dagger from four providers. get pulls one value from each provider and
 * passes them to newInstance, which calls the constructor. create is the static way to build the
 * factory, and newInstance can be called directly when the dependencies are already at hand.
 */
package to.valreza.android.ui.home;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.AlarmRepository;
import to.valreza.android.repo.live.ActiveLiveStreamListRepository;

@DaggerGenerated
@QualifierMetadata({"to.valreza.android.di.module.IoDispatcher"})
@ScopeMetadata
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    // The fields are declared in a different order from the constructor parameters. Only the
    // parameter order matters when calling the constructor or create.
    public final Provider<AlarmRepository> alarmRepoProvider;
    public final Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider;
    public final Provider<Application> appProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public HomeViewModelFactory(Provider<Application> appProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AlarmRepository> alarmRepoProvider, Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider) {
        this.appProvider = appProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.alarmRepoProvider = alarmRepoProvider;
        this.activeLiveStreamListRepoProvider = activeLiveStreamListRepoProvider;
    }

    public static HomeViewModelFactory create(Provider<Application> appProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AlarmRepository> alarmRepoProvider, Provider<ActiveLiveStreamListRepository> activeLiveStreamListRepoProvider) {
        return new HomeViewModelFactory(appProvider, ioDispatcherProvider, alarmRepoProvider, activeLiveStreamListRepoProvider);
    }

    public static HomeViewModel newInstance(Application application, CoroutineDispatcher ioDispatcher, AlarmRepository alarmRepository, ActiveLiveStreamListRepository activeLiveStreamListRepository) {
        return new HomeViewModel(application, ioDispatcher, alarmRepository, activeLiveStreamListRepository);
    }

    @Override
    public HomeViewModel get() {
        // Each call asks every provider again and returns a new view model. Whether dependencies
        // are shared between view models depends on the providers, not on this factory. The
        // dispatcher passed here is the one qualified as IoDispatcher.
        return newInstance(this.appProvider.get(), this.ioDispatcherProvider.get(), this.alarmRepoProvider.get(), this.activeLiveStreamListRepoProvider.get());
    }
}
