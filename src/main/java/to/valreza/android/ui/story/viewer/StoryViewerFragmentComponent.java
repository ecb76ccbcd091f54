/*
 * Declares the hook the activity component implements to inject a StoryViewerFragment's members,
 * called from StoryViewerBaseFragment.injectIfNeeded.
 */
package to.valreza.android.ui.story.viewer;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = StoryViewerFragment.class)
@InstallIn(ActivityComponent.class)
public interface StoryViewerFragmentComponent {
    void injectFragment(StoryViewerFragment fragment);
}
