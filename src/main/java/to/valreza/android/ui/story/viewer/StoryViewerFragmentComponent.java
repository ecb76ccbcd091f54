/*
 * Declares the hook the activity component implements to inject a StoryViewerFragment's members,
 * called from StoryViewerBaseFragment.injectIfNeeded.
 */
package to.valreza.android.ui.story.viewer;

import codegen.OriginatingElement;

import components.ActivityComponentType;

import hilt.GeneratedEntryPoint;

import install.InstallIn;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = StoryViewerFragment.class)
@InstallIn(ActivityComponentType.class)
public interface StoryViewerFragmentComponent {
    void injectFragment(StoryViewerFragment fragment);
}
