/*
 * Supplies UpdateNotificationSettingDelegate. get() fetches a dispatcher from dispatcherProvider,
 * which the qualifier metadata binds to the default dispatcher. It passes that dispatcher to
 * provideUpdateNotificationSettingDelegate, which calls
 * DelegateModule.DelegateModuleHolder.updateNotificationSettingDelegate and throws
 * NullPointerException if that returns null.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.ui.delegate.setting.notification.UpdateNotificationSettingDelegate;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class UpdateNotificationSettingDelegateFactory implements Factory<UpdateNotificationSettingDelegate> {
    /**
     * Kept unresolved until get(), so creating this factory never touches the dispatcher binding.
     */
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

    public UpdateNotificationSettingDelegateFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UpdateNotificationSettingDelegateFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        // create() only wraps the constructor, and both store the provider exactly as given.
        return new UpdateNotificationSettingDelegateFactory(dispatcherProvider);
    }

    public static UpdateNotificationSettingDelegate provideUpdateNotificationSettingDelegate(CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(DelegateModule.DelegateModuleHolder.updateNotificationSettingDelegate(dispatcher));
    }

    @Override
    public UpdateNotificationSettingDelegate get() {
        // Nothing is cached; each call asks the provider and the module again.
        return provideUpdateNotificationSettingDelegate(this.dispatcherProvider.get());
    }
}
