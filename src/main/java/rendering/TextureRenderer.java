/*
 * What VideoRenderer draws its frames through: init and release set up and free the GL objects on
 * the GL thread, setProjection and setTexture give the current matrices and texture, and apply
 * draws the frame of the given timestamp.
 */
package rendering;

public interface TextureRenderer
{
    void init();

    void setProjection(float[] projection, int offset);

    void setTexture(int textureId, float[] transform);

    void apply(long timestamp);

    void release();
}
