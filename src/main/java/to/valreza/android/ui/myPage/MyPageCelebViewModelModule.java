/*
 * Registers MyPageCelebViewModel for Hilt's view model lookup in two parts. One module, in the
 * activity-retained component, adds the class-name string to the key set. The other, in the
 * view model component, binds the view model into the map under that same string.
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
    topLevelClass = MyPageCelebViewModel.class
)
public final class MyPageCelebViewModelModule {
  // Contributes the view model's key to the set of known view model keys
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MyPageCelebViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Must match the StringKey value below character for character; otherwise the key set and
      // the map no longer point to the same view model.
      return "to.valreza.android.ui.myPage.MyPageCelebViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MyPageCelebViewModelBindsModule {
    @Binds
    @IntoMap
    @StringKey(value = "to.valreza.android.ui.myPage.MyPageCelebViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyPageCelebViewModel viewModel);
  }
}
