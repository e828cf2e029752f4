/*
 * Renders osGraphics charts into measured ImageViews using Robolectric's native graphics, then
 * counts pixels of the first curve's yellow in the resulting bitmap. Helpers build a chart with
 * one or two curves, measure a view and crop or count pixels, so each test checks where and how
 * much of the curve landed rather than exact images. Tests also check the y axis range, margins,
 * pie slices and the static canvas helpers.
 */
package com.fendaren.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class osGraphicsTest {

	/**
	 * Measures with EXACTLY specs so the view reports this size without a layout pass; the drawing
	 * uses the measured size.
	 */
	static ImageView view(int width, int height) {
		ImageView v = new ImageView(RuntimeEnvironment.getApplication());
		v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		return v;
	}

	// Pixels in the colour of the first curve (yellow), which the frame and axes never use.
	static int yellow(Bitmap b) {
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++)
			for (int y = 0; y < b.getHeight(); y++) {
				int c = b.getPixel(x, y);
				// A pixel counts as yellow when both red and green exceed blue by more than 60,
				// which leaves out the green second curve.
				if (Color.red(c) - Color.blue(c) > 60 && Color.green(c) - Color.blue(c) > 60)
					n++;
			}
		return n;
	}

	// Curve 0 runs 50..90, curve 1 (a green line drawn over it) 97..87.
	static osGraphics chart(osGraphics.CurveType type, boolean second) {
		osGraphics g = new osGraphics("Weight", "Day", "kg");
		g.AddCurve(type, "first");
		if (second)
			g.AddCurve(osGraphics.CurveType.ctLINE, "second");
		for (int i = 0; i <= 10; i++) {
			g.AddPointToCurve(0, new PointF(i, 50 + 4 * i));
			g.AddPointToCurve(1, new PointF(i, 97 - i));
		}
		return g;
	}

	// Yellow pixels in the columns from x0 up to x1.
	static int yellow(Bitmap b, int x0, int x1) {
		// Crops the columns first, so x1 is exclusive and must not exceed the bitmap width.
		return yellow(Bitmap.createBitmap(b, x0, 0, x1 - x0, b.getHeight()));
	}

	static Bitmap drawn(ImageView v) {
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		// The bitmap must match the view's measured size of 320 by 240.
		assertEquals(320, b.getWidth());
		assertEquals(240, b.getHeight());
		return b;
	}

	@Test
	public void lineAndPointChartsAndTheirAxisRange() {
		osGraphics line = chart(osGraphics.CurveType.ctLINEPOINT, true);
		ImageView v = view(320, 240);
		line.DrawCurve(v);
		assertTrue(yellow(drawn(v)) > 100);
		// Without FitAxis the axis spans more than the data: values 50..97 give 40..100, while
		// FitAxis(true) below gives exactly 50..97.
		assertEquals(40.0, line.yAxis.min, 1e-9);
		assertEquals(100.0, line.yAxis.max, 1e-9);

		osGraphics points = chart(osGraphics.CurveType.ctPOINT, true);
		points.FitAxis(true);
		points.DrawCurve(v = view(320, 240));
		assertTrue(yellow(drawn(v)) > 50);
		assertEquals(50.0, points.yAxis.min, 1e-9);
		assertEquals(97.0, points.yAxis.max, 1e-9);

		// The y tick labels, left of the frame, are drawn in the chart's font: a digit stands
		// more than half its size tall.
		line = chart(osGraphics.CurveType.ctLINE, false);
		line.DrawCurve(v = view(640, 480));
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		int rows = 0, tallest = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			boolean ink = false;
			// Scans only the columns left of the frame, where the y labels are; rows counts the
			// current run of rows holding an opaque pixel, and tallest keeps the longest run.
			for (int x = 0; x < line.leftMargin - line.frameMargin - 1; x++)
				ink |= Color.alpha(b.getPixel(x, y)) == 255;
			rows = ink ? rows + 1 : 0;
			tallest = Math.max(tallest, rows);
		}
		assertTrue(tallest + " rows", tallest > line.textFontSize / 2);
	}

	@Test
	public void barAndAreaCharts() {
		ImageView v = view(320, 240);
		chart(osGraphics.CurveType.ctLINE, false).DrawBar(v, 5);
		// Bars and area are filled, so they give far more yellow than the lines above.
		assertTrue(yellow(drawn(v)) > 10000);
		chart(osGraphics.CurveType.ctLINE, false).DrawArea(v = view(320, 240));
		assertTrue(yellow(drawn(v)) > 10000);

		// A single point is a 2 px bar at its x, halfway across the plot.
		osGraphics one = new osGraphics();
		one.AddCurve(osGraphics.CurveType.ctLINE, "one");
		one.SetXAxis(0, 10);
		one.SetYAxis(0, 100);
		one.AddPointToCurve(0, new PointF(5, 80));
		one.DrawBar(v = view(320, 240), 4);
		// x = 5 on the 0..10 axis lies halfway across the plot; the bar must stay within columns
		// x-3 to x+3 and nothing may lie left of them.
		int x = one.leftMargin + one.width / 2;
		assertEquals(0, yellow(drawn(v), 0, x - 3));
		assertTrue(yellow(drawn(v), x - 3, x + 4) > 100);
	}

	@Test
	public void marginsHoldOnEveryDraw() {
		osGraphics g = chart(osGraphics.CurveType.ctLINE, false);
		// Drawing twice below checks that the margins are applied again, not added up: the fill
		// must stay within columns 160 to 310.
		g.SetMargin(160, 10, 30, 30);
		ImageView v = view(320, 240);
		g.DrawArea(v);
		g.DrawArea(v);
		Bitmap b = drawn(v);
		assertEquals(0, yellow(b, 0, 155));
		assertEquals(0, yellow(b, 312, 320));
		assertTrue(yellow(b, 165, 305) > 5000);
	}

	@Test
	public void barTitlesTakeTheValueOfTheirOwnBar() {
		osGraphics g = new osGraphics();
		g.AddCurve(osGraphics.CurveType.ctLINE, "first");
		g.AddPointToCurve(0, new PointF(0, 40));
		g.AddPointToCurve(0, new PointF(1, 80));
		// Titles above the bars must not hide the bars: plenty of yellow must remain.
		g.ShowTitleForBar(true);
		ImageView v = view(320, 240);
		g.DrawBar(v, 4);
		assertTrue(yellow(drawn(v)) > 1000);
	}

	@Test
	public void pieChart() {
		osGraphics g = new osGraphics();
		g.AddPie("a", 90f);
		g.AddPie("b", 270f);
		ImageView v = view(320, 240);
		g.DrawPie(v);
		// The 90 degree slice goes clockwise from three o'clock: the lower right quarter.
		Bitmap b = drawn(v);
		assertTrue(yellow(b) > 2000);
		// The view's centre is 160,120; 200,150 lies in the first slice and 120,90 in the second,
		// green one.
		assertEquals(Color.YELLOW, b.getPixel(200, 150));
		assertEquals(Color.GREEN, b.getPixel(120, 90));
	}

	@Test
	public void nothingIsDrawnBeforeTheViewIsMeasured() {
		ImageView v = new ImageView(RuntimeEnvironment.getApplication());
		chart(osGraphics.CurveType.ctLINE, false).DrawCurve(v);
		// An unmeasured view has size zero, and no drawable is set on it.
		assertNull(v.getDrawable());
	}

	@Test
	public void canvasHelpers() {
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Paint p = new Paint();
		p.setColor(Color.YELLOW);
		osGraphics.DrawLine(c, new PointF(0, 5), new PointF(99, 5), 3, p);
		assertEquals(Color.YELLOW, b.getPixel(50, 5));
		osGraphics.DrawString(c, new PointF(50, 30), "Hi", Paint.Align.CENTER, p);
		osGraphics.DrawArrow(c, new PointF(50, 70), 20, -90, p);
		assertTrue(yellow(b) > 400);

		b.eraseColor(Color.TRANSPARENT);
		// 0 degrees is twelve o'clock: 0..90 is the upper right quarter.
		osGraphics.DrawPie(c, 0, new PointF(50, 50), 40, 0, 90, p);
		assertEquals(Color.YELLOW, b.getPixel(70, 30));
		assertEquals(0, b.getPixel(30, 30));
		assertEquals(0, b.getPixel(70, 70));
		// 270..90 crosses twelve o'clock and takes the upper half.
		b.eraseColor(Color.TRANSPARENT);
		osGraphics.DrawPie(c, 0, new PointF(50, 50), 40, 270, 90, p);
		assertEquals(Color.YELLOW, b.getPixel(30, 30));
		assertEquals(Color.YELLOW, b.getPixel(70, 30));
		assertEquals(0, b.getPixel(50, 70));
	}
}
