/*
 * Supplies the PostDetailViewModel key string by calling
 * PostDetailViewModelHiltModule.KeyModule.bindKey and passing the result through Preconditions.checkNotNullFromProvides.
 * The provider holds no state, so create always returns the one Holder instance, built when Holder
 * is first loaded.
 */
package to.valreza.android.ui.feed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PostDetailViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static PostDetailViewModelKeySetProvider create() {
        return Holder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(PostDetailViewModelHiltModule.KeyModule.bindKey());
    }

    public static final class Holder {
        public static final PostDetailViewModelKeySetProvider instance = new PostDetailViewModelKeySetProvider();

        public static PostDetailViewModelKeySetProvider getInstance() {
            return instance;
        }
    }
}
