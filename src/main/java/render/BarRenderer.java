/*
 * Turns a bar data set into rectangles and writes each as four floats into the shared vertex
 * buffer. It emits one rectangle per entry, or one per stacked value when stacking is on and the
 * entry has values. The horizontal scale limits how many entries are read and the vertical scale
 * shrinks heights. The cursor is reset after each pass.
 */
package render;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarRenderer extends BufferedRenderer<IBarDataSet> {

    /**
     * When true, the value end and the zero end of each bar swap between the top and bottom slots.
     */
    public boolean reversed = false;

    public boolean stacked = false;

    public float barWidth = 1f;

    public int group = 0;
    public int slot = 0;

    public BarRenderer(int capacity, int slot, boolean stacked) {
        super(capacity);
        this.slot = slot;
        this.stacked = stacked;
    }

    /**
     * Writes four floats at the cursor and advances it by 4. The buffer must have room or the
     * array write throws ArrayIndexOutOfBoundsException.
     */
    public void addQuad(float l, float b, float r, float t) {
        vertices[position++] = l;
        vertices[position++] = b;
        vertices[position++] = r;
        vertices[position++] = t;
    }

    @Override
    public void draw(IBarDataSet data) {

        // Since i is compared with a float, the loop runs while i is below count times scaleX.
        // With 10 entries, scaleX 0.5 reads indices 0 to 4, and scaleX 0.55 (n = 5.5) reads
        // indices 0 to 5.
        final float n = data.getEntryCount() * scaleX;
        final float halfWidth = barWidth / 2f;

        for (int i = 0; i < n; i++) {

            final BarEntry e = data.getEntryForIndex(i);

            // skip missing entries
            if (e == null) continue;

            final float x = e.getX();
            float y = e.getY();
            final float[] values = e.getYVals();

            if (!stacked || values == null) {

                final float left = x - halfWidth;
                final float right = x + halfWidth;
                float bottom, top;

                if (reversed) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    // The bar always spans from zero to the value: y = 8 gives top 8 and bottom 0,
                    // and y = -6 gives top 0 and bottom -6.
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the drawn percentage
                if (top > 0)
                    top *= scaleY;
                else
                    bottom *= scaleY;

                // Only the non-zero end was scaled above: y = 8 with scaleY 0.5 gives top 4 and
                // bottom 0. The floats go in as left, top, right, bottom.
                addQuad(left, top, right, bottom);
            } else {

                // posY and negY are the running ends of the positive and negative stacks, and negY
                // starts at the negation of the entry's negative sum.
                float posY = 0f;
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int k = 0; k < values.length; k++) {

                    final float value = values[k];

                    // A zero value while either running stack is still at zero yields a
                    // zero-height rectangle at 0, rather than one stacked on an existing segment.
                    if (value == 0 && (posY == 0 || negY == 0)) {
                        // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                        y = value;
                        yStart = y;
                    } else if (value >= 0.0f) {
                        // Positive values stack upward from posY: values {3, 5} give the segments
                        // 0..3 and 3..8.
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        // Negative values fill from negY toward zero. If negY starts at -2, a
                        // value of -2 gives the segment -2..0 and moves negY to 0.
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - halfWidth;
                    float right = x + halfWidth;
                    float bottom, top;

                    if (reversed) {
                        bottom = y >= yStart ? y : yStart;
                        top = y <= yStart ? y : yStart;
                    } else {
                        top = y >= yStart ? y : yStart;
                        bottom = y <= yStart ? y : yStart;
                    }

                    // multiply the height of the rect with the drawn percentage
                    top *= scaleY;
                    // Both ends are scaled here, since a stacked segment need not touch zero.
                    bottom *= scaleY;
                    addQuad(left, top, right, bottom);
                }
            }
        }

        // Resets the cursor so the next draw overwrites from index 0; the filled length is not
        // kept after this method returns.
        resetPosition();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setGroup(int groupIndex) {
        this.group = groupIndex;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
