/*
 * Hands the viewer view model's key string to Dagger through a stateless factory; create always
 * returns the same instance, and get reads ViewModelKeyProvider.provideKey.
 */
package to.valreza.android.ui.story.viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoryViewerKeySetProvider implements Factory<String> {
    public static StoryViewerKeySetProvider create() {
        return StoryViewerKeySetProvider.InstanceHolder.instance();
    }

    public static String provideKeySet() {
        // Throws if provideKey yields null, which cannot happen with its constant string.
        return Preconditions.checkNotNullFromProvides(StoryViewerViewModelModule.ViewModelKeyProvider.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    /**
     * The lone instance is built when this holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final StoryViewerKeySetProvider INSTANCE = new StoryViewerKeySetProvider();

        public static StoryViewerKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
