/*
 * Declares the injection entry point for the activity component. VideoCallingBaseActivity casts
 * its component to this type to inject a VideoCallingActivity.
 */
package to.valreza.android.ui.videoCalling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoCallingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoCallingActivityComponent {
  void injectVideoCallingActivity(VideoCallingActivity videoCallingActivity);
}
