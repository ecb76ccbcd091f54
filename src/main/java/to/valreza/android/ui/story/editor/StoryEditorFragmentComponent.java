/*
 * Declares the hook the activity component implements to inject a StoryEditorFragment's members,
 * called from StoryEditorBaseFragment.injectIfNeeded.
 */
package to.valreza.android.ui.story.editor;

import codegen.OriginatingElement;

import components.ActivityComponentType;

import hilt.GeneratedEntryPoint;

import install.InstallIn;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = StoryEditorFragment.class)
@InstallIn(ActivityComponentType.class)
public interface StoryEditorFragmentComponent {
    void injectFragment(StoryEditorFragment fragment);
}
