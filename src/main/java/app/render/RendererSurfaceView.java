/*
 * A GLSurfaceView that installs its EGL context factory and the default ConfigChooser at
 * construction. It also gives a VideoRenderer a host that routes its queued work and render
 * requests back to this view.
 */
package app.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class RendererSurfaceView extends GLSurfaceView
{
    public RendererSurfaceView(Context context)
    {
        this(context, null);
    }
    
    public RendererSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        // Both are set in the constructor because GLSurfaceView rejects them once setRenderer has
        // been called.
        setEGLContextFactory(new ContextFactory());
        setEGLConfigChooser(new ConfigChooser());
    }
    
    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        super.setRenderer(renderer);
        // Other Renderer types are passed on without a host.
        if(renderer instanceof VideoRenderer) {
            ((VideoRenderer)renderer).setHost(
                    new VideoRenderer.RenderHost() {
                        @Override
                        public void queueEvent(@NonNull Runnable r) {
                            RendererSurfaceView.this.queueEvent(r);
                        }

                        @Override
                        public void requestRender() {
                            RendererSurfaceView.this.requestRender();
                        }
                    }
            );
        }
    }
}
