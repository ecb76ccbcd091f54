/*
 * Holds a fixed-size float buffer that subclasses fill in draw. Every subclass shares a write
 * cursor, x and y scale factors and non-negative padding. resetPosition sets the cursor back so
 * each pass starts writing at index 0.
 */
package render;

public abstract class BufferedRenderer<T> {

    public final float[] vertices;

    public float scaleX = 1f;
    public float scaleY = 1f;
    public int paddingLeft = 0;
    public int paddingTop = 0;

    /**
     * The position in the vertices array
     * up to where its been filled
     */
    public int position = 0;

    public BufferedRenderer(int capacity) {
        this.vertices = new float[capacity];
    }

    public abstract void draw(T data);

    public void setPaddingLeft(int padding) {
        // Negative padding is clamped to zero, so -5 stores 0; the same rule applies to
        // setPaddingTop.
        this.paddingLeft = Math.max(padding, 0);
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = Math.max(padding, 0);
    }

    public void resetPosition() {
        this.position = 0;
    }

    /**
     * The position x, y scale of the graph
     */
    public void setScale(float sx, float sy) {
        this.scaleX = sx;
        this.scaleY = sy;
    }

    public int getCapacity() {
        return vertices.length;
    }

}
