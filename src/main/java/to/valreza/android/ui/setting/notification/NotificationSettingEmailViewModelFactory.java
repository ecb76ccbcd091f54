/*
 * Dagger factory for NotificationSettingEmailViewModel. It holds providers for the Application,
 * the NotificationSettingsRepository and the ManageNotificationSettingsDelegate, and resolves all
 * three afresh on each get call before constructing a new view model. The static newInstance is
 * the single construction path, and create is the static counterpart of the constructor. The
 * constructor parameters line up one to one with the view model's constructor, so adding a
 * dependency to the view model means adding a provider, a parameter and an argument here in the
 * same order.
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
public final class NotificationSettingEmailViewModelFactory implements Factory<NotificationSettingEmailViewModel> {
   /**
    * Provides the Application that is passed first to the view model's constructor.
    */
   public final Provider<Application> appProvider;

   /**
    * Provides the repository passed as the view model's second argument; its name differs from the
    * type, but its position is what matters.
    */
   public final Provider<NotificationSettingsRepository> alarmSettingRepoProvider;

   /**
    * Provides the delegate passed last; its scope, not this factory, decides whether view models
    * share one delegate.
    */
   public final Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider;

   public NotificationSettingEmailViewModelFactory(Provider<Application> appProvider,
                                                   Provider<NotificationSettingsRepository> alarmSettingRepoProvider, Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider) {
      this.appProvider = appProvider;
      this.alarmSettingRepoProvider = alarmSettingRepoProvider;
      this.manageNotificationSettingsDelegateProvider = manageNotificationSettingsDelegateProvider;
   }

   @Override
   public NotificationSettingEmailViewModel get() {
      // Each get call reads every provider, so each call returns a new view model built from
      // whatever the providers hand out at that moment.
      return newInstance(appProvider.get(), alarmSettingRepoProvider.get(), manageNotificationSettingsDelegateProvider.get());
   }

   public static NotificationSettingEmailViewModelFactory create(Provider<Application> appProvider,
                                                                 Provider<NotificationSettingsRepository> alarmSettingRepoProvider, Provider<ManageNotificationSettingsDelegate> manageNotificationSettingsDelegateProvider) {
      return new NotificationSettingEmailViewModelFactory(appProvider, alarmSettingRepoProvider, manageNotificationSettingsDelegateProvider);
   }

   /**
    * Construction goes through here so get and direct callers build the view model in the same
    * way.
    */
   public static NotificationSettingEmailViewModel newInstance(Application app,
                                                               NotificationSettingsRepository alarmSettingRepo, ManageNotificationSettingsDelegate manageNotificationSettingsDelegate) {
      return new NotificationSettingEmailViewModel(app, alarmSettingRepo, manageNotificationSettingsDelegate);
   }
}
