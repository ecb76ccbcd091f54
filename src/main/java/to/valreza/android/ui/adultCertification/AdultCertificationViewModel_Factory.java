/*
 * Creates AdultCertificationViewModel from an Application and a SavedStateHandle. get takes one
 * value from each provider and forwards both to newInstance, which calls the constructor. The
 * view-model map binding in AdultCertificationModule reaches the view model through this factory.
 */
package to.valreza.android.ui.adultCertification;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdultCertificationViewModel_Factory implements Factory<AdultCertificationViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public AdultCertificationViewModel_Factory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AdultCertificationViewModel get() {
    // The Application and the SavedStateHandle are both fetched fresh on each call, so every view
    // model gets the handle the provider currently supplies.
    return newInstance(appProvider.get(), savedStateHandleProvider.get());
  }

  public static AdultCertificationViewModel_Factory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AdultCertificationViewModel_Factory(appProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must follow the view model's constructor: application first, saved state
   * second.
   */
  public static AdultCertificationViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle) {
    return new AdultCertificationViewModel(app, savedStateHandle);
  }
}
