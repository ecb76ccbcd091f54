/*
 * Dagger factory for NotificationSettingPushViewModel. It keeps providers for the Application, the
 * NotificationSettingsRepository and the ManageNotificationSettingsDelegate, and reads all three on
 * every get call to build a new view model. newInstance is the one place the constructor is
 * called, and create is the static form of the constructor. The parameter order matches the view
 * model's constructor exactly, so a new dependency has to be added in matching positions in the
 * fields, constructor, create, get and newInstance.
 */
package to.valreza.android.ui.setting.notification;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.NotificationSettingsRepository;
import to.valreza.android.ui.delegate.setting.notification.ManageNotificationSettingsDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSettingPushViewModelFactory implements Factory<NotificationSettingPushViewModel> {
   /**
    * Source of the Application that becomes the view model's first constructor argument.
    */
   public final Provider<Application> appProvider;

   /**
    * Source of the repository passed second; despite its field name, it supplies
    * NotificationSettingsRepository.
    */
   public final Provider<NotificationSettingsRepository> alarmSettingRepoProvider;

   /**
    * Source of the delegate passed third; whether view models share one delegate depends on the
    * delegate binding's scope, not on this factory.
    */
   public final Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider;

   public NotificationSettingPushViewModelFactory(Provider<Application> appProvider,
                                                  Provider<NotificationSettingsRepository> alarmSettingRepoProvider, Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider) {
      this.appProvider = appProvider;
      this.alarmSettingRepoProvider = alarmSettingRepoProvider;
      this.manageNotificationSettingsDelegateProvider = manageNotificationSettingsDelegateProvider;
   }

   @Override
   public NotificationSettingPushViewModel get() {
      // All three providers are read on each call, so every get call yields a separate view model
      // built from the providers' current results.
      return newInstance(appProvider.get(), alarmSettingRepoProvider.get(), manageNotificationSettingsDelegateProvider.get());
   }

   public static NotificationSettingPushViewModelFactory create(Provider<Application> appProvider,
                                                                Provider<NotificationSettingsRepository> alarmSettingRepoProvider, Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider) {
      return new NotificationSettingPushViewModelFactory(appProvider, alarmSettingRepoProvider, manageNotificationSettingsDelegateProvider);
   }

   /**
    * Shared construction step for get and for callers that already hold the three dependencies.
    */
   public static NotificationSettingPushViewModel newInstance(Application app,
                                                              NotificationSettingsRepository alarmSettingRepo,
                                                              ManageNotificationSettingsDelegate manageNotificationSettingsDelegate) {
      return new NotificationSettingPushViewModel(app, alarmSettingRepo, manageNotificationSettingsDelegate);
   }
}
