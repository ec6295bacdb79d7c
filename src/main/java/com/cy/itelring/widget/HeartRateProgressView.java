/*
 * Draws a fixed three-segment horizontal bar along the top of the view, one thick round-capped
 * stroke each in colours C51, C52 and C53. onMeasure stores the width and height that onDraw uses,
 * so drawing depends on a measure pass having set mWidth.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class HeartRateProgressView extends View {

  private Paint paint = new Paint();
  /**
   * Stroke width in pixels; it also sets the vertical centre at paintWidth / 2 = 15, so each
   * 30-pixel stroke spans y 0 to 30.
   */
  private int paintWidth = 30;//画笔的宽度

  private int mWidth, mHeight;
  public HeartRateProgressView(Context context) {
    this(context, null);
  }

  public HeartRateProgressView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    paint.setColor(getResources().getColor(R.color.C51));
    // At width 800 the segments run 30–200, 240–530 and 600–770, and the round caps add 15 pixels
    // past each end.
    canvas.drawLine(paintWidth, paintWidth / 2, mWidth / 4, paintWidth / 2, paint);

    paint.setColor(getResources().getColor(R.color.C52));
    canvas.drawLine(mWidth / 4 + paintWidth + 10, paintWidth / 2, mWidth - (mWidth / 4 + paintWidth) - 10, paintWidth / 2, paint);

    paint.setColor(getResources().getColor(R.color.C53));
    canvas.drawLine(mWidth - mWidth / 4, paintWidth / 2, mWidth - paintWidth, paintWidth / 2, paint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthValue = MeasureSpec.getSize(widthMeasureSpec);
    if (widthMode == MeasureSpec.EXACTLY) {
      mWidth = widthValue;
    } else {
      // Any mode other than EXACTLY, including AT_MOST, falls back to 800 × 50 pixels whatever
      // size is offered.
      mWidth = 800;
    }
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightValue = MeasureSpec.getSize(heightMeasureSpec);
    if (heightMode == MeasureSpec.EXACTLY) {
      mHeight = heightValue;
    } else {
      mHeight = 50;
    }
    setMeasuredDimension(mWidth, mHeight);
  }

  public HeartRateProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setStrokeWidth(paintWidth);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);//设置空心
    paint.setStrokeCap(Paint.Cap.ROUND);    // 定义线段断电形状为圆头
  }
}
