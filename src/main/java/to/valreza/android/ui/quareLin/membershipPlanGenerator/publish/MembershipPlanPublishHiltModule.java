/*
 * Registers MembershipPlanPublishScreenViewModel with Hilt twice over. The ViewModelBinding module
 * maps the fully qualified class name to the view model inside the ViewModelComponent. The
 * ViewModelClassName module contributes the same name to the key set in the
 * ActivityRetainedComponent. Both literals must remain identical.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.publish;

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
    topLevelClass = MembershipPlanPublishScreenViewModel.class
)
public final class MembershipPlanPublishHiltModule {
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class ViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(
        MembershipPlanPublishScreenViewModel viewModelType);
  }

  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class ViewModelClassName {
    /**
     * Static provider, so MembershipPlanPublishViewModelKeySet can call it without creating the
     * module.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      return "to.valreza.android.ui.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishScreenViewModel";
    }
  }
}
