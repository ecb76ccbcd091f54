/*
 * Serves the editor view model's key string to Dagger through a stateless factory; create returns
 * one shared instance, and get reads ViewModelKeyProvider.provideKey.
 */
package to.valreza.android.ui.story.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoryEditorKeySetProvider implements Factory<String> {
    public static StoryEditorKeySetProvider create() {
        return StoryEditorKeySetProvider.InstanceHolder.instance();
    }

    public static String provideKeySet() {
        // Throws if provideKey returns null, which its constant string never does.
        return Preconditions.checkNotNullFromProvides(StoryEditorViewModelModule.ViewModelKeyProvider.provideKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    /**
     * The single instance is created when this holder class first loads.
     */
    public static final class InstanceHolder {
        public static final StoryEditorKeySetProvider INSTANCE = new StoryEditorKeySetProvider();

        public static StoryEditorKeySetProvider instance() {
            return INSTANCE;
        }
    }
}
