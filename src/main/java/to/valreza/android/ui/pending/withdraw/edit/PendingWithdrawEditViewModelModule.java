/*
 * Lists PendingWithdrawEditViewModel in Hilt's view model lookup. BindsModule binds it into a
 * string-keyed map in the ViewModelComponent, and PendingWithdrawEditViewModelKey adds the same
 * class name to the key set in the ActivityRetainedComponent.
 */
package to.valreza.android.ui.pending.withdraw.edit;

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
    topLevelClass = PendingWithdrawEditViewModel.class
)
public final class PendingWithdrawEditViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This key and the string from viewModelKey must stay identical; a package move needs both
     * updated.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PendingWithdrawEditViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PendingWithdrawEditViewModelKey {
    /**
     * Returns a fixed string, so every key-set collection contains the same entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "to.valreza.android.ui.pending.withdraw.edit.PendingWithdrawEditViewModel";
    }
  }
}
