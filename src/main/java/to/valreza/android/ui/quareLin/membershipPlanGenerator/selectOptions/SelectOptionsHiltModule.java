/*
 * Registers SelectOptionsViewModel with Hilt. ViewModelBinding maps the fully qualified class name
 * to the view model in the ViewModelComponent. ViewModelClassName contributes that same name to
 * the key set in the ActivityRetainedComponent. The two literals have to match each other.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions;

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
    topLevelClass = SelectOptionsViewModel.class
)
public final class SelectOptionsHiltModule {
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class ViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(
        SelectOptionsViewModel viewModelType);
  }

  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class ViewModelClassName {
    /**
     * Static, so SelectOptionsViewModelKeySet can read the key without a module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      return "to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions.SelectOptionsViewModel";
    }
  }
}
