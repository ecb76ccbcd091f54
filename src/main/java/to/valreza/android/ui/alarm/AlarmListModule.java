/*
 * Makes AlarmListViewModel findable by Hilt's view-model lookup. One nested module binds the view
 * model into a string-keyed map in the view-model component. The other contributes the same string
 * to a key set in the activity-retained component. Lookup succeeds only when both hold the same
 * key.
 */
package to.valreza.android.ui.alarm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AlarmListViewModel.class
)
public final class AlarmListModule {
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class AlarmListViewModelBindsModule {
    /**
     * Binding the concrete type as ViewModel lets the map hand it out under the base type.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.alarm.AlarmListViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindAlarmListViewModel(AlarmListViewModel viewModel);
  }

  @Module
  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  public static final class AlarmListViewModelKeyModule {
    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the map key above, or the view model cannot be resolved.
      return "to.valreza.android.ui.alarm.AlarmListViewModel";
    }
  }
}
