/*
 * Exposes the view model key string through a stateless singleton factory. create() returns the
 * one shared instance. get() defers to provideKeySet, which reads the key from the Hilt module's
 * key module on every call.
 */
package to.valreza.android.ui.myPage.bookmarkManagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BookmarkManagementHomeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static BookmarkManagementHomeViewModelKeySet create() {
    // The instance has no state, so the single object built when InstanceHolder is first touched
    // serves every caller.
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(BookmarkManagementHomeViewModelHiltModule.BookmarkManagementHomeViewModelKeyModule.viewModelKey());
  }

  public static final class InstanceHolder {
    public static final BookmarkManagementHomeViewModelKeySet INSTANCE = new BookmarkManagementHomeViewModelKeySet();

    public static BookmarkManagementHomeViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}
