/*
 * Pins the behaviour of the common library's widgets and dialogs. It covers CalenderSelectorView
 * stepping by day, week and month and stopping at its max time, CircleView's arc sweep and ring
 * shader, and CustomItemView's attributes. It also covers PlanPickerView and SelectDoubleDialog
 * passing picked texts on, and the clickable spans of the disclaimer dialog. Each view is built on
 * the Robolectric application context. CircleView is drawn onto ArcCanvas, a Canvas that records
 * the last arc sweep and the first circle's shader instead of drawing.
 */
package com.nortaro.commonlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nortaro.commonlib.dialog.CustomDialogV3;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.SelectDoubleDialog;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.commonlib.widget.CircleView;
import com.nortaro.commonlib.widget.CustomItemView;
import com.nortaro.commonlib.widget.PlanPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Rules of the common library's widgets and dialogs that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonlibWidgetsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Midnight of the given day in the default time zone, where m is a 0-based Calendar month.
     */
    private static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c.getTimeInMillis();
    }

    @Test
    public void calenderSelectorStepsByPeriodAndStopsAtTheMaxTime() {
        CalenderSelectorView view = new CalenderSelectorView(ctx, null);
        List<long[]> calls = new ArrayList<>();
        // Each listener call is kept as type, start and end; the assertions expect -1 for a step
        // back and 1 for a step forward.
        view.setListener((type, start, end) -> calls.add(new long[]{type, start, end}));
        View prev = view.findViewById(R.id.tv_previous), next = view.findViewById(R.id.tv_next);
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        c.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 2);
        // Starting on today, the first next adds no call, so three clicks give two calls. prev
        // gives yesterday up to today minus 1 ms, and the last next gives today up to tomorrow
        // minus 1 ms.
        next.performClick();
        prev.performClick();
        next.performClick();
        assertEquals(2, calls.size());
        assertArrayEquals(new long[]{-1, yesterday, today - 1}, calls.get(0));
        assertArrayEquals(new long[]{1, today, c.getTimeInMillis() - 1}, calls.get(1));

        calls.clear();
        // Type 1 works in Monday-based weeks. From a Wednesday, prev gives the whole week before,
        // ending 1 ms before the current week's Monday.
        view.setType(1);
        view.setTime(day(2024, Calendar.MARCH, 6));
        prev.performClick();
        assertArrayEquals(new long[]{-1, day(2024, Calendar.FEBRUARY, 26), day(2024, Calendar.MARCH, 4) - 1}, calls.get(0));

        calls.clear();
        // Type 2 steps by month with the max time in the third month. From the first month, two
        // clicks reach the third, and the third click adds nothing. tv_date stays on the third
        // month in the yyyy/MM template, and each range runs from the 1st to 1 ms before the next
        // month's 1st.
        view.setType(2);
        view.setTemplate("yyyy/MM");
        view.setMaxTime(day(2024, Calendar.MARCH, 15));
        view.setTime(day(2024, Calendar.JANUARY, 20));
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals(2, calls.size());
        assertArrayEquals(new long[]{1, day(2024, Calendar.MARCH, 1), day(2024, Calendar.APRIL, 1) - 1}, calls.get(1));
        assertEquals("2024/03", ((TextView) view.findViewById(R.id.tv_date)).getText().toString());
    }

    /**
     * Records instead of drawing: the sweep of the last drawArc, and the shader of the first
     * drawCircle only, because ring is set on the first call.
     */
    static class ArcCanvas extends Canvas {
        Float sweep;
        Shader ringShader;
        boolean ring;

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            if (!ring) ringShader = paint.getShader();
            ring = true;
        }

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            sweep = sweepAngle;
        }
    }

    /**
     * Draws once onto a fresh ArcCanvas and returns its sweep, which is null when no arc was
     * drawn.
     */
    private static Float sweep(CircleView view) {
        ArcCanvas canvas = new ArcCanvas();
        view.onDraw(canvas);
        return canvas.sweep;
    }

    @Test
    public void circleViewDrawsProgressAgainstItsMaximumIncludingZero() {
        CircleView view = new CircleView(ctx, null);
        view.layout(0, 0, 200, 200);
        // With data type 1, 8000 of 10000 is 0.8 of 360, a 288-degree sweep; 12000 is capped at
        // 360, and 0 draws no arc.
        view.setDataType(1);
        view.setProgress(8000);
        view.setMaxProgress(10000);
        assertEquals(288f, sweep(view), 0);
        view.setProgress(12000);
        assertEquals(360f, sweep(view), 0);
        view.setProgress(0);
        assertNull(sweep(view));
        view.setDataType(5); // the score's gradient stays on its arc: the base ring of the next draw has none
        view.setProgress(50);
        sweep(view);
        // A fresh ArcCanvas captures only the circle of this second draw.
        ArcCanvas canvas = new ArcCanvas();
        view.onDraw(canvas);
        assertNull(canvas.ringShader);
    }

    @Test
    public void customItemViewAppliesItsAttributes() {
        // Only devContent and showLine are given, and with no icon attribute iv_icon must be GONE.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.devContent, "Units")
                .addAttribute(R.attr.showLine, "true").build();
        CustomItemView view = new CustomItemView(ctx, attrs);
        assertEquals("Units", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.v_line).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_icon).getVisibility());
    }

    @Test
    public void pickersHandOnThePickedTexts() {
        PlanPickerView picker = new PlanPickerView(ctx);
        // Index 2 is picked first and then moved to raw index 1, so the current content is 20.
        picker.setDisplayedValuesAndPickedIndex(new String[]{"10", "20", "30"}, 2, true);
        picker.setPickedIndexRelativeToRaw(1);
        assertEquals("20", picker.getContentByCurrValue());

        SelectDoubleDialog dialog = DialogHelper.showSelectDoubleDialog(ctx, "Start", "");
        dialog.setLeftData(new String[]{"13", "14", "15"}, 1);
        dialog.setRightData(new String[]{"04", "05"}, 1);
        String[] got = new String[3];
        // Tapping tv_right runs only the second callback, with the texts at index 1 of each side,
        // 14 and 05; got[0] stays null because the first callback never runs.
        dialog.setOnBtnClick((l, r) -> got[0] = "left", (l, r) -> {
            got[1] = l;
            got[2] = r;
        });
        dialog.findViewById(R.id.tv_right).performClick();
        assertArrayEquals(new String[]{null, "14", "05"}, got);
    }

    @Test
    public void disclaimerLinksOpenAgreementThenPrivacy() {
        List<String> clicks = new ArrayList<>();
        CustomDialogV3 dialog = DialogHelper.getCustomDialogV3(ctx, new CustomDialogV3.SpanClickable() {
            @Override
            public void OnSpanClickFir() {
                clicks.add("agreement");
            }

            @Override
            public void OnSpanClickSec() {
                clicks.add("privacy");
            }
        });
        TextView tv = dialog.findViewById(R.id.tv_content);
        Spanned text = (Spanned) tv.getText();
        String raw = ctx.getString(R.string.disclaimer_content);
        // Each link in the disclaimer string lies between a % and a $. The first span must cover
        // the text of the first pair, and the second span the text of the last pair.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(raw.substring(raw.indexOf('%') + 1, raw.indexOf('$')),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals(raw.substring(raw.lastIndexOf('%') + 1, raw.lastIndexOf('$')),
                text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        // Clicking the spans in reverse order must give privacy then agreement, so span 0 calls
        // OnSpanClickFir and span 1 calls OnSpanClickSec.
        spans[1].onClick(tv);
        spans[0].onClick(tv);
        assertEquals(List.of("privacy", "agreement"), clicks);
    }
}
