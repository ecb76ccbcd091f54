/*
 * Supplies the application CoroutineScope. get() pulls a dispatcher from dispatcherProvider and
 * hands it to the static provideApplicationScope, which delegates to
 * CoroutineModule.CoroutineModuleHolder.applicationScope. Callers that already hold a dispatcher
 * can call the static method directly.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({
        "to.valreza.android.di.module.ApplicationScope",
        "to.valreza.android.di.module.DefaultDispatcher"
})
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationScopeFactory implements Factory<CoroutineScope> {
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

    public ApplicationScopeFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ApplicationScopeFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ApplicationScopeFactory(dispatcherProvider);
    }

    public static CoroutineScope provideApplicationScope(CoroutineDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never yields a null scope.
        return Preconditions.checkNotNullFromProvides(CoroutineModule.CoroutineModuleHolder.applicationScope(dispatcher));
    }

    @Override
    public CoroutineScope get() {
        // The provider and the module are asked again on every call, and nothing is cached here.
        return provideApplicationScope(this.dispatcherProvider.get());
    }
}
