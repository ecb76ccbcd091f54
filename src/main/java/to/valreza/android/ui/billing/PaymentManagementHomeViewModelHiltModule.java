/*
 * Registers PaymentManagementHomeViewModel with Hilt in two places. Its key goes into the key set
 * of the activity-retained component, and the instance is bound into the view model map of the
 * view model component under the same string. Hilt's view model factory matches the two, so this
 * key and the StringKey below must stay identical.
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
 * Hilt modules that register {@link PaymentManagementHomeViewModel}.
 */
@OriginatingElement(
    topLevelClass = PaymentManagementHomeViewModel.class
)
public final class PaymentManagementHomeViewModelHiltModule {
  /**
   * Hilt module for use in generated code.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class HomeViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // The key is the view model's fully qualified class name, the same string as the map
      // binding.
      return "to.valreza.android.ui.billing.PaymentManagementHomeViewModel";
    }
  }

  /**
   * Hilt module for use in generated code.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class HomeViewModelBindingModule {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.billing.PaymentManagementHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        PaymentManagementHomeViewModel viewModel);
  }
}
