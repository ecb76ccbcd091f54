/*
 * Registers PopularCreatorListScreenViewModel with Hilt's view model lookup in two halves. A
 * binding module in the ViewModel component puts the view model into a map under its class name. A
 * key module in the activity-retained component adds the same name to a key set. Both strings must
 * stay identical, because the key set decides which names are looked up in the map.
 */
package to.valreza.android.ui.quareLin.popularCreatorList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PopularCreatorListScreenViewModel.class
)
public final class PopularCreatorListViewModelModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PopularCreatorListViewModelBindingModule {
    /**
     * Has no body: the injector supplies the constructed view model and stores it under the string
     * key as a ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PopularCreatorListScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PopularCreatorListViewModelKeyModule {
    /**
     * Contributes one element to the key set, so duplicates across modules collapse into one name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "to.valreza.android.ui.quareLin.popularCreatorList.PopularCreatorListScreenViewModel";
    }
  }
}
