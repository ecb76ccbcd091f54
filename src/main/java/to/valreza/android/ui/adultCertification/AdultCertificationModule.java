/*
 * Registers AdultCertificationViewModel with Hilt's view-model lookup in two halves. The binds
 * module puts the view model into a string-keyed map in the view-model component. The key module
 * adds the same string to a key set in the activity-retained component. A view model is found only
 * when its key appears in both.
 */
package to.valreza.android.ui.adultCertification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AdultCertificationViewModel.class
)
public final class AdultCertificationModule {
  @Module
  @dagger.hilt.InstallIn(
      dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class AdultCertificationViewModelBindsModule {
    /**
     * The map key must equal the string returned by the key module's provide, or the view model is
     * never matched.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.adultCertification.AdultCertificationViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindAdultCertificationViewModel(AdultCertificationViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(
      dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class AdultCertificationViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the map key above. Changing one without the other breaks the lookup.
      return "to.valreza.android.ui.adultCertification.AdultCertificationViewModel";
    }
  }
}
