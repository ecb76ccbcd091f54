/*
 * Registers FanMemoViewModel for Hilt's view model lookup in two halves. A key module installed in
 * the activity-retained component adds the class-name string to the key set. A binds module installed in
 * the view model component maps that same string to the view model.
 */
package to.valreza.android.ui.memo;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = FanMemoViewModel.class
)
public final class FanMemoViewModelModule {
  // Contributes the view model's key to the set of known view model keys
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FanMemoViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must stay identical to the StringKey value below, or the key set and the map entry no
      // longer refer to the same view model.
      return "to.valreza.android.ui.memo.FanMemoViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class FanMemoViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey(value = "to.valreza.android.ui.memo.FanMemoViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(FanMemoViewModel viewModel);
  }
}
