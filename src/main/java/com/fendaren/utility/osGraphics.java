/*
 * Renders line, point, bar, area and pie charts of named data series into a bitmap that is then
 * shown in an Android ImageView. Callers add curves and their points or pie slices, which also
 * stretch the shared axis ranges, and set titles, label formats, margins and legend columns. Each
 * Draw method first runs PrepareImage to size the bitmap, font and margins from the view. The axis
 * charts then round the axes out to grid steps, paint the border, frame, grid and legend, and
 * finally draw the series through ToPixelFromData. The bitmap, canvas and derived sizes are made
 * once and reused by later draws, while Init clears the curves and axis bounds for a new data set.
 */
package com.fendaren.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.widget.ImageView;

import java.util.ArrayList;

public class osGraphics
{
    /**
     * Canvas over the bitmap; both are created by the first PrepareImage call that sees a nonzero
     * view width, and later draws reuse them.
     */
    Canvas canvas = null;
    Bitmap bitmap = null;
    /**
     * Scratch rectangle that receives the bounds of the letter "A", whose width sets textFontSize.
     */
    Rect textFontBound = new Rect();
    /**
     * Base text size in pixels; PrepareImage replaces this default, and margins, frame gaps, point
     * size and label offsets are multiples or fractions of it.
     */
    int textFontSize = 12;
    int frameMargin;
    /**
     * Radius of point markers and stroke width of curve lines, never below 2 pixels once
     * PrepareImage has run.
     */
    int pointSize;

    /**
     * Full bitmap size, while width and height below become the plot area once PrepareImage
     * subtracts the margins.
     */
    int canvasWidth;
    int canvasHeight;
    int width;
    int height;

    int leftMargin;
    int rightMargin;
    int topMargin;
    int bottomMargin;
    /**
     * Set by SetMargin so that PrepareImage keeps the caller's margins instead of computing its
     * own.
     */
    boolean customMarginFlag = false;
    /**
     * Text rows reserved under the plot for the x labels and x title before the legend rows start;
     * pie charts set it to 0.
     */
    int legendAxisRows = 3;

    /**
     * Number of grid intervals on each axis, so there is one more label than intervals;
     * AddAxisNames sets it to the name count minus one.
     */
    int xAxisSize;
    int yAxisSize;
    /**
     * Legend items per row; 0 turns the legend off.
     */
    int legendSize;

    public enum CurveType {ctPOINT, ctLINE, ctLINEPOINT, ctBAZIER};

    ArrayList<Curve> curves = new ArrayList<Curve>();
    /**
     * Palette picked by curve index modulo its size, shared by lines, bars, slices and legend
     * boxes.
     */
    ArrayList<Integer> colors = new ArrayList<Integer>();

    ArrayList<String> xAxisNames = new ArrayList<String>();
    ArrayList<String> yAxisNames = new ArrayList<String>();

    /**
     * Ranges used for ticks and pixel mapping; AddPointToCurve only widens them, and
     * FindBestAxisRange rounds them out.
     */
    public AxisRange xAxis = new AxisRange();
    public AxisRange yAxis = new AxisRange();
    /**
     * Raw extremes of the added points, kept apart from the axis ranges that setters and rounding
     * change.
     */
    public AxisRange xData = new AxisRange();
    public AxisRange yData = new AxisRange();

    boolean showXAxisFlag = true;
    boolean showYAxisFlag = true;
    boolean showTitleFlag = true;
    boolean pieChartFlag = false;
    boolean showTitleOnBarFlag = false;
    /**
     * When true, FindBestAxisRange leaves the axis ranges exactly as they are.
     */
    boolean fitAxisFlag = false;

    String header = "Example Graphics";
    String xAxisTitle = "X Axis";
    String yAxisTitle = "Y Axis";

    /**
     * String.format patterns for numeric tick labels; Init replaces these defaults with "%.1f".
     */
    String xAxisFormat = "g";
    String yAxisFormat = "g";

    public class AxisRange
    {
        public double min;
        public double max;
    }

    /**
     * One named series whose points keep their insertion order, which is the order lines and area
     * outlines join them in.
     */
    class Curve
    {
        ArrayList<PointF> points = new ArrayList<PointF>();
        CurveType curveType;
        String curveName;
        public Curve(CurveType type, String name)
        {
            curveType = type;
            curveName = name;
            points.clear();
        }

        void AddPoint(PointF pnt)
        {
            points.add(pnt);
        }
    }

    /**
     * Draws a two-stroke arrow head whose tip is pnt2, the point at offset 180; pnt1 and pnt3 sit
     * at offsets 45 and 315 on the same circle around the given centre.
     */
    public static void DrawArrow(Canvas canvas, PointF point, double radius, double angle, Paint paint)
    {
        // Wraps the angle with (angle + 360) % 360, so -90 becomes 270.
        angle = (angle + 360.0) % 360.0;
        PointF pnt1 = osMath.GetPointOnCircle(radius, 360.0 - angle + 45.0);
        PointF pnt2 = osMath.GetPointOnCircle(radius, 360.0 - angle + 180.0);
        PointF pnt3 = osMath.GetPointOnCircle(radius, 360.0 - angle + 315.0);
        pnt1.x = pnt1.x + point.x;
        pnt2.x = pnt2.x + point.x;
        pnt3.x = pnt3.x + point.x;
        pnt1.y = pnt1.y + point.y;
        pnt2.y = pnt2.y + point.y;
        pnt3.y = pnt3.y + point.y;

        canvas.drawLine(pnt1.x, pnt1.y, pnt2.x, pnt2.y, paint);
        canvas.drawLine(pnt2.x, pnt2.y, pnt3.x, pnt3.y, paint);
    }

    /**
     * The stroke width is set on the caller's paint and stays set for any later drawing with that
     * paint.
     */
    public static void DrawLine(Canvas canvas, PointF pnt1, PointF pnt2, int width, Paint paint)
    {
        paint.setStrokeWidth(width);
        canvas.drawLine(pnt1.x, pnt1.y, pnt2.x, pnt2.y, paint);
    }

    /**
     * Alignment is set on the caller's paint and stays set; the point is the text baseline, and
     * align decides whether x is the left edge, centre or right edge.
     */
    public static void DrawString(Canvas canvas, PointF point, String str, Paint.Align align, Paint paint)
    {
        paint.setTextAlign(align);
        canvas.drawText(str, point.x, point.y, paint);
    }

    /**
     * Takes angles measured from 12 o'clock and turns them into Canvas angles measured from 3
     * o'clock by subtracting 90 and wrapping, then draws a wedge (useCenter true) inside the
     * circle's bounding square.
     */
    public static void DrawPie(Canvas canvas, int drawingMode, PointF center, double radius, double strAngle, double endAngle, Paint paint)
    {
        double _strAngle = (360.0 + (strAngle - 90.0)) % 360.0 ;
        double _endAngle = (360.0 + (endAngle - 90.0)) % 360.0 ;
        double _diffAngle = (_endAngle - _strAngle);

        // When the wrapped start lies past the wrapped end the slice crosses 0: for 80 to 100
        // degrees the start becomes 350 and the end 10, so the sweep is 360 - 350 + 10 = 20.
        if (_strAngle > _endAngle)
            _diffAngle = 360.0 - _strAngle + _endAngle ;

        RectF oval = new RectF();
        oval.set((float)(center.x - radius), (float)(center.y - radius), (float)(center.x + radius), (float)(center.y + radius));

        canvas.drawArc(oval, (float)_strAngle, (float)_diffAngle, true, paint);
    }

    /**
     * Hiding the x axis drops its tick labels and two font rows from the bottom margin; hiding the
     * y axis cuts the left margin to one font width.
     */
    public void SetAxisStatus(boolean statusX, boolean statusY)
    {
        showXAxisFlag = statusX;
        showYAxisFlag = statusY;
    }

    public void SetTitleStatus(boolean status)
    {
        showTitleFlag = status;
    }

    /**
     * When true, DrawBar writes each bar's rounded y value inside the bar.
     */
    public void ShowTitleForBar(boolean status)
    {
        showTitleOnBarFlag = status;
    }

    public void FitAxis(boolean status)
    {
        fitAxisFlag = status;
    }

    /**
     * Sets the range directly; points added afterwards can still widen it, and Init resets it.
     */
    public void SetXAxis(double xmin, double xmax)
    {
        xAxis.min = xmin;
        xAxis.max = xmax;
    }

    public void SetYAxis(double ymin, double ymax)
    {
        yAxis.min = ymin;
        yAxis.max = ymax;
    }

    /**
     * Curves are addressed later by their position in this list, starting at 0 for the first one
     * added.
     */
    public void AddCurve(CurveType type, String name)
    {
        Curve curve = new Curve(type, name);
        curves.add(curve);
    }

    // A pie slice is stored as a single point whose x holds the slice angle in degrees
    public void AddPie(String name, float value)
    {
        // Both coordinates take the value, and DrawPie reads only the first point of each curve.
        Curve curve = new Curve(CurveType.ctLINE, name);
        curve.AddPoint(new PointF(value, value));
        curves.add(curve);
    }

    /**
     * Appends the point to the indexed curve and stretches both the data bounds and the axis
     * bounds to contain it. An index at or past the curve count is ignored, while a negative one
     * passes the check and makes get throw.
     */
    public void AddPointToCurve(int curveIndex, PointF pnt)
    {
        if (curves.size() > curveIndex)
        {
            curves.get(curveIndex).AddPoint(pnt);

            if (pnt.x > xData.max)
                xData.max = pnt.x;

            if (pnt.x < xData.min)
                xData.min = pnt.x;

            if (pnt.y > yData.max)
                yData.max = pnt.y;

            if (pnt.y < yData.min)
                yData.min = pnt.y ;

            // Because Init starts each minimum at Double.MAX_VALUE and each maximum at
            // -Double.MAX_VALUE, the first point sets both bounds of each axis.
            if (pnt.x > xAxis.max)
                xAxis.max = pnt.x;

            if (pnt.x < xAxis.min)
                xAxis.min = pnt.x;

            if (pnt.y > yAxis.max)
                yAxis.max = pnt.y;

            if (pnt.y < yAxis.min)
                yAxis.min = pnt.y ;
        }
    }

    /**
     * Copies the labels used in place of numeric ticks and sets the interval count so that each
     * name has a tick; five names give an interval count of 4. A null list leaves that axis as it
     * was, and an empty one sets the count to -1, so DrawAxis draws no ticks for it.
     */
    public void AddAxisNames(ArrayList<String> xNames, ArrayList<String> yNames)
    {
        if (xNames != null)
        {
            xAxisNames.clear();
            xAxisSize = xNames.size() - 1;

            for (int i = 0; i < xNames.size(); i++)
            {
                xAxisNames.add(xNames.get(i));
            }
        }

        if (yNames != null)
        {
            yAxisNames.clear();
            yAxisSize = yNames.size() - 1;

            for (int i = 0; i < yNames.size(); i++)
            {
                yAxisNames.add(yNames.get(i));
            }
        }
    }

    /**
     * An index at or past the curve count is ignored.
     */
    public void SetCurveName(int curveIndex, String curveName)
    {
        if (curves.size() > curveIndex)
            curves.get(curveIndex).curveName = curveName;
    }

    /**
     * Empties the curve list and inverts every axis and data range (min above max) so the next
     * added point sets them. It also reloads the eight-colour palette, four intervals per axis,
     * the "%.1f" formats and three legend columns. Titles, flags, margins, axis names and the
     * bitmap are kept.
     */
    public void Init()
    {
        curves.removeAll(curves);
        xAxis.min = Double.MAX_VALUE;
        xAxis.max = -Double.MAX_VALUE;
        yAxis.min = Double.MAX_VALUE;
        yAxis.max = -Double.MAX_VALUE;

        xData.min = Double.MAX_VALUE;
        xData.max = -Double.MAX_VALUE;
        yData.min = Double.MAX_VALUE;
        yData.max = -Double.MAX_VALUE;

        colors.clear();
        colors.add(Color.YELLOW);
        colors.add(Color.GREEN);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.MAGENTA);
        colors.add(Color.LTGRAY);
        colors.add(Color.CYAN);
        colors.add(Color.WHITE);

        xAxisSize = 4;
        yAxisSize = 4;
        xAxisFormat = "%.1f";
        yAxisFormat = "%.1f";
        legendSize = 3;
    }

    public osGraphics()
    {
        Init();
    }

    public osGraphics(String header, String xtitle, String ytitle)
    {
        Init();
        SetTitle(header, xtitle, ytitle);
    }

    /**
     * Maps a data point to bitmap pixels through osMath.ConvertDomain. x goes into
     * leftMargin..leftMargin + width. y goes into bottomMargin..bottomMargin + height and is then
     * subtracted from the full height, so a y mapped to bottomMargin lands on row topMargin +
     * height, the plot's bottom edge, and one mapped to bottomMargin + height lands on topMargin.
     */
    private PointF ToPixelFromData(PointF data)
    {
        return new PointF((float)osMath.ConvertDomain(xAxis.min, xAxis.max, leftMargin, width + leftMargin, data.x),
                          (float)(height + topMargin + bottomMargin - osMath.ConvertDomain(yAxis.min, yAxis.max, bottomMargin, height + bottomMargin, data.y)));
    }

    // Widens the axis range outward to multiples of a rounded grid increment
    private void GetRange(AxisRange axis, int step)
    {
        // Indexed by the span's leading digit, rounded up, minus one; the entry is the divisor
        // that turns that digit into the grid increment.
        int[] grids = {8, 4, 3, 4, 5, 6, 7, 8, 3, 4};
        double diff = axis.max - axis.min;

        if (diff != 0.0)
        {
            double power = Math.log10(diff);
            // Worked through for min 3 and max 40: diff is 37 and ceil(log10 37) = 2, so baseDiff
            // = ceil(37 / 100 * 10) = 4, gridSize = grids[3] = 4 and gridInc = 4 / 4 * 10^1 = 10.
            int baseDiff = (int)Math.ceil(diff / Math.pow(10.0, Math.ceil(power)) * 10.0);
            int gridSize = grids[(int)Math.floor(osMath.Max(baseDiff - 1.0, 0.0))];
            double gridInc = ((double)baseDiff / gridSize) * Math.pow(10, Math.ceil(power) - 1);

            double gridMin = 0.0;
            double gridMax = 0.0;
            boolean gridMinOk = false;
            boolean gridMaxOk = false;

            int errorCounter = 0;

            // Moves gridMin and gridMax outward from 0 by one gridInc per pass until each end
            // settles. For 3..40 with step 10, gridMin stays 0 because 0 + 10 is not below 3, and
            // gridMax climbs to 10, 20, 30 and then 40, giving 0..40.
            do
            {
                errorCounter += 1;

                if (!gridMinOk)
                {
                    // A non-negative minimum ends on the last step whose successor is not below it
                    // (25 with step 10 gives 20). A negative one takes one extra step past the
                    // bound (-25 gives -30).
                    if (axis.min >= 0.0)
                        if (gridMin + gridInc < axis.min)
                            gridMin += gridInc;
                        else
                            gridMinOk = true;
                    else
                        if (gridMin - gridInc > axis.min)
                            gridMin -= gridInc;
                        else
                        {
                            gridMin -= gridInc;
                            gridMinOk = true;
                        }
                }


                if (!gridMaxOk)
                {
                    // A non-negative maximum ends on the first step at or above it. A negative one
                    // stops before passing it (-25 with step 10 gives -20).
                    if (axis.max >= 0.0)
                        if (gridMax + gridInc < axis.max)
                            gridMax += gridInc;
                        else
                        {
                            gridMax += gridInc;
                            gridMaxOk = true;
                        }
                    else
                        if (gridMax - gridInc > axis.max)
                            gridMax -= gridInc;
                        else
                            gridMaxOk = true;
                }

            } while ((!gridMinOk || !gridMaxOk) && (errorCounter <= 50));

            // If 50 passes go by without both ends settling, the axis is left untouched.
            if (errorCounter <= 50)
            {
                axis.min = gridMin;
                axis.max = gridMax;
            }
        }
    }

    private void FindBestAxisRange()
    {
        if (!fitAxisFlag)
        {
            GetRange(xAxis, xAxisSize);
            GetRange(yAxis, yAxisSize);

            // Reset the axes when any bound became NaN
            if (xAxis.min != xAxis.min || xAxis.max != xAxis.max || yAxis.min != yAxis.min || yAxis.max != yAxis.max)
            {
                // Each comparison x != x holds only for NaN; zeroing the ranges makes DrawAxis
                // skip tick labels, since min then equals max.
                xAxis.min = 0.0;
                xAxis.max = 0.0;
                yAxis.min = 0.0;
                yAxis.max = 0.0;
            }
        }
    }

    /**
     * Reads the view's measured size, and on the first call with a nonzero width creates the
     * bitmap and canvas and derives the font size, point size and margins. Every call with a
     * nonzero width then shrinks width and height to the plot area. While the view is unmeasured
     * (width 0), only the sizes are set, and the callers draw nothing.
     */
    private void PrepareImage(ImageView imageView)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        width = imageView.getMeasuredWidth();
        height = imageView.getMeasuredHeight();
        canvasWidth = width;
        canvasHeight = height;

        if (imageView.getMeasuredWidth() != 0)
        {
            if (bitmap == null)
            {
                bitmap = Bitmap.createBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);

                paint.getTextBounds("A", 0, "A".length(), textFontBound);
                // Example: for a 600 x 400 view and an "A" 8 pixels wide this gives round(600 / 8
                // / 2.5) = 30, but the check for a wider-than-tall view switches to round(400 / 8
                // / 2.5) = 20, so the smaller side decides.
                textFontSize = (int)Math.round((double) width / (double) textFontBound.width() / 2.5);

                if (width > height)
                    textFontSize = (int)Math.round((double) height / (double) textFontBound.width() / 2.5);

                // With a font size of 20, both come to 3.
                frameMargin = textFontSize / 6;
                pointSize = textFontSize / 6;

                if (pointSize < 2)
                    pointSize = 2;

                // One legend row per legendSize curves, rounded up, and only when DrawLegend will
                // draw a legend: 4 curves in 3 columns need 2 rows.
                int legendRowCount = 0;
                if (curves.size() > 1 && legendSize > 0)
                    legendRowCount = (int)(Math.ceil((double)curves.size() / (double)legendSize));

                // pieChartFlag must be set before this call. Pie charts use the whole view with no
                // margins. Margins given to SetMargin are kept.
                if (!pieChartFlag && !customMarginFlag)
                {
                    legendAxisRows = 3;
                    // Continuing with a 600 x 400 view, font 20 and 2 legend rows: left 80, right
                    // 20, top 60 and bottom 20 * (3 + 2) = 100, leaving a 500 x 240 plot area.
                    leftMargin = textFontSize * 4;
                    rightMargin = textFontSize;
                    topMargin = textFontSize * 3;
                    bottomMargin = textFontSize * (legendAxisRows + legendRowCount);

                    if (!showYAxisFlag)
                        leftMargin = textFontSize;

                    if (!showXAxisFlag)
                        bottomMargin = bottomMargin - textFontSize * 2;
                }
                else if (pieChartFlag)
                {
                    legendAxisRows = 0;
                    leftMargin = 0;
                    rightMargin = 0;
                    topMargin = 0;
                    bottomMargin = 0;
                }
            }

            // Runs on every prepared call, so margins changed by SetMargin after the first draw
            // still apply.
            width = width - leftMargin - rightMargin;
            height = height - topMargin - bottomMargin;
        }
    }

    /**
     * Covers the whole bitmap, 2 pixels in from each edge, with a rounded rectangle shaded by a
     * white-to-gray gradient from (width, 0) to (0, height), where width and height are already
     * the plot area.
     */
    private void DrawBorder()
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(64, 128, 128, 128));
        paint.setShader(new LinearGradient(width, 0, 0, height, Color.WHITE, Color.GRAY, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(2, 2, canvasWidth - 2, canvasHeight - 2), textFontSize / 2, textFontSize / 2, paint);
    }

    /**
     * Draws the translucent plot frame, the header centred in the top margin, the x title below
     * the labels and the y title above the frame's left corner, then the grid lines and tick
     * labels. An axis gets no ticks when its min equals its max or when it still holds Init's
     * starting values.
     */
    private void DrawAxis()
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(64, 0, 0, 255));

        // The frame stands frameMargin pixels outside the plot area and is filled, then outlined,
        // with the same rectangle.
        canvas.drawRoundRect(new RectF(leftMargin - frameMargin, topMargin - frameMargin, width + leftMargin + frameMargin, height + topMargin + frameMargin), textFontSize / 4, textFontSize / 4, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(leftMargin - frameMargin, topMargin - frameMargin, width + leftMargin + frameMargin, height + topMargin + frameMargin), textFontSize / 4, textFontSize / 4, paint);

        paint.setTextSize((float)(textFontSize * 1.25));
        DrawString(canvas, new PointF(leftMargin + width/2, topMargin/2), header, Paint.Align.CENTER, paint);

        paint.setTextSize(textFontSize);
        DrawString(canvas, new PointF((float)(leftMargin + width/2), topMargin + height + textFontSize*2.5f), xAxisTitle, Paint.Align.CENTER, paint);
        DrawString(canvas, new PointF(leftMargin, topMargin - textFontSize), yAxisTitle, Paint.Align.LEFT, paint);

        if (showXAxisFlag && xAxis.min != xAxis.max && xAxis.min != Double.MAX_VALUE && xAxis.max != -Double.MAX_VALUE)
        {
            double dx = (double) width / xAxisSize;
            PointF pnt1, pnt2;

            // xAxisSize intervals give xAxisSize + 1 tick positions, and only the inner ones get a
            // grid line because the frame forms the outer edges. For 0..40 with 4 intervals, the
            // labels read 0.0, 10.0, 20.0, 30.0 and 40.0 under "%.1f".
            for (int i = 0; i <= xAxisSize; i++)
            {
                pnt1 = new PointF((float)(leftMargin + i * dx), (float)(height + topMargin));
                pnt2 = new PointF((float)(leftMargin + i * dx), (float)(topMargin));

                if (i > 0 && i < xAxisSize)
                {
                    paint.setColor(Color.argb(255, 92, 92, 92));
                    DrawLine(canvas, pnt1, pnt2, 1, paint);
                }

                // reset clears the grid line's colour and stroke width, and the text size with
                // them, before the labels are drawn.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.argb(255, 192, 192, 192));
                paint.setTextSize(textFontSize);

                Paint.Align align = Paint.Align.CENTER;
                // The end labels align inward so they stay within the plot width.
                if (i == 0) align = Paint.Align.LEFT;
                if (i == xAxisSize) align = Paint.Align.RIGHT;

                // Names replace the numbers and are read by tick index, so the list needs
                // xAxisSize + 1 entries, the count AddAxisNames sets.
                if (xAxisNames.isEmpty())
                    DrawString(canvas, new PointF(pnt1.x, pnt1.y + textFontSize * 1.5f), String.format(xAxisFormat, (xAxis.min + i * (xAxis.max - xAxis.min) / xAxisSize)), align, paint);
                else
                    DrawString(canvas, new PointF(pnt1.x, pnt1.y + textFontSize * 1.5f), xAxisNames.get(i), align, paint);
            }
        }

        if (showYAxisFlag && yAxis.min != yAxis.max && yAxis.min != Double.MAX_VALUE && yAxis.max != -Double.MAX_VALUE)
        {
            // Ticks count up from the bottom edge, so i = 0 is yAxis.min.
            double dy = (double) height / yAxisSize;
            PointF pnt1, pnt2;

            for (int i = 0; i <= yAxisSize; i++)
            {
                pnt1 = new PointF((float)leftMargin, (float)(height + topMargin - i * dy));
                pnt2 = new PointF((float)(leftMargin + width), (float)(height + topMargin - i * dy));

                if (i > 0 && i < yAxisSize)
                {
                    paint.setColor(Color.argb(255, 64, 64, 64));
                    DrawLine(canvas, pnt1, pnt2, 1, paint);
                }

                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.argb(255, 192, 192, 192));
                paint.setTextSize(textFontSize);

                // Labels are right-aligned half a font left of the frame and a quarter font below
                // the grid line.
                if (yAxisNames.isEmpty())
                    DrawString(canvas, new PointF(pnt1.x - textFontSize / 2, pnt1.y + textFontSize / 4), String.format(yAxisFormat, (yAxis.min + i * (yAxis.max - yAxis.min) / yAxisSize)), Paint.Align.RIGHT, paint);
                else
                    DrawString(canvas, new PointF(pnt1.x - textFontSize / 2, pnt1.y + textFontSize / 4), yAxisNames.get(i), Paint.Align.RIGHT, paint);
            }
        }
    }

    /**
     * Lays the legend out in rows of legendSize items below the axis rows, each with a colour box
     * left of the curve name, then outlines and tints the legend band. It is drawn only for more
     * than one curve, matching the rows PrepareImage reserved in the bottom margin.
     */
    private void DrawLegend()
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        if (curves.size() > 1 && legendSize > 0)
        {
            double dx = width / legendSize;
            // Centres the used columns, where width / legendSize above is an integer division. For
            // a 500-pixel plot with margins 80 and 20 and 3 columns, dx = 166 and legendx = 83 +
            // (600 - 3 * 166) / 2 = 134.
            int legendx = (int)(dx / 2 + (width + leftMargin + rightMargin - osMath.Min(legendSize, curves.size()) * dx) / 2);

            if (legendSize == 1) legendx = leftMargin + 10;

            for (int i = 0; i < curves.size(); i++)
            {
                Log.d("", "Girdi");
                // Item i goes to row i / legendSize and column i % legendSize, so with 3 columns
                // the fourth curve starts the second row one font height lower.
                int h = textFontSize * (i / legendSize);

                PointF strPnt = new PointF((float)(legendx + (i % legendSize) * dx), topMargin + height + textFontSize * legendAxisRows + h);
                int boxSize = textFontSize / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i % colors.size()));
                // The box is boxSize wide and ends half a box before the start of the text.
                canvas.drawRect(new RectF(strPnt.x - boxSize - boxSize/2, strPnt.y - boxSize/2,
                                          strPnt.x - boxSize + boxSize/2, strPnt.y + boxSize/2), paint);
                paint.setColor(Color.argb(255, 128, 128, 128));
                DrawString(canvas, new PointF(strPnt.x, strPnt.y + textFontSize / 4), curves.get(i).curveName, Paint.Align.LEFT, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // The band runs from half a row above the first legend row to half a row above the end
            // of the bottom margin, widened by frameMargin like the plot frame; the fill below
            // uses the same band without the widening.
            canvas.drawRoundRect(new RectF(leftMargin - frameMargin, topMargin + height + (int)(textFontSize * (legendAxisRows - 0.5)) - frameMargin,
                                           width + leftMargin + frameMargin, height + topMargin + bottomMargin  - (int)(textFontSize *        0.5) + frameMargin), textFontSize / 4, textFontSize / 4, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(32, 0, 0, 255));
            canvas.drawRoundRect(new RectF(leftMargin,      topMargin + height + (int)(textFontSize * (legendAxisRows - 0.5)),
                                           width + leftMargin, height + topMargin + bottomMargin  - (int)(textFontSize *        0.5)), textFontSize / 4, textFontSize / 4, paint);
        }
    }

    /**
     * Prepares the bitmap, rounds the axes and draws the border, axes and legend before the
     * curves, so the data lands on top of the grid. While the view's measured width is 0, nothing
     * is drawn and the view keeps its image.
     */
    public void DrawCurve(ImageView imageView)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        PrepareImage(imageView);

        if (imageView.getMeasuredWidth() != 0)
        {
            FindBestAxisRange();

            DrawBorder();
            DrawAxis();
            DrawLegend();

            for (int i = 0; i < curves.size(); i++)
            {
                // Style is set back to STROKE for each curve because the dot branch leaves the
                // paint in FILL.
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colors.get(i % colors.size()));

                ArrayList<PointF> data = curves.get(i).points;

                if (data.size() > 1)
                {
                    if (curves.get(i).curveType == CurveType.ctLINE || curves.get(i).curveType == CurveType.ctLINEPOINT)
                    {
                        for (int j = 1; j < data.size(); j++)
                        {
                            PointF pnt1 = ToPixelFromData(data.get(j - 1));
                            PointF pnt2 = ToPixelFromData(data.get(j));
                            // Lines use pointSize as their stroke width.
                            DrawLine(canvas, pnt1, pnt2, pointSize, paint);
                        }
                    }

                    if (curves.get(i).curveType == CurveType.ctPOINT || curves.get(i).curveType == CurveType.ctLINEPOINT)
                    {
                        paint.setStyle(Paint.Style.FILL);

                        for (int j = 0; j < data.size(); j++)
                        {
                            PointF pnt = ToPixelFromData(data.get(j));
                            canvas.drawCircle(pnt.x, pnt.y, pointSize, paint);
                        }
                    }
                }

                else if (data.size() > 0)
                {
                    // A curve with a single point is shown as a dot whatever its type.
                    paint.setStyle(Paint.Style.FILL);
                    PointF pnt = ToPixelFromData(data.get(0));
                    canvas.drawCircle(pnt.x, pnt.y, pointSize, paint);
                }
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Draws each curve with more than one point as nofSegments equal bars side by side, each bar's
     * height taken from one sampled point, so the points' x values do not place the bars.
     * nofSegments must be positive, since 0 makes the integer division for barWidth throw
     * ArithmeticException.
     */
    public void DrawBar(ImageView imageView, int nofSegments)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        PrepareImage(imageView);

        if (imageView.getMeasuredWidth() != 0)
        {
            FindBestAxisRange();

            DrawBorder();
            DrawAxis();
            DrawLegend();

            int barSpacing = textFontSize / 8;
            // Example: a plot width of 500, 10 segments and font 20 give spacing 2 and a bar width
            // of (500 - 9 * 2) / 10 = 48.
            int barWidth = (width - ((nofSegments - 1) * barSpacing)) / nofSegments;

            for (int i = 0; i < curves.size(); i++)
            {
                if (curves.get(i).points.size() > 1)
                {
                    double dataInc = (double)curves.get(i).points.size() / (double)nofSegments;

                    for (int j = 0; j < nofSegments; j++)
                    {
                        // Samples the middle of each equal share of the points: 25 points over 10
                        // segments give dataInc 2.5, so bar 0 reads point 1 and bar 9 reads point
                        // 23. With fewer points than segments, several bars repeat a point.
                        int index = (int) (dataInc / 2.0 + ((double) j * dataInc));
                        PointF pnt = ToPixelFromData(curves.get(i).points.get(index));

                        int posx = leftMargin + (j * (barWidth + barSpacing));

                        paint.setColor(colors.get(i % colors.size()));
                        paint.setShader(new LinearGradient(0, 0, -height, 2 * height, colors.get(i % colors.size()), Color.BLACK, Shader.TileMode.CLAMP));
                        // Each bar runs from the sampled point down to the plot's bottom edge; all
                        // curves use the same slots, so later curves paint over earlier ones.
                        canvas.drawRect(new RectF(posx, pnt.y, posx + barWidth, topMargin + height), paint);

                        if (showTitleOnBarFlag && Math.round(curves.get(i).points.get(index).y) != 0)
                        {
                            Paint paint1 = new Paint();
                            paint1.setAntiAlias(true);
                            paint1.setColor(Color.WHITE);
                            // "%%%d" prints a literal percent sign before the number, so 42 shows
                            // as %42, centred halfway between the bar's top and its base.
                            DrawString(canvas, new PointF(posx + barWidth / 2f, ((float)(topMargin + height + pnt.y) / 2)), String.format("%%%d", (int)Math.round(curves.get(i).points.get(index).y)), Paint.Align.CENTER, paint1);
                        }
                    }
                }
                else if (curves.get(i).points.size() > 0)
                {
                    // A single-point curve becomes a 2-pixel-wide marker at the point's x, running
                    // from yAxis.max down to the bottom edge.
                    PointF dataPnt = curves.get(i).points.get(0);
                    PointF pnt = ToPixelFromData(new PointF(dataPnt.x, (float)yAxis.max));

                    int selectedBarWidth = 2;
                    paint.setColor(colors.get(i % colors.size()));
                    paint.setShader(new LinearGradient(0, 0, -height, 2 * height, colors.get(i % colors.size()), Color.BLACK, Shader.TileMode.CLAMP));
                    canvas.drawRect(new RectF(pnt.x - 1, pnt.y, pnt.x - 1 + selectedBarWidth, topMargin + height), paint);
                }
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Fills the region under each curve with a colour-to-black gradient at alpha 192, drawing the
     * dots for point types before the fill, which then partly covers them.
     */
    public void DrawArea(ImageView imageView)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        PrepareImage(imageView);

        if (imageView.getMeasuredWidth() != 0)
        {
            FindBestAxisRange();

            DrawBorder();
            DrawAxis();
            DrawLegend();

            for (int i = 0; i < curves.size(); i++)
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i % colors.size()));
                paint.setShader(new LinearGradient(0, 0, -height, 2 * height, colors.get(i % colors.size()), Color.BLACK, Shader.TileMode.CLAMP));
                // Alpha is set after setColor and setShader because setColor would replace it with
                // the colour's own alpha.
                paint.setAlpha(192);

                ArrayList<PointF> data = curves.get(i).points;

                Path path = new Path();

                for (int j = 0; j < data.size(); j++)
                {
                    PointF pnt = ToPixelFromData(data.get(j));

                    // The outline starts at the plot's bottom-left corner and rises to the first
                    // point's height at the left edge, so the area reaches the frame even when the
                    // first point lies inside it; the last point likewise extends flat to the
                    // right edge and then back along the bottom.
                    if (j == 0)
                    {
                        path.moveTo(leftMargin, topMargin + height);
                        path.lineTo(leftMargin, pnt.y);
                        path.lineTo(pnt.x, pnt.y);
                    }
                    else if (j == data.size() - 1)
                    {
                        path.lineTo(pnt.x, pnt.y);
                        path.lineTo(leftMargin + width, pnt.y);
                        path.lineTo(leftMargin + width, topMargin + height);
                        path.lineTo(leftMargin, topMargin + height);
                    }
                    else
                    {
                        path.lineTo(pnt.x, pnt.y);
                    }

                    if (curves.get(i).curveType == CurveType.ctLINEPOINT || curves.get(i).curveType == CurveType.ctPOINT)
                        canvas.drawCircle(pnt.x, pnt.y, pointSize, paint);
                }
                canvas.drawPath(path, paint);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Draws each curve as one slice whose sweep is its first point's x, starting at Canvas angle 0
     * (3 o'clock) and going clockwise slice after slice, together with the header, a shadow disc
     * and percentage labels. Each curve needs at least one point, or get(0) throws
     * IndexOutOfBoundsException.
     */
    public void DrawPie(ImageView imageView)
    {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        pieChartFlag = true;

        PrepareImage(imageView);

        if (imageView.getMeasuredWidth() != 0)
        {
            DrawBorder();
            DrawLegend();

            RectF pieRect;
            // The radius leaves four font sizes of room on the smaller side; margins are zero
            // here, so width and height cover the whole view. A 600 x 400 view with font 20 gives
            // 400 / 2 - 80 = 120.
            int radius = height / 2 - textFontSize * 4;
            if (width < height)
                radius = width / 2 - textFontSize * 4;

            PointF center = new PointF(width / 2f, height / 2f);
            pieRect = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);

            paint.setColor(Color.WHITE);
            // The header is centred halfway between the top of the view and the top of the pie,
            // lowered by half a font for the baseline.
            DrawString(canvas, new PointF(width/2, (float)(((center.y - radius)/2) + textFontSize/2)), header, Paint.Align.CENTER, paint);

            paint.setColor(Color.argb(64, 0, 0, 0));
            // A translucent black disc offset 3 pixels right and down serves as a drop shadow
            // behind the slices.
            canvas.drawCircle(center.x + 3, center.y + 3, radius + 1, paint);


            double lastAngle = 0;

            for (int i = 0; i < curves.size(); i++)
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(pieRect, (float) lastAngle, curves.get(i).points.get(0).x, true, paint);

                double angle = (Math.round(curves.get(i).points.get(0).x));
                // The percentage of the full circle comes from the rounded angle: a 90-degree
                // slice gives 25 and shows as %25, and slices that round to 0 get no label.
                double percentage = Math.round(100 * angle / 360);
                if (percentage > 0)
                {
                    paint.setColor(Color.BLACK);
                    // The label is placed at two thirds of the radius along the negated mid-slice
                    // angle plus 90; a black copy 2 pixels further out is drawn first, so the
                    // white text gets a shadow.
                    DrawString(canvas, osMath.GetDrawPointOnCircle(radius / 1.5 + 2, -(curves.get(i).points.get(0).x / 2 + lastAngle) + 90, center), String.format("%%%d", (int)percentage), Paint.Align.CENTER, paint);
                    paint.setColor(Color.WHITE);
                    DrawString(canvas, osMath.GetDrawPointOnCircle(radius / 1.5, -(curves.get(i).points.get(0).x / 2 + lastAngle) + 90, center), String.format("%%%d", (int)percentage), Paint.Align.CENTER, paint);
                }
                // lastAngle holds the running sum, so the next slice begins where this one ends.
                lastAngle += curves.get(i).points.get(0).x;
            }
            imageView.setImageBitmap(bitmap);
        }
    }


    public void SetTitle(String mainHeader, String xTitle, String yTitle)
    {
        header = mainHeader;
        xAxisTitle = xTitle;
        yAxisTitle = yTitle;
    }

    /**
     * Margins are in pixels; the flag stops PrepareImage from replacing them, though a pie draw
     * that is the first to prepare the bitmap sets them to zero.
     */
    public void SetMargin(int left, int right, int top, int bottom)
    {
        leftMargin = left;
        rightMargin = right;
        topMargin = top;
        bottomMargin = bottom;
        customMarginFlag = true;
    }

    /**
     * The patterns are passed to String.format with the tick value as a double, so they need a
     * floating-point conversion such as "%.1f".
     */
    public void SetAxisFormat(String xAxis, String yAxis)
    {
        xAxisFormat = xAxis;
        yAxisFormat = yAxis;
    }

    /**
     * Columns per legend row: 1 gives a single left-aligned column and 0 hides the legend. The
     * reserved margin rows follow this value only if it is set before the first draw.
     */
    public void SetLegendSize(int size)
    {
        legendSize = size;
    }
}
