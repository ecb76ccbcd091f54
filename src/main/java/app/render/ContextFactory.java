/*
 * Makes RendererSurfaceView's EGL contexts: OpenGL ES 2 contexts (the version ConfigChooser asks
 * for) sharing nothing, and destroys them when the view lets them go.
 */
package app.render;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class ContextFactory implements GLSurfaceView.EGLContextFactory
{
    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig)
    {
        int[] attribs = {EGL_CONTEXT_CLIENT_VERSION, ConfigChooser.CONTEXT_VERSION, EGL10.EGL_NONE};
        return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribs);
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
    {
        egl.eglDestroyContext(display, context);
    }
}
