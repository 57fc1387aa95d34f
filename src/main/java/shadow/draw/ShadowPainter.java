package shadow.draw;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

/**
 * Draws soft shadow corners and edges with gradients that fade from startColor to endColor.
 */
public class ShadowPainter {
    /**
     * pre-allocated gradient arrays
     */
    private static final float[] radialStops = {0f, 0f, 0.5f, 1.0f};
    /**
     * The gradient arrays are static and shared by all instances, so drawing from more than one
     * thread at once would mix their values.
     */
    private static final int[] radialColors = new int[4];
    private static final float[] linearStops = {0f, 0.5f, 1.0f};
    private static final int[] linearColors = new int[3];

    /**
     * paints for corners, shadow fill and edges
     */
    private final Paint cornerPaint;
    private final Paint shadowPaint;
    private final Paint edgePaint;
    private final Path path = new Path();//for reuse

    /**
     * Gradient colors
     */
    private int midColor;
    private int endColor;
    private int startColor;

    public ShadowPainter() {
        this(-0x1000000);//black
    }

    public ShadowPainter(int shadowColor) {
        // Must run before shadowPaint is created, because that paint takes startColor.
        setColors(shadowColor);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        shadowPaint = new Paint();
        shadowPaint.setColor(startColor);
        //copy of the corner paint settings
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * this method draw a shadow corner,
     * include top-left,top-right,bottom-left,bottom-right corner
     * <p/>
     * set right matrix mutation can make draw flip or rotate
     *
     * @param canvas     draw canvas
     * @param matrix     mirror and rotate
     * @param oval       center arc is hollow
     * @param edgeOffset limit radial-gradient draw only padding
     * @param degree     locate in Path draw
     * @param sweep      locate in Path draw
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF oval, int edgeOffset, float degree, float sweep) {
        // A negative sweep draws the gradient reversed and without clipping. Otherwise the inner
        // arc is cut out.
        boolean clipInside = sweep < 0f;
        final Path path = this.path;
        if (clipInside) {
            radialColors[0] = 0;
            radialColors[1] = endColor;
            radialColors[2] = midColor;
            radialColors[3] = startColor;
        } else {
            path.rewind();
            path.moveTo(oval.centerX(), oval.centerY());
            path.arcTo(oval, degree, sweep);
            path.close();
            // Grows the oval by edgeOffset, so the gradient fills only that band outside the
            // clipped arc.
            oval.inset(-edgeOffset, -edgeOffset);
            radialColors[0] = 0;//clip start,not need paint
            radialColors[1] = startColor;
            radialColors[2] = midColor;
            radialColors[3] = endColor;
        }
        // Fraction of the radius where the shadow band starts. Example: width 40 and edgeOffset 5
        // give 1 - 5/20 = 0.75, so the middle stop is at 0.875.
        float offsetPercents = 1f - edgeOffset / (oval.width() / 2f);
        float[] radialStops = ShadowPainter.radialStops;
        radialStops[1] = offsetPercents;
        radialStops[2] = offsetPercents + ((1f - offsetPercents) / 2f);
        cornerPaint.setShader(new RadialGradient(oval.centerX(), oval.centerY(), oval.width() / 2f, radialColors, radialStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // Region.Op.DIFFERENCE keeps the hollow inner arc unpainted.
        if (!clipInside) canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawArc(oval, degree, sweep, true, cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF area, int edgeOffset) {
        // Grows the rect by edgeOffset and moves it up by the same amount, so it extends
        // edgeOffset above the original top.
        area.bottom += edgeOffset;
        area.offset(0f, -edgeOffset);
        linearColors[0] = endColor;
        linearColors[1] = midColor;
        linearColors[2] = startColor;
        edgePaint.setShader(new LinearGradient(area.left, area.top, area.left, area.bottom, linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(area, edgePaint);
        canvas.restore();
    }

    public Paint getShadowPaint() {
        return shadowPaint;
    }

    /**
     * Only the alpha changes: 0x44 at the start, 0x14 in the middle and 0 at the end, so the
     * shadow fades out to transparent.
     */
    public void setColors(int shadowColor) {
        startColor = ColorUtils.setAlphaComponent(shadowColor, 0x44);
        midColor = ColorUtils.setAlphaComponent(shadowColor, 0x14);
        endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    }
}
