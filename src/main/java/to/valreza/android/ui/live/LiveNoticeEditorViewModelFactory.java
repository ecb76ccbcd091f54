/*
 * Builds LiveNoticeEditorViewModel instances from three stored sources: an Application, a
 * SavedStateHandle and a CommonErrorMessageDelegate. The get method asks each source for one value
 * per call and passes the values to newInstance, which calls the constructor. The create method
 * only wraps the sources in a new factory. No view model is kept, so every get call returns a new
 * one.
 */
package to.valreza.android.ui.live;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import errormessage.CommonErrorMessageDelegate;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveNoticeEditorViewModelFactory implements Factory<LiveNoticeEditorViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider;

  public LiveNoticeEditorViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    // The parameter appProvider is stored under the different field name applicationProvider.
    this.applicationProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCommonErrorMessageDelegateProvider = getCommonErrorMessageDelegateProvider;
  }

  @Override
  public LiveNoticeEditorViewModel get() {
    // The sources are asked in field order. If one throws, the later ones are not called and no
    // view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), getCommonErrorMessageDelegateProvider.get());
  }

  public static LiveNoticeEditorViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CommonErrorMessageDelegate> getCommonErrorMessageDelegateProvider) {
    return new LiveNoticeEditorViewModelFactory(appProvider, savedStateHandleProvider, getCommonErrorMessageDelegateProvider);
  }

  public static LiveNoticeEditorViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle,
      CommonErrorMessageDelegate getCommonErrorMessageDelegate) {
    // The argument order must match the LiveNoticeEditorViewModel constructor.
    return new LiveNoticeEditorViewModel(app, savedStateHandle, getCommonErrorMessageDelegate);
  }
}
