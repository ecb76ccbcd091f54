/*
 * Builds MembershipManagementHomeViewModel from three providers: the Application, a
 * CoroutineDispatcher, and a KeyValueRepository. create() stores the providers. get() pulls one
 * value from each, in that order, and passes them to newInstance(), which calls the view model
 * constructor directly. Every get() returns a new view model.
 */
package to.valreza.android.ui.membership.management;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class MembershipManagementHomeViewModelFactory implements Factory<MembershipManagementHomeViewModel> {
    /**
     * The providers themselves are kept, not their values, so values are looked up only when a
     * view model is actually built.
     */
    public final Provider<Application> appProvider;

    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<KeyValueRepository> keyValueRepoProvider;

    public MembershipManagementHomeViewModelFactory(Provider<Application> appProvider,
                                                    Provider<CoroutineDispatcher> ioDispatcherProvider,
                                                    Provider<KeyValueRepository> keyValueRepoProvider) {
        this.appProvider = appProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.keyValueRepoProvider = keyValueRepoProvider;
    }

    @Override
    public MembershipManagementHomeViewModel get() {
        // Each provider is asked exactly once per call, in the order application, dispatcher,
        // repository.
        return newInstance(appProvider.get(), ioDispatcherProvider.get(), keyValueRepoProvider.get());
    }

    public static MembershipManagementHomeViewModelFactory create(Provider<Application> appProvider,
                                                                  Provider<CoroutineDispatcher> ioDispatcherProvider,
                                                                  Provider<KeyValueRepository> keyValueRepoProvider) {
        return new MembershipManagementHomeViewModelFactory(appProvider, ioDispatcherProvider, keyValueRepoProvider);
    }

    /**
     * newInstance() takes plain values, so a view model can be built without any providers, as
     * long as the caller already holds all three dependencies.
     */
    public static MembershipManagementHomeViewModel newInstance(Application app,
                                                                CoroutineDispatcher ioDispatcher,
                                                                KeyValueRepository keyValueRepo) {
        return new MembershipManagementHomeViewModel(app, ioDispatcher, keyValueRepo);
    }
}
