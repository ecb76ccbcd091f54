/*
 * Lays bars on their side using the same bar and stacking arithmetic as its parent. Each rectangle
 * is written with the value range in the first and third slots and the bar's x extent in the
 * second and fourth, so the value runs along the horizontal axis. Stacked entries are built from
 * running positive and negative totals, with the same entry limit set by scaleX.
 */
package render;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarRenderer extends BarRenderer {

    public HorizontalBarRenderer(int capacity, int slot, boolean stacked) {
        super(capacity, slot, stacked);
    }

    @Override
    public void draw(IBarDataSet data) {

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
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the drawn percentage
                if (top > 0)
                    top *= scaleY;
                else
                    bottom *= scaleY;

                // Passes bottom, right, top, left: y = 8 at x = 2 with width 1 writes the floats
                // 0, 2.5, 8, 1.5.
                addQuad(bottom, right, top, left);
            } else {

                float posY = 0f;
                float negY = -e.getNegativeSum();
                float yStart = 0f;

                // fill the stack
                for (int k = 0; k < values.length; k++) {

                    final float value = values[k];

                    // Unlike the vertical renderer, a zero value has no special case here. It
                    // takes this branch and adds a zero-length segment at the current posY.
                    if (value >= 0.0f) {
                        y = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        y = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    final float left = x - halfWidth;
                    final float right = x + halfWidth;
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
                    bottom *= scaleY;
                    // Same slot order as the single-bar case, with both value ends already scaled
                    // by scaleY.
                    addQuad(bottom, right, top, left);
                }
            }
        }

        // Resets the cursor so the next pass writes from index 0.
        resetPosition();
    }

}
