/*
 * Registers PaidPostConfigViewModel in two halves. The key module adds the class name string to
 * the view model key set in the activity-retained component. The binds module puts the view model
 * into the view model map under that same string in the view model component. Both strings must
 * match exactly, or a lookup by key finds no view model.
 */
package to.valreza.android.ui.setting.paidPost;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PaidPostConfigViewModel.class
)
public final class PaidPostViewModelModule {
  /** Provides the view model's key into the Hilt view model key set. */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PaidPostViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static java.lang.String provideKey() {
      // Must equal the StringKey on bind below; it is the view model's fully qualified class name.
      return "to.valreza.android.ui.setting.paidPost.PaidPostConfigViewModel";
    }
  }

  /** Binds the view model into the Hilt view model map. */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PaidPostViewModelBindsModule {
    /**
     * Abstract with no body: the binding only exposes PaidPostConfigViewModel as a ViewModel map
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.setting.paidPost.PaidPostConfigViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(PaidPostConfigViewModel viewModel);
  }
}
