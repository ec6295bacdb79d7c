/*
 * Draws a two-state toggle as a rounded track with a white knob, and flips its state on each
 * click. The drawing size is fixed in init at 40x20 dp and kept in width, height and oval, while
 * onMeasure only reports a desired size. onDraw reads isOpen and openColor on every pass. open,
 * close and setOpen change the state without calling the listener, whereas a click also notifies
 * it. When the view is built from XML by the two- or three-argument constructor, openColor can
 * come from the switchColor attribute.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nortaro.commonlib.R;
import com.xuexiang.xui.utils.DensityUtils;

public class IosSwitchButton extends View implements View.OnClickListener {
    private Context mContext;
    private float height;
    private float width;
    /**
     * Starts true, so a new switch draws open until close or setOpen(false) is called.
     */
    private boolean isOpen = true; //当前按钮的状态
    private Paint mPaint;
    private OnSwitchButtonChangedListener onSwitchButtonChangedListener;

    /**
     * Track colour in the open state; the constructors that read attributes may replace it with
     * switchColor.
     */
    private int openColor= Color.parseColor("#FF5390");

    public IosSwitchButton(Context context) {
        super(context);
        init(context);
    }

    public IosSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getIndex visits only attributes actually present in attrs, so a missing switchColor
        // leaves openColor at its default.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomItemStyle);
        int n = mTypedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);
            // Only switchColor of CustomItemStyle is read, and every other attribute in the
            // set is ignored.
            if (attr == R.styleable.CustomItemStyle_switchColor) {
                openColor=mTypedArray.getColor(attr,Color.parseColor("#FF5390"));
            }
        }
        // recycle hands the array back for reuse, so it must not be read after this point.
        mTypedArray.recycle();
        init(context);
    }

    public IosSwitchButton(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomItemStyle);
        int n = mTypedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);
            if (attr == R.styleable.CustomItemStyle_switchColor) {
                openColor=mTypedArray.getColor(attr,Color.parseColor("#FF5390"));
            }
        }
        mTypedArray.recycle();
        init(context);
    }

    /**
     * This constructor does not read the CustomItemStyle attributes, so openColor keeps its
     * default here.
     */
    public IosSwitchButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Every constructor calls this. It fixes the drawing geometry in pixels (at density 2, width
     * is 80 px and height 40 px) and registers the view as its own click listener so that onClick
     * toggles it.
     */
    private void init(Context context) {
        this.mContext = context;
        width = DensityUtils.dp2px(mContext, 40);
        height = DensityUtils.dp2px(mContext, 20);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOnClickListener(this);
        // oval spans the whole 40x20 dp area and is built once, so a different size from layout
        // does not change what is drawn.
        oval = new RectF(0, 0, width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * EXACTLY returns the given size. Otherwise the result is the 40 dp track plus horizontal
     * padding, capped by the spec under AT_MOST. Example at density 2 with 8 px padding on each
     * side: 80 + 16 = 96 px, or 90 if AT_MOST gives 90.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = DensityUtils.dp2px(mContext, 40);
            result += getPaddingLeft();
            result += getPaddingRight();

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int heightMeasureSpec) {
        int result = 0;

        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Half of 40 dp equals the 20 dp track height set in init; vertical padding is then
            // added the same way as in measureWidth.
            result = DensityUtils.dp2px(mContext, 40) / 2;
            result += getPaddingTop();
            result += getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    /**
     * 打开按钮
     */
    public void open() {
        // The guard skips a redraw when the state is already open; the listener is not called from
        // here.
        if (!isOpen) {
            isOpen = true;
            postInvalidate();
        }
    }

    /**
     * 关闭按钮
     */
    public void close() {
        if (isOpen) {
            isOpen = false;
            postInvalidate();
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * 设置按钮的状态
     */
    public void setOpen(boolean open) {
        if (open) {
            open();
        } else {
            close();
        }
    }

    private RectF oval;

    @Override
    public void onClick(View v) {
        // The state is toggled first, then redrawn and reported, so the listener receives the new
        // state.
        isOpen = !isOpen;
        postInvalidate();
        if (onSwitchButtonChangedListener != null) {
            onSwitchButtonChangedListener.onCheckedChanged(isOpen());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isOpen) {
            //打开
            mPaint.setColor(openColor);
        } else {
            mPaint.setColor(Color.parseColor("#747474"));
        }
        mPaint.setStyle(Paint.Style.FILL);
        // rx is height/2 and ry is width/4, both 10 dp at the default size, so the track ends are
        // half circles.
        canvas.drawRoundRect(oval, height / 2, width / 4, mPaint);

        mPaint.setColor(Color.WHITE);
        if (isOpen) {
            // The knob radius is height/2 minus 2 dp, 8 dp by default. Its centre sits at 3/4 of
            // the width (30 dp) when open and at 1/4 (10 dp) when closed, leaving a 2 dp ring of
            // track around it.
            canvas.drawCircle(width / 4 * 3, height / 2, height / 2 - DensityUtils.dp2px(mContext, 2), mPaint);
        } else {
            canvas.drawCircle(width / 4, height / 2, height / 2 - DensityUtils.dp2px(mContext, 2), mPaint);
        }
    }

    /**
     * Replaces any previous listener; passing null stops notifications because onClick checks for
     * null.
     */
    public void setOnSwitchButtonChangedListener(OnSwitchButtonChangedListener onSwitchButtonChangedListener) {
        this.onSwitchButtonChangedListener = onSwitchButtonChangedListener;
    }

    public interface  OnSwitchButtonChangedListener{
        void onCheckedChanged(boolean checked);
    }
}
