/*
 * Registers BookmarkManagementHomeViewModel with Hilt's view model lookup in two parts. A key
 * module adds the class's fully qualified name to the HiltViewModelMap key set. A binding module
 * maps that same name to the view model, bound as a ViewModel.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import app.meta.e_2;

@sq.a_2(
    topLevelClass = BookmarkManagementHomeViewModel.class
)
public final class BookmarkManagementHomeViewModelHiltModule {
  @aq.h_2
  @e_2(gq.b_2.class)
  public static final class BookmarkManagementHomeViewModelKeyModule {
    @aq.i_2
    @ir.e_2
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // This string must match the map key on bindViewModel exactly, or the key set and the
      // binding name different view models.
      return "to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel";
    }
  }

  @aq.h_2
  @e_2(gq.f_2.class)
  public abstract static class BookmarkManagementHomeViewModelBindingModule {
    @aq.a_2
    @ir.d_2
    @ir.h_2("to.valreza.android.ui.myPage.bookmarkManagement.BookmarkManagementHomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BookmarkManagementHomeViewModel viewModel);
  }
}
