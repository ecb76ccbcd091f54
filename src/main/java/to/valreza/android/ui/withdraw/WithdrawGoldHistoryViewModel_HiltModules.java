/*
 * Registers WithdrawGoldHistoryViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the HiltViewModelMap under its fully qualified class name, and KeyModule adds that
 * same name to the map's key set.
 */
package to.valreza.android.ui.withdraw;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = WithdrawGoldHistoryViewModel.class)
public final class WithdrawGoldHistoryViewModel_HiltModules {
  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(WithdrawGoldHistoryViewModel vm);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the key given to bindViewModel above.
      return "to.valreza.android.ui.withdraw.WithdrawGoldHistoryViewModel";
    }
  }
}
