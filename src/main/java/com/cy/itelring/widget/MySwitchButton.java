/*
 * Draws and drives a touch-dragged toggle, with all geometry in pixels derived from the view's
 * height and width. onTouchEvent records the finger position, the press start and whether a drag
 * is in progress, and decides the open state. onDraw reads those same fields to paint either a
 * switchGray outlined track or a filled c_30b7fa one, with the knob under the finger while
 * touching and at one end otherwise. Touch changes are reported to the listener on lift or cancel,
 * while setOpen changes the state without reporting it.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nortaro.commonlib.R;

/**
 * 描述: MySwitchButton
 */
public class MySwitchButton extends View {
    /**
     * The latest touch x and y in pixels, and the x where the current touch began.
     */
    private float touchX, touchY;
    private float downX;
    private boolean open = false;
    private boolean isTouching = false;
    private int mStroke, mRadius;//关闭时 跳动圆的线宽度和半径
    private Paint mPaint;
    private RectF oval1, oval2;

    /**
     * Starts as a no-op listener, so touch handling works before one is set.
     */
    private OnSwithButonChangedListener mOnSwithButonChangedListener = new OnSwithButonChangedListener() {
        @Override
        public void onCheckedChanged(boolean checked) {
        }
    };

    public MySwitchButton(Context context) {
        this(context, null);
    }

    public MySwitchButton(Context context,
                        AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySwitchButton(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        mPaint = new Paint();
        oval1 = new RectF();
        oval2 = new RectF();
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Applies anti-aliasing and bitmap filtering to every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG));
        if (!open) {  //  关闭
            mPaint.setStrokeWidth(3);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(getResources().getColor(R.color.switchGray));
            mPaint.setDither(true);
            mPaint.setAntiAlias(true);

            // Closed outline inset by 12 px: two half arcs of radius height/2 - 12 joined by lines
            // at y = 12 and y = height - 12. Example with a 100x40 view: the arcs are centred at x
            // 20 and 80 with radius 8, and the lines run from x 20 to 80.
            oval1.set(12, 12, getHeight() - 12, getHeight() - 12);
            oval2.set(this.getWidth() - this.getHeight() + 12, 12,
                    this.getWidth() - 12, this.getHeight() - 12);
            canvas.drawArc(oval1, 90, 180, false, mPaint);
            canvas.drawArc(oval2, 270, 180, false, mPaint);

            canvas.drawLine(this.getHeight() / 2, 12, this.getWidth()
                    - this.getHeight() / 2, 12, mPaint);
            canvas.drawLine(this.getHeight() / 2, this.getHeight() - 12, this
                    .getWidth() - this.getHeight() / 2, this.getHeight() - 12,
                    mPaint);
            // onDraw clamps touchX in place to the range [height/2, width - height/2] (20..80 in
            // the example), so the knob stays on the track; the clamped value remains in the
            // field.
            if (isTouching) {
                if (touchX < this.getHeight() / 2)
                    touchX = this.getHeight() / 2;
                if (touchX > this.getWidth() - this.getHeight() / 2)
                    touchX = this.getWidth() - this.getHeight() / 2;
                mPaint.setColor(getResources().getColor(com.cy.itelring.R.color.white));
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The dragged knob radius is (40 - 10)/2 - 1 = 14 px in the example.
                canvas.drawCircle(touchX, getHeight() / 2,
                        (getHeight() - 10) / 2 - 1, mPaint);

            } else {

                Paint paint = new Paint();
                paint.setStrokeWidth(3);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setColor(getResources().getColor(R.color.switchGray));
                paint.setDither(true);
                paint.setAntiAlias(true);
                // The resting closed knob has its centre at x = height/2 + 6 (26 in the example)
                // and radius height/2 - 5 (15).
                canvas.drawCircle(this.getHeight() / 2 + 6, getHeight() / 2,
                        this.getHeight() / 2 - 5, paint);
            }

        } else {// 打开
            // The open track is one thick line with round caps: stroke width height - 24 and caps
            // of half that. In the example it covers x 12..88 and y 12..28, the same shape the
            // closed outline traces.
            mPaint.setStrokeWidth(this.getHeight() - 24);//设置线宽
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(com.cy.itelring.R.color.c_30b7fa));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setAntiAlias(true);

            canvas.drawLine(this.getHeight() / 2, this.getHeight() / 2, this.getWidth()
                    - this.getHeight() / 2, this.getHeight() / 2, mPaint);


            if (isTouching) {

                if (touchX < this.getHeight() / 2)
                    touchX = this.getHeight() / 2;
                if (touchX > this.getWidth() - this.getHeight() / 2)
                    touchX = this.getWidth() - this.getHeight() / 2;

                // reset clears the thick stroke width and round cap set above before the knob is
                // drawn.
                mPaint.reset();
                mPaint.setColor(getResources().getColor(com.cy.itelring.R.color.c_30b7fa));
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                canvas.drawCircle(touchX, getHeight() / 2,
                        (getHeight() - 10) / 2 - 1, mPaint);

                mPaint.reset();
                mPaint.setColor(getResources().getColor(com.cy.itelring.R.color.c_30b7fa));
                mPaint.setStrokeWidth(3);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(touchX, getHeight() / 2,
                        (getHeight() - 10) / 2 - 1, mPaint);

            } else {
                mPaint.reset();
                mPaint.setColor(Color.WHITE);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                // The resting open knob is centred at the track's right end, x = width - height/2
                // (80 in the example), with radius 15.
                canvas.drawCircle(this.getWidth() - this.getHeight() / 2,
                        getHeight() / 2, this.getHeight() / 2 - 5, mPaint);

                mPaint.reset();
                mPaint.setColor(getResources().getColor(com.cy.itelring.R.color.white));
                mPaint.setStrokeWidth(3);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                canvas.drawCircle(this.getWidth() - this.getHeight() / 2,
                        getHeight() / 2, this.getHeight() / 2 - 5, mPaint);
            }
        }
    }

    /**
     * Always returns true, so this view consumes the whole gesture from ACTION_DOWN onward.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("rd9511", "ACTION_DOWN");
                isTouching = true;
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.downX = this.touchX;
                // Asks the grandparent not to intercept the later events of this gesture, so the
                // drag keeps reaching this view.
                if (this.getParent().getParent() != null) {
                    Log.d("rd95", this.getParent().getParent().toString());
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                Log.d("rd9511", "ACTION_MOVE");
                isTouching = true;
                this.touchX = event.getX();
                this.touchY = event.getY();
                // Once the finger has moved more than 5 px from downX, the state follows the half
                // of the width it is over. In a 100 px view, touchX 60 opens the switch and 40
                // closes it.
                if (((this.touchX > this.downX) ? (this.touchX - this.downX) : (this.downX - this.touchX)) > 5) {
                    if (this.touchX > this.getWidth() / 2)
                        this.open = true;
                    else
                        this.open = false;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                Log.d("rd9511", "ACTION_UP");
                isTouching = false;
                this.touchX = event.getX();
                this.touchY = event.getY();
                // A lift within 5 px of the press counts as a tap and toggles the state; a drag
                // keeps the state set during ACTION_MOVE. A move of exactly 5 px changes neither.
                if (((this.touchX > this.downX) ? (this.touchX - this.downX) : (this.downX - this.touchX)) < 5) {
                    this.open = !open;
                }
                invalidate();
                // The listener is called on every lift, even when the state did not change.
                if (mOnSwithButonChangedListener != null) {
                    mOnSwithButonChangedListener.onCheckedChanged(isOpen());
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends like a lift: the knob is redrawn and the state reported.
                isTouching = false;
                invalidate();
                if (mOnSwithButonChangedListener != null) {
                    mOnSwithButonChangedListener.onCheckedChanged(isOpen());
                }
                break;
        }
        return true;
    }

    /**
     * Unlike touch, this does not notify the listener.
     */
    public void setOpen(boolean open) {
        this.open = open;
        invalidate();
    }

    /**
     * A null listener is allowed because both touch paths check for it.
     */
    public void setmOnSwithButonChangedListener(OnSwithButonChangedListener mOnSwithButonChangedListener) {
        this.mOnSwithButonChangedListener = mOnSwithButonChangedListener;
    }

    public interface OnSwithButonChangedListener {
        void onCheckedChanged(boolean checked);
    }

}
