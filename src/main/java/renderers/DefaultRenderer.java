/*
 * VideoRenderer's renderer until another is swapped in: draws the external OES texture unchanged
 * on a quad spanning -1..1, placed by the projection and sampled through the frame's transform.
 */
package renderers;

import android.opengl.GLES11Ext;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import rendering.TextureRenderer;

import static android.opengl.GLES20.*;

/**
 * init must run on the GL thread before apply. setProjection and setTexture only copy into this
 * object's arrays, so apply draws with whatever was set last.
 */
public class DefaultRenderer implements TextureRenderer
{
    /**
     * The vertex position is moved by the projection alone. The texture coordinate is multiplied
     * by the frame's transform and its xy kept, so a flip or crop in that matrix changes what is
     * sampled.
     */
    public static final String VERTEX_SHADER =
            "uniform mat4 uProjection;\n" +
            "uniform mat4 uTransform;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uProjection * aPosition;\n" +
            "  vTexCoord = (uTransform * aTexCoord).xy;\n" +
            "}\n";
    /**
     * samplerExternalOES needs the extension line first; the sampled colour is written unchanged.
     */
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";
    /** x, y, s, t for each corner of the strip. */
    public static final float[] QUAD = {
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f};

    /**
     * A direct buffer in native byte order lets GL read it. At 4 bytes per float, the 16 floats
     * take 64 bytes. put leaves the position at the end, so apply resets it before each pointer
     * call.
     */
    public final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    /**
     * 4x4 matrices, read by glUniformMatrix4fv as column-major because transpose is false.
     */
    public float[] projection = new float[16];
    public float[] transform = new float[16];
    public int textureId;
    public int program;

    @Override
    public void init()
    {
        program = glCreateProgram();
        glAttachShader(program, compile(GL_VERTEX_SHADER, VERTEX_SHADER));
        glAttachShader(program, compile(GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        glLinkProgram(program);
    }

    /**
     * Creates and compiles one shader of the given type and returns its handle, which init
     * attaches to the program.
     */
    public static int compile(int type, String source)
    {
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        return shader;
    }

    @Override
    public void setProjection(float[] projection, int offset)
    {
        // Copies the 16 floats starting at offset, so the caller's array may hold more than one
        // matrix.
        System.arraycopy(projection, offset, this.projection, 0, 16);
    }

    @Override
    public void setTexture(int textureId, float[] transform)
    {
        this.textureId = textureId;
        System.arraycopy(transform, 0, this.transform, 0, 16);
    }

    @Override
    public void apply(long timestamp)
    {
        glUseProgram(program);
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // Points the sampler at unit 0, the unit made active above.
        glUniform1i(glGetUniformLocation(program, "uTexture"), 0);
        glUniformMatrix4fv(glGetUniformLocation(program, "uProjection"), 1, false, projection, 0);
        glUniformMatrix4fv(glGetUniformLocation(program, "uTransform"), 1, false, transform, 0);
        int position = glGetAttribLocation(program, "aPosition");
        int texCoord = glGetAttribLocation(program, "aTexCoord");
        quad.position(0);
        // Stride 16 bytes = 4 floats per vertex. Position 0 reads x,y; position 2 reads s,t. The
        // vec4 attributes get z=0 and w=1 by default.
        glVertexAttribPointer(position, 2, GL_FLOAT, false, 16, quad);
        quad.position(2);
        glVertexAttribPointer(texCoord, 2, GL_FLOAT, false, 16, quad);
        glEnableVertexAttribArray(position);
        glEnableVertexAttribArray(texCoord);
        // The four corners, in strip order, form two triangles covering the whole quad.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glDisableVertexAttribArray(position);
        glDisableVertexAttribArray(texCoord);
    }

    @Override
    public void release()
    {
        // 0 means no program exists, so a second release deletes nothing.
        if (program != 0) glDeleteProgram(program);
        program = 0;
    }
}
