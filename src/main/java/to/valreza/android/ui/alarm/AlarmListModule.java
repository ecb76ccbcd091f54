/*
 * Makes AlarmListViewModel findable by Hilt's view-model lookup. One nested module binds the view
 * model into a string-keyed map in the view-model component. The other contributes the same string
 * to a key set in the activity-retained component. Lookup succeeds only when both hold the same
 * key.
 */
package to.valreza.android.ui.alarm;

import androidx.lifecycle.ViewModel;

import injection.BindsMarker;
import injection.ModuleMarker;
import injection.ProvidesMarker;

import app.meta.ModuleInstallation;

import components.ActivityRetainedComponentType;
import components.ViewModelComponentType;

import multibindings.IntoMapMarker;
import multibindings.IntoMapProvidesMarker;
import multibindings.StringKeyMarker;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = AlarmListViewModel.class
)
public final class AlarmListModule {
  @ModuleMarker
  @ModuleInstallation(
      value = ViewModelComponentType.class
  )
  public abstract static class AlarmListViewModelBindsModule {
    /**
     * Binding the concrete type as ViewModel lets the map hand it out under the base type.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.alarm.AlarmListViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindAlarmListViewModel(AlarmListViewModel viewModel);
  }

  @ModuleMarker
  @ModuleInstallation(
      value = ActivityRetainedComponentType.class
  )
  public static final class AlarmListViewModelKeyModule {
    @ProvidesMarker
    @IntoMapProvidesMarker
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the map key above, or the view model cannot be resolved.
      return "to.valreza.android.ui.alarm.AlarmListViewModel";
    }
  }
}
