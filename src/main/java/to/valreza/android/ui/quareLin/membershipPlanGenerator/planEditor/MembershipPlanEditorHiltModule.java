/*
 * Registers MembershipPlanEditorScreenViewModel with Hilt in two halves. One module puts the view
 * model into the ViewModel map of the ViewModelComponent, keyed by its fully qualified class name.
 * The other adds that same name to the key set in the ActivityRetainedComponent. The two string
 * literals are identical and need to stay in step.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor;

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
    topLevelClass = MembershipPlanEditorScreenViewModel.class
)
public final class MembershipPlanEditorHiltModule {
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class ViewModelBinding {
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(
        MembershipPlanEditorScreenViewModel viewModelType);
  }

  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class ViewModelClassName {
    /**
     * Static, so the key can be read without a module instance, as
     * MembershipPlanEditorViewModelKeySet does.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelClassName() {
      return "to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorScreenViewModel";
    }
  }
}
