/*
 * Declares the hook the activity component implements to inject a StoryEditorFragment's members,
 * called from StoryEditorBaseFragment.injectIfNeeded.
 */
package to.valreza.android.ui.story.editor;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = StoryEditorFragment.class)
@InstallIn(ActivityComponent.class)
public interface StoryEditorFragmentComponent {
    void injectFragment(StoryEditorFragment fragment);
}
