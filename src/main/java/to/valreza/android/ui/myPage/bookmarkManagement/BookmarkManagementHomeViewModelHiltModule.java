/*
 * Registers BookmarkManagementHomeViewModel with Hilt's view model lookup in two parts. A key
 * module adds the class's fully qualified name to the HiltViewModelMap key set. A binding module
 * maps that same name to the view model, bound as a ViewModel.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BookmarkManagementHomeViewModel.class
)
public final class BookmarkManagementHomeViewModelHiltModule {
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BookmarkManagementHomeViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // This string must match the map key on bindViewModel exactly, or the key set and the
      // binding name different view models.
      return "to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel";
    }
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BookmarkManagementHomeViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookmarkManagementHomeViewModel viewModel);
  }
}
