/*
 * Supplies the search home view model's key string to the graph through a single shared factory.
 * get, create and provideKeySet all lead to SearchHomeViewModelKey.provideSearchHomeViewModelKey.
 */
package to.valreza.android.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchHomeViewModelKeySet_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static SearchHomeViewModelKeySet_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // The key string is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(SearchHomeViewModelHiltModule.SearchHomeViewModelKey.provideSearchHomeViewModelKey());
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which is on the first
   * create call, so every caller shares one stateless factory.
   */
  public static final class InstanceHolder {
    public static final SearchHomeViewModelKeySet_Factory INSTANCE = new SearchHomeViewModelKeySet_Factory();

    public static SearchHomeViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
