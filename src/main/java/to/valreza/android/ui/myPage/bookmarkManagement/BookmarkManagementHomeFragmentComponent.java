/*
 * Defines the interface that the fragment's base class casts its component to before calling
 * inject on the fragment.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import app.meta.e_2;

import sq.a_2;

@a_2(
    topLevelClass = BookmarkManagementHomeFragment.class
)
@uq.e_2
@e_2(gq.c_2.class)
public interface BookmarkManagementHomeFragmentComponent {
  void inject(BookmarkManagementHomeFragment fragment);
}
