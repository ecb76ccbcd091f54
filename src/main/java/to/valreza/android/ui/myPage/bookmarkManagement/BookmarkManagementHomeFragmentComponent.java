/*
 * Defines the interface that the fragment's base class casts its component to before calling
 * inject on the fragment.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BookmarkManagementHomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BookmarkManagementHomeFragmentComponent {
  void inject(BookmarkManagementHomeFragment fragment);
}
