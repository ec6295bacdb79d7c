package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.Calendar;

/**
 * Steps through days, weeks (Monday first) or months with its previous and next arrows, never
 * past the max time (default: when it was built). After a step the listener gets the direction
 * (-1 or 1) and the start and last millisecond of the period shown.
 */
public class CalenderSelectorView extends LinearLayout {
    private static final int WEEK = 1, MONTH = 2;

    public interface OnValueChangeListener {
        void onChange(int type, long start, long end);
    }

    public interface OnSelectDateListener {
        void onSelectDate();
    }

    private final TextView tvPrevious, tvDate, tvNext;
    private int type;
    private String template;
    private long maxTime = System.currentTimeMillis();
    private long start;
    private OnValueChangeListener listener;

    public CalenderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.view_calender_selector, this);
        tvPrevious = findViewById(R.id.tv_previous);
        tvDate = findViewById(R.id.tv_date);
        tvNext = findViewById(R.id.tv_next);
        tvPrevious.setOnClickListener(v -> step(-1));
        tvNext.setOnClickListener(v -> step(1));
        setTime(System.currentTimeMillis());
    }

    /** 0 day, 1 week, 2 month; the period shown becomes the one holding its current start. */
    public void setType(int type) {
        this.type = type;
        setTime(start);
    }

    /** SimpleDateFormat pattern of the date text. */
    public void setTemplate(String template) {
        this.template = template;
        show();
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    /** Shows the period holding time, without calling the listener. */
    public void setTime(long time) {
        start = periodStart(time);
        show();
    }

    public void setNextVisibility(int visibility) {
        tvNext.setVisibility(visibility);
    }

    public void setListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Called when the date text is tapped. */
    public void setOnSelectDateListener(OnSelectDateListener listener) {
        tvDate.setOnClickListener(v -> listener.onSelectDate());
    }

    void setTextColor(int color) {
        tvPrevious.setTextColor(color);
        tvDate.setTextColor(color);
        tvNext.setTextColor(color);
    }

    private long periodStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils.long2NoHMS(time));
        if (type == WEEK) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if (type == MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    private long shift(long from, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add(type == MONTH ? Calendar.MONTH : Calendar.DAY_OF_MONTH, type == WEEK ? 7 * n : n);
        return c.getTimeInMillis();
    }

    private void step(int direction) {
        long next = shift(start, direction);
        if (direction > 0 && next > maxTime) {
            return;
        }
        start = next;
        show();
        if (listener != null) {
            listener.onChange(direction, start, shift(start, 1) - 1);
        }
    }

    private void show() {
        String pattern = template != null ? template : type == MONTH ? "yyyy/MM" : "yyyy/MM/dd";
        String text = DateUtils.formatDataTime(start, pattern);
        if (type == WEEK) {
            text += " - " + DateUtils.formatDataTime(shift(start, 1) - 1, pattern);
        }
        tvDate.setText(text);
    }
}
