/*
 * Builds MembershipManagementHomeViewModel from three providers: the Application, a
 * CoroutineDispatcher, and a KeyValueRepository. create() stores the providers. get() pulls one
 * value from each, in that order, and passes them to newInstance(), which calls the view model
 * constructor directly. Every get() returns a new view model.
 */
package to.valreza.android.ui.membership.management;

import android.app.Application;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import kotlinx.coroutines.CoroutineDispatcher;

import ps.c_2;

import repository.KeyValueRepository;

@e_2
@q_2("to.valreza.android.di.module.IoDispatcher")
@r_2
public final class MembershipManagementHomeViewModelFactory implements h_2<MembershipManagementHomeViewModel> {
    /**
     * The providers themselves are kept, not their values, so values are looked up only when a
     * view model is actually built.
     */
    public final c_2<Application> appProvider;

    public final c_2<CoroutineDispatcher> ioDispatcherProvider;

    public final c_2<KeyValueRepository> keyValueRepoProvider;

    public MembershipManagementHomeViewModelFactory(c_2<Application> appProvider,
                                                    c_2<CoroutineDispatcher> ioDispatcherProvider,
                                                    c_2<KeyValueRepository> keyValueRepoProvider) {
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

    public static MembershipManagementHomeViewModelFactory create(c_2<Application> appProvider,
                                                                  c_2<CoroutineDispatcher> ioDispatcherProvider,
                                                                  c_2<KeyValueRepository> keyValueRepoProvider) {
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
