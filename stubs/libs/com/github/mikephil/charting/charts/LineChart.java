// Stand-in for MPAndroidChart's LineChart (v3.0.x API): straight segments, optional fill drawable, circles and highlight line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Only a vertical highlight line and solid circles are drawn, with no value text, and a fill needs
 * a drawable; by default MPAndroidChart also draws values, circle holes and a horizontal highlight
 * line, and fills with a colour when no drawable is set.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas c) {
        Paint p = mRenderPaint;
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            ILineDataSet set = mData.getDataSets().get(i);
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < n; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    line.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    line.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill != null) {
                Path area = new Path(line);
                area.lineTo(px(set.getEntryForIndex(n - 1).getX()), mContent.bottom);
                area.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
                area.close();
                c.save();
                c.clipPath(area);
                fill.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                fill.draw(c);
                c.restore();
            }
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(dp(set.getLineWidth()));
            p.setColor(set.getColor());
            c.drawPath(line, p);
            p.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                p.setColor(set.getCircleColor());
                for (int j = 0; j < n; j++) {
                    Entry e = set.getEntryForIndex(j);
                    c.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), p);
                }
            }
            if (mIndicesToHighlight != null && mIndicesToHighlight[0].getDataSetIndex() == i) {
                float x = px(mIndicesToHighlight[0].getX());
                p.setStrokeWidth(dp(1));
                p.setColor(set.getHighLightColor());
                c.drawLine(x, mContent.top, x, mContent.bottom, p);
            }
        }
    }
}
