/*
 * Checks that setBaseColor keeps the RGB part and swaps in fixed alphas: 0x80FF8000 gives 0x44,
 * 0x14 and 0x00 over FF8000 for start, middle and end, and a new renderer's paint is 0x44000000.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
	@Test
	public void alphasReplaceTheBaseColorsOwnAlpha() {
		ShadowRenderer renderer = new ShadowRenderer();
		assertEquals(0x44000000, renderer.colorPaint.getColor());
		renderer.setBaseColor(0x80FF8000);
		assertEquals(0x44FF8000, renderer.shadowStartColor);
		assertEquals(0x14FF8000, renderer.shadowMiddleColor);
		assertEquals(0x00FF8000, renderer.shadowEndColor);
	}
}
