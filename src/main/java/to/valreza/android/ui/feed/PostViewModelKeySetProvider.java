/*
 * Provides PostViewModel's key string from PostViewModelHiltModule.KeyModule.bindKey, passed
 * through Preconditions.checkNotNullFromProvides. The provider is stateless and shared as one instance, which the nested
 * Holder creates on first use and create always returns.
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
public final class PostViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static PostViewModelKeySetProvider create() {
        return Holder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(PostViewModelHiltModule.KeyModule.bindKey());
    }

    public static final class Holder {
        public static final PostViewModelKeySetProvider instance = new PostViewModelKeySetProvider();

        public static PostViewModelKeySetProvider getInstance() {
            return instance;
        }
    }
}
