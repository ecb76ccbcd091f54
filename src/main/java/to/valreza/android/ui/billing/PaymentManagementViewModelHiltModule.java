/*
 * Registers PaymentManagementViewModel with Hilt. Its key is added to the key set in the
 * activity-retained component, and the instance is bound under the same string in the view model
 * map of the view model component. Hilt's view model factory relies on these matching, so this key
 * and the StringKey below must stay the same.
 */
package to.valreza.android.ui.billing;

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

/**
 * Hilt modules that register {@link PaymentManagementViewModel}.
 */
@OriginatingElement(
    topLevelClass = PaymentManagementViewModel.class
)
public final class PaymentManagementViewModelHiltModule {
  /**
   * Hilt module for use in generated code.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Matches the view model's fully qualified class name and the StringKey on bindViewModel.
      return "to.valreza.android.ui.billing.PaymentManagementViewModel";
    }
  }

  /**
   * Hilt module for use in generated code.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.billing.PaymentManagementViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PaymentManagementViewModel viewModel);
  }
}
