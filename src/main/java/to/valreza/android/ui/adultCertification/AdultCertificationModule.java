/*
 * Registers AdultCertificationViewModel with Hilt's view-model lookup in two halves. The binds
 * module puts the view model into a string-keyed map in the view-model component. The key module
 * adds the same string to a key set in the activity-retained component. A view model is found only
 * when its key appears in both.
 */
package to.valreza.android.ui.adultCertification;

import androidx.lifecycle.ViewModel;

import injection.BindsMarker;
import injection.ModuleMarker;
import injection.ProvidesMarker;

import multibindings.IntoMapMarker;
import multibindings.StringKeyMarker;

import origin.OriginatingClass;

@OriginatingClass(
    topLevelClass = AdultCertificationViewModel.class
)
public final class AdultCertificationModule {
  @ModuleMarker
  @app.meta.ModuleInstallation(
      components.ViewModelComponentType.class
  )
  public abstract static class AdultCertificationViewModelBindsModule {
    /**
     * The map key must equal the string returned by the key module's provide, or the view model is
     * never matched.
     */
    @BindsMarker
    @IntoMapMarker
    @StringKeyMarker("to.valreza.android.ui.adultCertification.AdultCertificationViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindAdultCertificationViewModel(AdultCertificationViewModel viewModel);
  }

  @ModuleMarker
  @app.meta.ModuleInstallation(
      components.ActivityRetainedComponentType.class
  )
  public static final class AdultCertificationViewModelKeyModule {
    @ProvidesMarker
    @multibindings.IntoMapProvidesMarker
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the map key above. Changing one without the other breaks the lookup.
      return "to.valreza.android.ui.adultCertification.AdultCertificationViewModel";
    }
  }
}
