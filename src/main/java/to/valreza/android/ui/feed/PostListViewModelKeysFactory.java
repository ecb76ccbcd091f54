/*
 * Supplies PostListViewModel's key string for the view model key set. create always returns the
 * one shared instance in PostKeysSingletonHolder. get() and provideKeySet both pass the string
 * from PostListViewModelKeyModule through Preconditions.checkNotNullFromProvides.
 */
package to.valreza.android.ui.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class PostListViewModelKeysFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static PostListViewModelKeysFactory create() {
    return PostListViewModelKeysFactory.PostKeysSingletonHolder.getInstance();
  }

  public static String provideKeySet() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PostListViewModelHiltModule.PostListViewModelKeyModule.provideViewModelKey());
  }

  public static final class PostKeysSingletonHolder {
    /**
     * Built when the holder class is first loaded, so it is made once without any locking.
     */
    public static final PostListViewModelKeysFactory INSTANCE = new PostListViewModelKeysFactory();

    public static PostListViewModelKeysFactory getInstance() {
      return INSTANCE;
    }
  }
}
