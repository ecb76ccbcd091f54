/*
 * Registers MyRankListViewModel for Hilt's view model lookup in two parts. A key module in the
 * activity-retained component contributes the class-name string to the key set. A binds module in the
 * view model component maps that same string to the view model.
 */
package to.valreza.android.ui.myPage;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MyRankListViewModel.class
)
public final class MyRankListViewModelModule {
  // Contributes the view model's key to the set of known view model keys
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MyRankListViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Has to equal the StringKey value below exactly, or the key set entry and the map entry
      // would name different view models.
      return "to.valreza.android.ui.myPage.MyRankListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MyRankListViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey(value = "to.valreza.android.ui.myPage.MyRankListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyRankListViewModel viewModel);
  }
}
