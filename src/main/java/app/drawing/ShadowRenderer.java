/*
 * Holds the paints, path and alpha-faded color ramp used to draw a soft shadow. The gradient color
 * and position arrays are static and shared by every instance. The color arrays start all zero,
 * while the stops are fixed at 0, 0.5 and 1, with 0 doubled for edges.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {

	public static final int[] cornerColors;

	public static final float[] cornerPositions;

	public static final int[] edgeColors;

	public static final float[] edgePositions;

	public final Paint colorPaint;

	public final Paint edgePaint;

	public final Paint fillPaint;

	public final Path shadowPath;

	public int shadowStartColor;

	public int shadowMiddleColor;

	public int shadowEndColor;

	static {
		cornerColors = new int[3];
		cornerPositions = new float[]{0, 0.5f, 1};
		edgeColors = new int[4];
		edgePositions = new float[]{0, 0, 0.5f, 1};
	}

	public ShadowRenderer() {
		shadowPath = new Path();
		// This must run before colorPaint is set up, because colorPaint takes shadowStartColor as its
		// color.
		setBaseColor(Color.BLACK);
		fillPaint = new Paint(Paint.DITHER_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		colorPaint = new Paint();
		colorPaint.setColor(shadowStartColor);
		// edgePaint copies fillPaint, so it starts out dithered with FILL style.
		edgePaint = new Paint(fillPaint);
	}

	public void setBaseColor(int baseColor) {
		// Only the alpha changes: 68, 20 and 0 out of 255 give about 27%, 8% and fully transparent
		// forms of the base color, so black yields 0x44000000, 0x14000000 and 0x00000000.
		shadowStartColor = ColorUtils.setAlphaComponent(baseColor, 68);
		shadowMiddleColor = ColorUtils.setAlphaComponent(baseColor, 20);
		shadowEndColor = ColorUtils.setAlphaComponent(baseColor, 0);
	}
}
