/*
 * Draws a half-circle step gauge: a fan of short tick lines across the upper half, tinted with a
 * gradient up to the current progress and faded beyond it, plus a thick outer half-ring whose
 * second stroke sweeps the same fraction of 180 degrees. The constructors build the paints and
 * read colors and border width from XML attributes. onMeasure fixes the square size, tick radii
 * and center, and onSizeChanged builds the gradients for the final size. onDraw then renders ticks
 * and arcs from mCurrentStep over mMaxStep. Set the maximum with setStepMax before pushing values
 * with setCurrentStep, because only the latter requests a redraw.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class CircleProgressView extends View {
    private static final String TAG = CircleProgressView.class.getSimpleName();
    /**
     * Tick-line paint: initPaint gives it round caps and a 3 px stroke, and initRect gives it a
     * green-to-red shader. drawCircle then switches it tick by tick between foreGradient and the
     * plain background color.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 背景圆画笔宽度
    private int strokeWidth = 3;
    // 刻度线长度
    private int lineLength = 40;
    // 每段刻度线与圆心的夹角
    private static final int perAngle = 6;
    // 刻度线最大长度
    private int maxLineLength = 0;
    // 文字中心与小圆中心水平或垂直方向的间距
    private int txtMargin = 10;
    // 左边文字内容
    private String leftText = "";
    // 右边文字内容
    private String rightText = "";
    // 文字大小
    private int textSize = 25;
    // 背景色
    private int colorBackground = Color.parseColor("#0FD4DEFA");
    // 进度条颜色
    private int colorProgress = Color.parseColor("#18C8C7");
    //文字颜色
    private int colorText = Color.parseColor("#999999");
    // 扫过的角度
    public float sweepAngle = 180.0f;
    // 一半的角度
    public float halfAngle = 90.0f;
    // 内圆半径
    private int innerRadius;
    // 外圆半径
    private int outRadius;
    // 中心坐标
    private int centerX;
    /**
     * Both center coordinates come from the measured width in onMeasure, so the tick fan's
     * baseline sits at mid-width; e.g. width 400 gives (200, 200).
     */
    private int centerY;
    // 开始绘画的角度
    private int startAngle = 0;

    /**
     * Diagonal gradient across the whole view, shared by the filled ticks and the progress arc; it
     * stays null until the first onSizeChanged.
     */
    public LinearGradient foreGradient;

    /**
     * End colors of foreGradient, from the foreStartColor and foreEndColor attributes, red and
     * blue when unset.
     */
    private int foreStartColor;
    private int foreEndColcor;
    /**
     * Every constructor runs the same steps in the same order; initAttrs has to finish before
     * initVariable, which copies the attribute colors and border width into the arc paints.
     */
    public CircleProgressView(Context context) {
        super(context);
        initPaint(context, null);
        initAttrs(context, null);
        initVariable();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context, AttributeSet attrs) {
        paint.setStrokeCap(Paint.Cap.ROUND);    // 结束线帽
        // 设置文字大小
        paint.setTextSize(textSize);
        // 进圈宽度
        paint.setStrokeWidth(strokeWidth);
        // 文字居中
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Serves three roles: the arc start (180° is the left side, since canvas angles run clockwise
     * from 3 o'clock), the background arc's sweep, and the scale that maps progress onto 0 to 180
     * degrees.
     */
    private static float START_ANGLE = 180f;//画笔开始位置
    private int mOuterColor = Color.GRAY;
    private int mInterColor = Color.BLUE;
    /**
     * Stroke width of both arcs, in pixels once getDimension converts the attribute; drawOut pulls
     * the arc radius in by half of it so the stroke stays inside the view.
     */
    private int mBorderWidth = 14;
    private Paint mOuterPaint;
    private Paint mInnerPaint;
    private RectF mRectF;

    /**
     * 初始化自定义属性配置
     *
     * @param context
     * @param attrs
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes missing from XML, or a null attrs from the one-argument constructor, fall
        // back to the defaults passed as second arguments.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        //获取自定义属性和默认值
        mOuterColor = typedArray.getColor(R.styleable.CircleProgressView_outerColor, mOuterColor);
        mInterColor = typedArray.getColor(R.styleable.CircleProgressView_innerColor, mInterColor);
        // The dimension is truncated to whole pixels, e.g. 14.7 px becomes 14.
        mBorderWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_borderWidth, mBorderWidth);
        foreStartColor = typedArray.getColor(R.styleable.CircleProgressView_foreStartColor, Color.RED);
        foreEndColcor = typedArray.getColor(R.styleable.CircleProgressView_foreEndColor, Color.BLUE);

        typedArray.recycle();
    }

    private void initVariable() {

        //初始化外圆画笔相关
        mOuterPaint = new Paint();
        // Both arc paints share width, stroke style and round caps, so the progress arc lies
        // exactly on top of the background ring.
        mOuterPaint.setAntiAlias(true);
        mOuterPaint.setColor(mOuterColor);
        mOuterPaint.setStrokeWidth(mBorderWidth);
        mOuterPaint.setStyle(Paint.Style.STROKE);
        mOuterPaint.setStrokeCap(Paint.Cap.ROUND);

        //初始化内圆画笔相关
        mInnerPaint = new Paint();
        // Its plain color only shows when useGradient is false; otherwise onSizeChanged gives it
        // foreGradient, and the shader takes precedence over the color.
        mInnerPaint.setAntiAlias(true);
        mInnerPaint.setColor(mInterColor);
        mInnerPaint.setStrokeWidth(mBorderWidth);
        mInnerPaint.setStyle(Paint.Style.STROKE);
        mInnerPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * 设置进度的最大值
     *
     * @param maxSleepStep 最大进度
     */
    public synchronized void setStepMax(int maxSleepStep) {
        // No redraw here; the new maximum shows on the next setCurrentStep or any other
        // invalidate.
        mMaxStep = maxSleepStep;
    }

    /**
     * 更新进度值
     *
     * @param currentSleepStep 当前进度
     */
    public synchronized void setCurrentStep(int currentSleepStep) {
        // The raw value is stored; onDraw divides it by mMaxStep, so e.g. 2500 of 10000 maps to 45
        // degrees.
        mCurrentStep = currentSleepStep;
        invalidate();
    }

    /**
     * 绘制圆弧
     *
     * @param startAngle 开始位置
     * @param endAngle   当前进度
     * @param canvas
     * @param mPaint
     */
    private void drawCircle(float startAngle, float endAngle, Canvas canvas, Paint mPaint) {
        int startPaintRadius;
        int endPaintRadius;
        int startX1, startY1, endX1, endY1, startX2, startY2, endX2, endY2, startX3, startY3, endX3, endY3;
        float i;
        // With startAngle 0 and sweepAngle 180 the loop visits 0, 6, …, 180, which is 31 ticks
        // from the left end of the half-circle over the top to the right end.
        for (i = startAngle; i <= sweepAngle - startAngle; i += perAngle) {
            startPaintRadius = innerRadius;
            endPaintRadius = outRadius;
            Log.i(TAG, "currentAngle: " + i + " startPaintRadius: " + startPaintRadius + " endPaintRadius: " + endPaintRadius + " i: " + i);
            float absAngle = 0;
            // Folds angles outside 0 to 180 back into that range; with the default startAngle,
            // only i = 0 takes the first branch.
            if (i <= 0) {
                absAngle = Math.abs(i);
            } else if (i > sweepAngle) {
                absAngle = i - sweepAngle;
            } else {
                absAngle = i;
            }

            if (i == endAngle) {
                startPaintRadius = innerRadius;
                endPaintRadius = outRadius;
            }
            // subY is r·sin(angle), and subX is recovered as the non-negative root of r² − subY²,
            // i.e. |r·cos(angle)|, so the sign must be chosen by quadrant below. Example: i = 30
            // with inner r 160 gives subY 80 and subX 138; outer r 171 gives 85 and 148, all
            // truncated to ints.
            int subY = (int) (Math.sin((Math.abs(absAngle) / sweepAngle) * Math.PI) * startPaintRadius);
            int subX = (int) Math.sqrt(Math.pow(startPaintRadius, 2) - Math.pow(subY, 2));
            int subY1 = (int) (Math.sin((Math.abs(absAngle) / sweepAngle) * Math.PI) * endPaintRadius);
            int subX1 = (int) Math.sqrt(Math.pow(endPaintRadius, 2) - Math.pow(subY1, 2));
            // Three mirrored candidates: set 1 is upper right, set 2 lower right and set 3 upper
            // left, since Y grows downward on a canvas.
            startX1 = centerX + subX;
            endX1 = centerX + subX1;
            startY1 = centerY - subY;
            endY1 = centerY - subY1;

            startX2 = centerX + subX;
            endX2 = centerX + subX1;
            startY2 = centerY + subY;
            endY2 = centerY + subY1;

            startX3 = centerX - subX;
            endX3 = centerX - subX1;
            startY3 = centerY - subY;
            endY3 = centerY - subY1;

            int startX, startY, endX, endY;
            // Angles under 90 use the upper left and the rest the upper right, so i = 30 with
            // center (200, 200) draws from (62, 120) to (52, 115). Negative or over-180 angles map
            // to the lower half, which the default startAngle never reaches.
            if (i < 0) {
                startX = startX3;
                endX = endX3;
                startY = startY2;
                endY = endY2;
                Log.i(TAG, "startX3 " + startX + " endX3: " + endX + " startY3: " + startY + "endY3: " + endY);
            } else if (i > sweepAngle) {
                startX = startX2;
                endX = endX2;
                startY = startY2;
                endY = endY2;
                Log.i(TAG, "startX2 " + startX + " endX2: " + endX + " startY2: " + startY + "endY2: " + endY);
            } else if (i < halfAngle) {
                startX = startX3;
                endX = endX3;
                startY = startY3;
                endY = endY3;
                Log.i(TAG, "startX4 " + startX + " endX4: " + endX + " startY4: " + startY + "endY4: " + endY);
            } else {
                startX = startX1;
                endX = endX1;
                startY = startY1;
                endY = endY1;
                Log.i(TAG, "startX1 " + startX + " endX1: " + endX + " startY1: " + startY + "endY1: " + endY);
            }

            // 画线
            if (i <= endAngle) {

                // Ticks up to endAngle get the gradient, and later ticks clear the shader and take
                // the faint background color; endAngle 45 fills ticks 0 through 42, eight of them.
                // With both steps at 0, endAngle is NaN, so every comparison fails and all ticks
                // are background.
                mPaint.setShader(foreGradient);
            } else {
                mPaint.setShader(null);
                mPaint.setColor(colorBackground);
            }

            canvas.drawLine(startX, startY, endX, endY, mPaint);
        }
    }

    /**
     * A maximum of 0 means no maximum yet; drawOut skips its progress arc in that state.
     */
    private int mMaxStep = 0;
    private int mCurrentStep = 0;
    private boolean useGradient = true;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Computed in float so integer steps are not truncated, e.g. 2500 / 10000 × 180 = 45.0;
        // drawOut repeats the same mapping.
        float endAngle = (float) mCurrentStep / (float) mMaxStep * START_ANGLE;

        Log.i(TAG, "mCurrentStep" + mCurrentStep + "mMaxStep" + mMaxStep + "endAngle" + endAngle);
        drawCircle(startAngle, endAngle, canvas, paint);
        drawOut(canvas);

    }

    private void drawOut(Canvas canvas) {
        // Uses the width for both axes, so the arc box is a square centered at (w/2, w/2) whatever
        // the height; e.g. width 400 and border 14 give radius 193, outside the ticks' outer
        // radius of 171.
        int center = getWidth() / 2;
        int radius = getWidth() / 2 - mBorderWidth / 2;//减去线宽的一半，使圆弧描边不超出视图
        RectF rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        canvas.drawArc(rectF, START_ANGLE, START_ANGLE, false, mOuterPaint);
        // The background half-ring is always drawn; the progress arc is skipped while no maximum
        // is set, because the ratio below would be NaN or infinite.
        if (mMaxStep == 0) {
            return;
        }
        float sweepAngle = (float) mCurrentStep / (float) mMaxStep * START_ANGLE;

        canvas.drawArc(rectF, START_ANGLE, sweepAngle, false, mInnerPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Forces a square of the smaller side, e.g. 400×600 becomes 400×400.
        setMeasuredDimension(mWidth > mHeight ? mHeight : mWidth, mWidth > mHeight ? mHeight : mWidth);

        // 内圈半径、外圈半径和中心坐标
        innerRadius = (getMeasuredWidth() - lineLength * 2) / 2;
        // The inner radius leaves lineLength on each side: width 400 gives (400 − 80) / 2 = 160,
        // and each tick's outer end sits 11 px further out, at 171.
        outRadius = innerRadius + 11;
        Log.i(TAG, "内圈半径:" + innerRadius + ",外圈半径:" + outRadius);
        // 中心坐标
        centerX = maxLineLength + getMeasuredWidth() / 2;
        centerY = maxLineLength + getMeasuredWidth() / 2;
        Log.i(TAG, "中心坐标:(x=" + centerX + ",y=" + centerY + ")");

        // 高度为wrap_content时按外圈半径计算高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // For an AT_MOST height the view keeps only the upper half: with startAngle 0 the sine
        // term is 0, so height is just outRadius + maxLineLength, e.g. 171 for width 400.
        if (heightMode == MeasureSpec.AT_MOST) {
            double heightScale = Math.sin((Math.abs(startAngle) / sweepAngle) * Math.PI);
            double radius = outRadius + maxLineLength;
            int height = (int) (heightScale * radius + radius);
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so both gradients span the current bounds.
        initRect(w, h);
        if (useGradient) {
            foreGradient = new LinearGradient(0, 0, w, h, foreStartColor, foreEndColcor, Shader.TileMode.CLAMP);
            mInnerPaint.setShader(foreGradient);
        } else {
            mInnerPaint.setColor(mInterColor);
        }
    }

    private void initRect(int width, int height) {
        mRectF = new RectF(0, 0, width, height); //矩形
        // Horizontal green-to-red shader across the view width, set on the tick paint.
        Shader mShader = new LinearGradient(0, 0, mRectF.right, 0,
                Color.GREEN, Color.RED, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
    }
}
