/*
 * Registers PendingWithdrawHomeViewModel in Hilt's view model map. One module binds the instance
 * under a string key, and the other supplies that same key for the key set.
 */
package to.valreza.android.ui.pending.withdraw.home;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PendingWithdrawHomeViewModel.class)
public final class PendingWithdrawHomeViewModelHiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PendingWithdrawHomeViewModelBindsModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PendingWithdrawHomeViewModel viewModel);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PendingWithdrawHomeViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This must equal the string on bindViewModel character for character, or the map entry and
      // the key set disagree.
      return "to.valreza.android.ui.pending.withdraw.home.PendingWithdrawHomeViewModel";
    }
  }
}
