/*
 * Builds the CreateNotificationSettingsDelegate from a dispatcher. get() takes a dispatcher from
 * dispatcherProvider, which the qualifier metadata ties to the default-dispatcher binding. It
 * passes that dispatcher to the static provideCreateNotificationSettingsDelegate, which calls
 * DelegateModule.DelegateModuleHolder.createNotificationSettingsDelegate.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@ScopeMetadata("javax.inject.Singleton")
public final class CreateNotificationSettingsDelegateFactory implements Factory<CreateNotificationSettingsDelegate> {
    /**
     * Read on every get() and never at construction, so the dispatcher is resolved lazily.
     */
    public final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

    public CreateNotificationSettingsDelegateFactory(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    public static CreateNotificationSettingsDelegateFactory create(javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CreateNotificationSettingsDelegateFactory(dispatcherProvider);
    }

    public static CreateNotificationSettingsDelegate provideCreateNotificationSettingsDelegate(CoroutineDispatcher dispatcher) {
        // A null from the module becomes a NullPointerException here, so a null delegate never
        // reaches callers.
        return Preconditions.checkNotNullFromProvides(DelegateModule.DelegateModuleHolder.createNotificationSettingsDelegate(dispatcher));
    }

    @Override
    public CreateNotificationSettingsDelegate get() {
        return provideCreateNotificationSettingsDelegate(this.dispatcherProvider.get());
    }
}
