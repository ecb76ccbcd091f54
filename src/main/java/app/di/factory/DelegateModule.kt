/*
 * Singleton module for the notification-setting delegates. The generated factories
 * (CreateNotificationSettingsDelegateFactory, UpdateNotificationSettingDelegateFactory,
 * NotificationSettingsFactory) call the provider methods of DelegateModuleHolder statically.
 */
package app.di.factory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import to.valreza.android.ui.delegate.setting.common.CreateNotificationSettingsDelegate
import to.valreza.android.ui.delegate.setting.notification.ManageNotificationSettingsDelegate
import to.valreza.android.ui.delegate.setting.notification.UpdateNotificationSettingDelegate

@Module
@InstallIn(SingletonComponent::class)
class DelegateModule {
    object DelegateModuleHolder {
        /**
         * The dispatcher passes straight through to the new delegate unchanged.
         */
        @JvmStatic
        fun createNotificationSettingsDelegate(dispatcher: CoroutineDispatcher): CreateNotificationSettingsDelegate =
            CreateNotificationSettingsDelegate(dispatcher)

        /**
         * As with the create delegate, the given dispatcher is handed on without changes.
         */
        @JvmStatic
        fun updateNotificationSettingDelegate(dispatcher: CoroutineDispatcher): UpdateNotificationSettingDelegate =
            UpdateNotificationSettingDelegate(dispatcher)

        /**
         * The constructor takes the update delegate first and the create delegate second, the
         * reverse of this method's parameter order, so keep that order if either side changes.
         */
        @JvmStatic
        fun notificationSettings(
            createDelegate: CreateNotificationSettingsDelegate,
            updateDelegate: UpdateNotificationSettingDelegate,
        ): ManageNotificationSettingsDelegate = ManageNotificationSettingsDelegate(updateDelegate, createDelegate)
    }
}
