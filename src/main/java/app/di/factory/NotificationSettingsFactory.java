/*
 * Assembles the ManageNotificationSettingsDelegate from two other delegates. get() resolves a
 * create delegate and an update delegate from their providers and passes both to
 * provideNotificationSettings. That method forwards to
 * DelegateModule.DelegateModuleHolder.notificationSettings and rejects a null result with
 * NullPointerException. Code that already has both delegates can call the static method and skip
 * the providers.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate;
import to.valreza.android.ui.delegate.setting.notification.ManageNotificationSettingsDelegate;
import to.valreza.android.ui.delegate.setting.notification.UpdateNotificationSettingDelegate;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NotificationSettingsFactory implements Factory<ManageNotificationSettingsDelegate> {
    /**
     * Both providers are only stored here; nothing is resolved until get() runs.
     */
    public final javax.inject.Provider<CreateNotificationSettingsDelegate> createDelegateProvider;
    public final javax.inject.Provider<UpdateNotificationSettingDelegate> updateDelegateProvider;

    public NotificationSettingsFactory(
            javax.inject.Provider<CreateNotificationSettingsDelegate> createDelegateProvider,
            javax.inject.Provider<UpdateNotificationSettingDelegate> updateDelegateProvider) {
        this.createDelegateProvider = createDelegateProvider;
        this.updateDelegateProvider = updateDelegateProvider;
    }

    public static NotificationSettingsFactory create(
            javax.inject.Provider<CreateNotificationSettingsDelegate> createDelegateProvider,
            javax.inject.Provider<UpdateNotificationSettingDelegate> updateDelegateProvider) {
        return new NotificationSettingsFactory(createDelegateProvider, updateDelegateProvider);
    }

    public static ManageNotificationSettingsDelegate provideNotificationSettings(
            CreateNotificationSettingsDelegate createDelegate,
            UpdateNotificationSettingDelegate updateDelegate) {
        // The module decides how the two delegates are combined; this wrapper adds only the null
        // check.
        return Preconditions.checkNotNullFromProvides(DelegateModule.DelegateModuleHolder.notificationSettings(createDelegate, updateDelegate));
    }

    @Override
    public ManageNotificationSettingsDelegate get() {
        // Java evaluates arguments left to right, so the create delegate is always resolved before
        // the update delegate.
        return provideNotificationSettings(this.createDelegateProvider.get(), this.updateDelegateProvider.get());
    }
}
