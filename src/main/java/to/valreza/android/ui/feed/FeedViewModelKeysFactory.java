/*
 * Supplies FeedViewModel's key string for the view model key set. create always returns the one
 * shared instance in FeedKeysSingletonHolder. get() and provideKeySet both pass the string from
 * FeedViewModelKeyModule through Preconditions.checkNotNullFromProvides.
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
public final class FeedViewModelKeysFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static FeedViewModelKeysFactory create() {
    return FeedViewModelKeysFactory.FeedKeysSingletonHolder.getInstance();
  }

  public static String provideKeySet() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FeedViewModelHiltModule.FeedViewModelKeyModule.provideViewModelKey());
  }

  public static final class FeedKeysSingletonHolder {
    /**
     * Built when the holder class is first loaded, so it is made once without any locking.
     */
    public static final FeedViewModelKeysFactory INSTANCE = new FeedViewModelKeysFactory();

    public static FeedViewModelKeysFactory getInstance() {
      return INSTANCE;
    }
  }
}
