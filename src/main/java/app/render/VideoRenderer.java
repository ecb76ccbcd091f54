/*
 * Draws frames that arrive in an external OES texture through a replaceable TextureRenderer.
 * onSurfaceCreated creates the texture and its SurfaceTexture, hands the SurfaceTexture to the
 * FrameListener so a producer can write into it, and initialises the current renderer. Each new
 * frame calls the host's requestRender, and onDrawFrame then latches the frame, reads its
 * transform and passes texture, transform and timestamp to the renderer. onSurfaceChanged builds
 * an aspect-ratio projection and gives the renderer a copy, while renderer swaps run on the GL
 * thread through the host.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import renderers.DefaultRenderer;
import rendering.TextureRenderer;

import static android.opengl.GLES20.*;

/**
 * 视频渲染
 */
public class VideoRenderer implements GLSurfaceView.Renderer
{
    public static final String TAG = "d";
    public static final int GL_TEXTURE_EXTERNAL_OES = 36197;
    public int textureId;
    /**
     * Starts as identity and is overwritten from the SurfaceTexture on every frame.
     */
    public float[] transformMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public SurfaceTexture surfaceTexture;
    public TextureRenderer renderer;
    public final FrameListener mFrameListener;

    public interface FrameListener
    {
        void onTextureReady(@NonNull SurfaceTexture st);
    }

    public VideoRenderer(@NonNull FrameListener listener)
    {
        mFrameListener = listener;
        renderer = new DefaultRenderer();
        Matrix.setIdentityM(transformMatrix, 0);
    }


    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        final int[] textures = new int[1];
        glGenTextures(textures.length, textures, 0);
        textureId = textures[0];

        // The SurfaceTexture is tied to the freshly generated texture name, so frames written to
        // it land in textureId.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(frameListener);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureId);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glBindTexture(GL_TEXTURE_2D, 0);
        mFrameListener.onTextureReady(surfaceTexture);

        // Initialises whichever renderer is current at this point, including one stored by
        // swapRenderer before the surface existed.
        renderer.init();
        glGetIntegerv(GL_MAX_TEXTURE_SIZE, textures, 0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        // For a 1080x1920 surface the ratio is 0.5625, so the orthographic x range below becomes
        // -0.5625 to 0.5625 while y stays -1 to 1.
        float screenRatio = (float)width / height;
        updateProjection(screenRatio);
        // The renderer gets a copy, so it cannot alter projectionMatrix, which swapRenderer reuses
        // for later renderers.
        renderer.setProjection(Arrays.copyOf(projectionMatrix, projectionMatrix.length), 0);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        synchronized(this) //同步
        {
            // updateTexImage latches the newest frame into textureId and must run on the thread
            // that owns the GL context, as onDrawFrame does.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);
        }
        glClear(GL_COLOR_BUFFER_BIT);

        renderer.setTexture(textureId, transformMatrix);
        renderer.apply(surfaceTexture.getTimestamp());
    }


    /**
     * Update projection based on screen ratio
     *
     * @param screenRatio aspect ratio for screen
     */
    public final void updateProjection(float screenRatio)
    {
        final float[] projection = new float[16];
        final float[] camera = new float[16];
        Matrix.setIdentityM(projection, 0);
        //达到似乎正交投影的效果
        Matrix.orthoM(projection, 0, -screenRatio, screenRatio, -1f, 1f, -1f, 1f);

        Matrix.setIdentityM(camera, 0);
        //觀察變換, 设置相机位置, 相机方向
        Matrix.setLookAtM(camera, 0, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f);

        Matrix.setIdentityM(projectionMatrix, 0);
        //投影变换
        Matrix.multiplyMM(projectionMatrix, 0, projection, 0, camera, 0);
    }

    public void release2()
    {
        renderer.release();
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    public RenderHost host;
    /**
     * Swap old renderer with a new one. Old renderer will release it's resources
     * (OpenGL). New renderer will be initialized and current projections will
     * be set.
     */
    public void swapRenderer(@NonNull final TextureRenderer newRenderer) {
        if(renderer != newRenderer && host != null) {
            // Release and init touch GL state, so they run on the GL thread. When no host is set,
            // the swap is dropped.
            host.queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.release();
                    // A null surfaceTexture means onSurfaceCreated has not run yet. The new
                    // renderer is then stored uninitialised, and onSurfaceCreated will init it.
                    if (surfaceTexture != null) {
                        newRenderer.init();
                        newRenderer.setProjection(
                                Arrays.copyOf(projectionMatrix, projectionMatrix.length), 0);
                    }

                    renderer = newRenderer;
                }
            });
        }
    }

    public void setHost(@Nullable RenderHost host) {
        this.host = host;
    }


    public interface RenderHost {
        void requestRender();

        void queueEvent(@NonNull Runnable r);
    }

    public SurfaceTexture.OnFrameAvailableListener frameListener =
            new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture)
                {
                    // This dereferences host, so setHost must have been called before the producer
                    // starts writing frames.
                    host.requestRender();
                }
            };
}
