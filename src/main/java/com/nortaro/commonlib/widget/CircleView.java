/*
 * Draws a circular progress ring: a full base circle in roundColor and, once progress is above
 * zero, a clockwise arc from 12 o'clock whose color depends on the data type. Sizes and colors
 * come from CustomProgressBar attributes in the constructor. setProgress and setMaxProgress store
 * values and request a redraw, while setDataType only takes effect on the next draw. Each onDraw
 * resets the shader, color, style and stroke on its paints before use.
 */
package com.nortaro.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

/**
 * 自定义进度条图标
 */
public class CircleView extends View {

    //圆环颜色
    private int roundColor;
    //圆环进度条颜色
    private int roundProgressColor;
    //中间进度百分比字符串的颜色
    private int textColor;
    //中间进度百分比字符串的字体大小
    private float textSize;
    //圆环的宽度
    private float roundWidth;
    //最大进度
    private int max;
    //当前进度
    private int progress;
    //是否显示中间的进度
    private boolean textShow;
    /**
     * mPaint draws both the base ring and the progress arc, switching color or shader between
     * them; mBackgroundPaint redraws the ring under the arc.
     */
    private Paint mPaint = new Paint();
    private Paint mBackgroundPaint = new Paint();
    public static final int STROKE = 0;
    public static final int FILL = 1;

    /**
     * Values for setDataType; any other value, including the default 0, draws progress in
     * roundProgressColor.
     */
    public static final int DATATYPE_STEP = 1;
    public static final int DATATYPE_DISTANCE = 2;
    public static final int DATATYPE_CALORIES = 3;
    public static final int DATATYPE_RECOVER = 4;
    public static final int DATATYPE_SCORE = 5;
    //数据类型
    private int dataType;

    /**
     * The only constructor, so instances need an attribute set; unset attributes default to max
     * 100, a red ring and a blue progress color.
     */
    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        max = mTypedArray.getInteger(R.styleable.CustomProgressBar_max, 100);
        roundColor = mTypedArray.getColor(R.styleable.CustomProgressBar_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.CustomProgressBar_progressColor, Color.BLUE);
        textColor = mTypedArray.getColor(R.styleable.CustomProgressBar_textColor, Color.GREEN);
        // Dimensions are resolved to pixels; the fallbacks 55 and 25 are raw pixel values.
        textSize = mTypedArray.getDimension(R.styleable.CustomProgressBar_textSize, 55);
        roundWidth = mTypedArray.getDimension(R.styleable.CustomProgressBar_roundWidth, 25);
        textShow = mTypedArray.getBoolean(R.styleable.CustomProgressBar_textShow, true);
        mTypedArray.recycle();

    }

    @Override
    @SuppressLint("ResourceType")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //设置图形
        int center = getWidth() / 2;
        // Pulls the radius in by half the stroke so the ring stays inside the view; e.g. width 300
        // and roundWidth 25 give center 150 and radius 137.5. Height is not consulted.
        float radius = (center - roundWidth / 2);

        mBackgroundPaint.setColor(roundColor);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(roundWidth);
        mBackgroundPaint.setAntiAlias(true); // 消除锯齿
        // Clears any gradient left on mPaint by an earlier score or recovery draw, which would
        // otherwise tint the base ring.
        mPaint.setShader(null);
        mPaint.setColor(roundColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(center, center, radius, mPaint);

        //中间的文字
        mPaint.setColor(textColor);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float left = center - radius;
        float top = left;
        float right = center + radius;
        float bottom = right;
        RectF ovl = new RectF(left, top, right, bottom);

        if (dataType == DATATYPE_STEP) {
            mPaint.setColor(Color.parseColor("#FFB900"));
        } else if (dataType == DATATYPE_DISTANCE) {
            mPaint.setColor(Color.parseColor("#99F508"));
        } else if (dataType == DATATYPE_CALORIES) {
            mPaint.setColor(Color.parseColor("#3CDDFD"));
        } else if (dataType == DATATYPE_SCORE || dataType == DATATYPE_RECOVER) {
            // Score and recovery use the C37 resource color at zero progress, otherwise a
            // two-color diagonal gradient across the measured bounds.
            if (progress == 0) {
                mPaint.setColor(getResources().getColor(R.color.C37));
            } else {
                int mColors[] = {Color.parseColor("#FC5E05"), Color.parseColor("#FFF100")};
                float mPositions[] = {0, 1};
                LinearGradient lg = new LinearGradient(0, 0, getMeasuredWidth(), getMeasuredHeight(), mColors, mPositions, Shader.TileMode.REPEAT);
                mPaint.setShader(lg);
            }
        } else {
            mPaint.setColor(roundProgressColor);
        }

        mPaint.setStrokeWidth(roundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        // At zero progress only the base ring is drawn.
        if (progress > 0) {
            canvas.drawCircle(center, center, radius, mBackgroundPaint);
            // The sweep uses integer math: 37 of 100 gives 360·37/100 = 133 degrees, and progress
            // above max is capped at a full 360. max must be above zero whenever progress is,
            // since the division is by max.
            canvas.drawArc(ovl, -90, 360 * Math.min(progress, max) / max, false, mPaint);
        }
    }

    /**
     * 设置进度的最大值
     *
     * @param max
     */
    public void setMaxProgress(int max) {
        // postInvalidate lets callers update from any thread.
        this.max = max;
        postInvalidate();
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Negative values throw. The value is kept as given and capped at max when drawn.
        if (progress < 0) {
            throw new IllegalArgumentException("进度progress不能小于0");
        }
        this.progress = progress;
        postInvalidate();

    }

    /**
     * 设置数据类型 计步、距离、卡路里、恢复时间
     *
     * @param dataType
     */
    public void setDataType(int dataType) {
        // No redraw is requested, so set the type before the progress or invalidate afterwards.
        this.dataType = dataType;
    }

}
