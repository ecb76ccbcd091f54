/*
 * Adds PendingWithdrawDetailViewModel to Hilt's view model lookup. BindsModule maps the view model
 * under its class name in the ViewModelComponent, and PendingWithdrawDetailViewModelKey
 * contributes the same name to the key set in the ActivityRetainedComponent.
 */
package to.valreza.android.ui.pending.withdraw.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PendingWithdrawDetailViewModel.class
)
public final class PendingWithdrawDetailViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The map key must match viewModelKey's return value character for character, so moving the
     * class means editing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PendingWithdrawDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PendingWithdrawDetailViewModelKey {
    /**
     * A constant string, so repeated collection of the key set always sees the same entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "to.valreza.android.ui.pending.withdraw.detail.PendingWithdrawDetailViewModel";
    }
  }
}
