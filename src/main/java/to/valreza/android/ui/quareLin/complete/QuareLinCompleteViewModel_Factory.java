/*
 * Creates QuareLinCompleteViewModel from an Application provider and a
 * DefaultDispatcher-qualified CoroutineDispatcher provider. The class-level QualifierMetadata
 * names that qualifier. get() reads both providers on every call and passes the values to
 * newInstance. create and the constructor take the providers in the same order.
 */
package to.valreza.android.ui.quareLin.complete;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@dagger.internal.DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@ScopeMetadata
public final class QuareLinCompleteViewModel_Factory implements Factory<QuareLinCompleteViewModel> {
    public final javax.inject.Provider<Application> appProvider;

    public final javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public QuareLinCompleteViewModel_Factory(javax.inject.Provider<Application> appProvider,
                                                   javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.appProvider = appProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public QuareLinCompleteViewModel get() {
        // Both providers are read anew on each call, so every get() builds a separate view model.
        return newInstance(appProvider.get(), defaultDispatcherProvider.get());
    }

    public static QuareLinCompleteViewModel_Factory create(
            javax.inject.Provider<Application> appProvider,
            javax.inject.Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new QuareLinCompleteViewModel_Factory(appProvider, defaultDispatcherProvider);
    }

    public static QuareLinCompleteViewModel newInstance(Application app, CoroutineDispatcher defaultDispatcher) {
        // The argument order matches the view model constructor, application first and dispatcher
        // second. A change to that constructor must be mirrored here and in get().
        return new QuareLinCompleteViewModel(app, defaultDispatcher);
    }
}
