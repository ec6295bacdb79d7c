/*
 * Draws one night's sleep as a stepped chart of stage bands and lets the user scrub across it to
 * read the stage and clock time under the finger. Callers hand a SleepDataTb to setData, which
 * parses its detail string into a JSON array of one-key objects, stage code to minutes. onDraw
 * turns that array into horizontal bands and 4dp connector bitmaps and records each band's start x
 * in pointX. onTouchEvent then looks up the touched band in pointX through getTimeAndStatus and
 * reports it to the listener on release. The static transSleepData and transSleepDayData methods
 * merge several recorded sessions into the single record this view draws.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.MyApplication;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.room.table.SleepDayDataTb;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.luck.picture.lib.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom View. It needs setData before it draws anything or reacts to touch beyond consuming the
 * events.
 */
public class SleepDataViewNew2 extends View {


    /**
     * Stage codes used as the keys of the detail objects. Only codes 2 to 5 have a style in
     * typeStyleArr, so onDraw and the tooltip can only style those four.
     */
    public static final String SLEEPDATA_SLEEP_NONE = "0";//无状态
    public static final String SLEEPDATA_SLEEP_START = "1";//开始睡眠
    public static final String SLEEPDATA_SLEEP_DEEP = "2";//深睡眠
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";//浅睡眠
    public static final String SLEEPDATA_SLEEP_WAKEUP = "4";//醒着
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "5";//NREM纯
    /**
     * Record being drawn. Its start and end times are in seconds and its sleep time is in minutes,
     * as the conversions in onDraw and getTimeAndStatus show.
     */
    private SleepDataTb data;


    private DisplayMetrics dm;
    private Paint mPaint; //坐标画笔
    private Paint wakeUpPaint;
    private Paint lightPaint;
    private Paint deepPaint;
    private Paint movementPaint;


    /**
     * Left x of each drawn band, rebuilt on every onDraw and read by getTimeAndStatus. It holds
     * one more entry than the detail array, and that last entry is always mWidth.
     */
    private float[] pointX;

    /**
     * Parsed sleep detail. Each element is an object with one key, the stage code, whose int value
     * is that stage's length in minutes.
     */
    private JSONArray array;
    private JSONObject item;
    private Context mContext;

    private float radianX = 20;
    private float radianY = 10;

    private int mWidth;
    private int mHeight;
    private float rectHeight;
    private float startDrawDot;

    /**
     * Horizontal touch position in view pixels. getTimeAndStatus clamps it to the range 0..mWidth
     * before using it.
     */
    private float touchX;
    private boolean isTouching;

    private long duration;
    private long firstTime;


    /**
     * Colour and tooltip label for one sleep stage. The label string is also compared in onDraw to
     * choose the cursor colour.
     */
    public static class TypeStyle {
        public int color;//颜色
        public float height;
        public String tipStatus;

        public TypeStyle(int color, float height, String tipStatus) {
            this.color = color;
            this.height = height;
            this.tipStatus = tipStatus;
        }
    }

    /**
     * Keyed by stage code. Entries are only added in the constructor.
     */
    public HashMap<String, TypeStyle> typeStyleArr = new HashMap<>();

    public Path lightPath=new Path();
    public Path wakeUpPath=new Path();

    public Path deepPath=new Path();
    public Path movementPath=new Path();

    /**
     * Receives the stage label, the stage length in minutes and the stage start as epoch
     * milliseconds. This class always passes 1 as the first argument.
     */
    public interface OnTouchListener {
        void onTouch(int isTouch, String status, int duration, long start_duration);
    }
    private int lineLength;

    public float[] radii = new float[8];

    private OnTouchListener listener;

    public SleepDataViewNew2(Context context) {
        this(context, null);
    }

    public SleepDataViewNew2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. initView must run before anything that needs the display metrics
     * or the date format, and the styles and bitmaps are built once per view.
     */
    public SleepDataViewNew2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        lineLength= MeasureUtils.dp2px
                (20);
        // The colour chosen here is what mPaint takes for a band in onDraw. The deep, light, awake
        // and REM colours are repeated on the separate paints in onDraw, so a colour change has to
        // be made in both places.
        typeStyleArr.put(SLEEPDATA_SLEEP_DEEP, new TypeStyle(getResources().getColor(R.color.C_c35), 0.3f, getResources().getString(R.string.deep_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_LIGHT, new TypeStyle(getResources().getColor(R.color.C_c89), 0.5f, getResources().getString(R.string.light_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_WAKEUP, new TypeStyle(getResources().getColor(R.color.C_c90), 0.9f, getResources().getString(R.string.sober)));
        typeStyleArr.put(SLEEPDATA_SLEEP_MOVEMENT, new TypeStyle(getResources().getColor(R.color.C_c74), 0.9f, getResources().getString(R.string.eye_movement_sleep)));

        // Every connector bitmap is scaled to 4dp wide, which is why the band rectangles in onDraw
        // start 4dp right of lastX. Most are 60dp tall. The deep-to-awake one is 77dp because it
        // spans from the awake row at 0dp down to the bottom of the deep row at 77dp.
        lightStartBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_light_start), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightSDeepEBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_light_e_deep_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        deepEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_deep_e_wakeup_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 77), true);
        wakeupELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_wakeup_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        deepELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_deep_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        deepERbmSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_deep_e_rbm_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        rbmELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_rbm_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_light_e_wakeup_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightERemSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_light_e_rem_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        remEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_rem_e_wake_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastDeepBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_last_deep), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastLightBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_last_light), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastRemBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_last_rem), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastAwakeBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_last_awake), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);

        cursorBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sleep_cursor), DensityUtil.dip2px(mContext, 1), DensityUtil.dip2px(mContext, 103), true);

    }

    /**
     * Scratch state for the segment currently being drawn. onDraw overwrites these fields on each
     * pass of its loop.
     */
    public String type = "";
    public int min = 0;

    public String nextType;
    public int nextMin = 0;

    public String preType;
    public int preMin = 0;

    public float currentWidth;
    public float allCurrentWidth;

    //当前绘制点x坐标
    public float lastX = 0;
    //当前绘制点Y坐标
    public float lastY = 0;


    private Bitmap lightStartBitmap;
    private Bitmap lightSDeepEBitmap;
    private Bitmap deepEWakeupSBitmap;
    private Bitmap wakeupELightSBitmap;
    private Bitmap deepELightSBitmap;
    private Bitmap deepERbmSBitmap;
    private Bitmap rbmELightSBitmap;
    private Bitmap lightEWakeupSBitmap;
    private Bitmap lightERemSBitmap;
    private Bitmap remEWakeupSBitmap;

    private Bitmap lastDeepBitmap;
    private Bitmap lastLightBitmap;
    private Bitmap lastRemBitmap;
    private Bitmap lastAwakeBitmap;
    private Bitmap cursorBitmap;

    /**
     * Formats both the axis labels and the tooltip time. The day/month order is fixed once in
     * initView.
     */
    private SimpleDateFormat sdf;
    public TypeStyle mTypeStyle;

    /**
     * Reads the display metrics used by dip2px. If the WindowManager call throws, dm keeps its
     * default values instead of crashing construction.
     */
    private void initView() {
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        try {
            wm.getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPaint = new Paint();
        wakeUpPaint = new Paint();
        lightPaint = new Paint();
        deepPaint = new Paint();
        movementPaint = new Paint();
        // A DateUtils format of 0 gives month first, for example 03/07 22:15. Any other value
        // gives day first, 07/03 22:15.
        sdf = new SimpleDateFormat(DateUtils.getDateFormat() == 0 ? "MM/dd HH:mm" : "dd/MM HH:mm");
    }


    /**
     * Rounds to the nearest pixel. With density 2.75, 10dp gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    private int dip2px(float dpValue) {
        final float scale = dm.density;
        return (int) (dpValue * scale + 0.5f);
    }

    private String tip;
    /**
     * Result of the last successful hit test. It is kept between gestures and sent to the listener
     * on ACTION_UP, even if the latest touch matched no band.
     */
    private int duration_status;
    private long start_duration_status;
    private long end_duration_status;

    /**
     * Converts touchX into a clock time by linear interpolation over the whole width. It then
     * finds the band under the finger in pointX and stores that band's label, its length in
     * minutes and its start time for onDraw and the listener.
     */
    private void getTimeAndStatus() {
        // Clamping keeps a drag past either edge from producing a time before the start or after
        // the end.
        if (touchX < 0) {
            touchX = 0;
        } else if (touchX > mWidth) {
            touchX = mWidth;
        }

        if (data != null) {
            // sleepTime in minutes, scaled by touchX/mWidth and turned into milliseconds. With 480
            // min, mWidth 1000 and touchX 250 this gives 120 min, which is 7,200,000 ms after the
            // start time.
            long longtime = (long) (data.getSleepTime() * 1.0f / mWidth * touchX * 60 * 1000) + data.getStartTime() * 1000L;
            tip_time = sdf.format(new Date(longtime));
        }

        if (pointX == null || pointX.length == 0) {
            return;
        }


        // Tests the point 7px left of the finger, so a band is picked once that point reaches the
        // band's start. Because pointX ends with mWidth, the last band still has an upper bound.
        for (int index = 0; index < pointX.length - 1; index++) {
            if (pointX[index] <= touchX - 7 && pointX[index + 1] > touchX - 7) {
                try {
                    tip_status = typeStyleArr.get(array.getJSONObject(index).keys().next().toString()).tipStatus;
                    duration_status = array.getJSONObject(index).getInt(array.getJSONObject(index).keys().next());

                    long longStartTime = 0;
                    // The band's start is the sum of the minutes of all earlier bands. For entries
                    // 53, 13, 61, index 2 starts 66 minutes after the record's start.
                    for (int i = 0; i < index; i++) {
                        longStartTime += array.getJSONObject(i).getInt(array.getJSONObject(i).keys().next());
                    }
                    start_duration_status = longStartTime * 60 * 1000 + data.getStartTime() * 1000;
                    return;

                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

    }

    private String tip_time;
    private String tip_status;

    /**
     * Merges consecutive sessions into one record. Details are concatenated with the gap between
     * sessions passed to JsonUtils.joinJSONArray, totals are summed, and sleepTime spans the first
     * start to the last end. After the loop the awakening duration is recomputed as elapsed
     * minutes minus deep, light and movement minutes. Any exception, including an empty list,
     * returns null.
     */
    public static synchronized SleepDataTb transSleepData
            (List<SleepDataTb> list) {
        try {

        // Appends a zero-minute awake entry to every session and writes it back into the caller's
        // objects. A second call on the same list appends a second one. onDraw relies on this
        // trailing entry, so the real last stage sits at index length-2.
        for (SleepDataTb data : list) {
            JSONArray array = new JSONArray(data.getSleepDetail());

            JSONObject object = new JSONObject();
            try {
                object.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                array.put(object);
            } catch (JSONException e) {
            }
            data.setSleepDetail(array.toString());
        }

        SleepDataTb sleepDataTb = new SleepDataTb();
        // With two or more sessions the count is one fewer than the sessions. With one session it
        // is 1.
        if (list.size()>1){
            sleepDataTb.setRevivetimes(list.size()-1);
        }else {
            sleepDataTb.setRevivetimes(list.size());
        }
        sleepDataTb.setStartTime(list.get(0).getStartTime());
        JSONArray array = new JSONArray(list.get(0).getSleepDetail());
        int breakTime = 0;

        for (int i = 0; i < list.size(); i++) {
            SleepDataTb data = list.get(i);
            if (i == 0) {
                sleepDataTb.setSleepDetail(data.getSleepDetail());
            } else {
                // Start and end times are in seconds, so the integer division gives whole minutes.
                // A gap of 2280 s becomes 38 minutes.
                long duration = data.getStartTime() - sleepDataTb.getEndTime();
                breakTime = (int) (duration / 60);
                // array holds the detail merged so far and is rebuilt from it at the end of each
                // pass, so each session is joined onto the running result.
                sleepDataTb.setSleepDetail(JsonUtils.joinJSONArray(breakTime, array, new JSONArray(data.getSleepDetail())));
                sleepDataTb.setAwakeningDuration(sleepDataTb.getAwakeningDuration() + breakTime);
            }
            sleepDataTb.setDevMac(data.getDevMac());
            sleepDataTb.setDeepTime(sleepDataTb.getDeepTime() + data.getDeepTime());
            sleepDataTb.setLightTime(sleepDataTb.getLightTime() + data.getLightTime());
            sleepDataTb.setMovementTimes(sleepDataTb.getMovementTimes() + data.getMovementTimes());
            sleepDataTb.setSleepDay(data.getSleepDay());

            sleepDataTb.setEndTime(data.getEndTime());
            // Measured from the first session's start, so gaps between sessions count as sleep
            // time. With a first start of 1623078360 and a last end of 1623109380 the span is
            // 31020 s, which is 517 min.
            sleepDataTb.setSleepTime((int) ((data.getEndTime() - sleepDataTb.getStartTime()) / 60));
            array = new JSONArray(sleepDataTb.getSleepDetail());
        }
        //最后唤醒时间置为已休眠时间-Deep-Light-Movement
        sleepDataTb.setAwakeningDuration((int) ((sleepDataTb.getEndTime() / 60 - sleepDataTb.getStartTime() / 60) - (sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes())));
        return sleepDataTb;
        } catch (Exception e) { return null; }
    }

    /**
     * Same merge as transSleepData, but it builds the day table. It copies the device and user ids
     * from shared preferences, and it accumulates the gaps into wakeupTime rather than recomputing
     * an awakening duration.
     */
    public static synchronized SleepDayDataTb transSleepDayData(List<SleepDataTb> list) {
        try {

        for (SleepDataTb data : list) {
            JSONArray array = new JSONArray(data.getSleepDetail());

            JSONObject object = new JSONObject();
            try {
                object.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                array.put(object);
            } catch (JSONException e) {
            }
            data.setSleepDetail(array.toString());
        }

        SleepDayDataTb sleepDataTb = new SleepDayDataTb();
        if (list.size()>1){
            sleepDataTb.setRevivetimes(list.size()-1);
        }else {
            sleepDataTb.setRevivetimes(list.size());
        }
        sleepDataTb.setStartTime(list.get(0).getStartTime());
        JSONArray array = new JSONArray(list.get(0).getSleepDetail());
        int breakTime = 0;

        for (int i = 0; i < list.size(); i++) {
            SleepDataTb data = list.get(i);
            if (i == 0) {
                sleepDataTb.setSleepDetail(data.getSleepDetail());
            } else {
                long duration = data.getStartTime() - sleepDataTb.getEndTime();
                breakTime = (int) (duration / 60);
                sleepDataTb.setSleepDetail(JsonUtils.joinJSONArray(breakTime, array, new JSONArray(data.getSleepDetail())));
            }
            // breakTime is still 0 on the first session. After that, each pass adds the gap before
            // the current session.
            sleepDataTb.setWakeupTime(sleepDataTb.getWakeupTime()+breakTime);
            sleepDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
            sleepDataTb.setUserId(CEBlueSharedPreference.getUserId());
            sleepDataTb.setDevId(CEBlueSharedPreference.getDeviceId());
            sleepDataTb.setDeepTime(sleepDataTb.getDeepTime() + data.getDeepTime());
            sleepDataTb.setLightTime(sleepDataTb.getLightTime() + data.getLightTime());
            sleepDataTb.setMovementTimes(sleepDataTb.getMovementTimes() + data.getMovementTimes());
            sleepDataTb.setSleepDay(data.getSleepDay());

            sleepDataTb.setEndTime(data.getEndTime());
            sleepDataTb.setSleepTime((int) ((data.getEndTime() - sleepDataTb.getStartTime()) / 60));
            array = new JSONArray(sleepDataTb.getSleepDetail());
        }
        return sleepDataTb;
        } catch (Exception e) { return null; }
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Draws the bands left to right, keeping lastX as the running x. It then draws the start
        // and end time labels and, while a finger is down on a matched band, a coloured cursor
        // line with a stage-and-time tooltip.
        if (data == null) {
            return;
        }
        if (array == null) {
            return;
        }
        lightPaint.reset();
        wakeUpPaint.reset();
        deepPaint.reset();
        lightPath.reset();
        wakeUpPath.reset();
        deepPath.reset();
        movementPath.reset();

        try {
            // Allocated on every draw so its size always matches the current array. The trailing
            // mWidth sentinel is what lets the hit test close the last band.
            pointX = new float[array.length()+1];
            pointX[array.length()]=mWidth;

            lastX = 0;
            // lastY is a fixed 60px top margin, not dp. The rows hang below it: awake at 0 to 9dp,
            // REM at 17 to 26dp, light at 51 to 60dp and deep at 68 to 77dp.
            lastY = 60;
            for (int i = 0; i < array.length(); i++) {
                item = array.getJSONObject(i);
                type = "";
                min = 0;
                nextType = "";
                nextMin = 0;
                type = item.keys().next();
                min = item.getInt(type);
                // The final entry is never used as nextType. For the entry before it, nextType is
                // empty, so no transition connector is drawn there and the end-cap bitmaps are
                // drawn instead.
                if (i + 1 < array.length() - 1) {
                    nextType = array.getJSONObject(i + 1).keys().next();
                    nextMin = array.getJSONObject(i + 1).getInt(nextType);
                } else {
                    nextType = "";
                }
                if (i > 0) {
                    preType = array.getJSONObject(i - 1).keys().next();
                }

                mTypeStyle = typeStyleArr.get(type);
                // Bands share 97% of the width, which leaves room for connectors and end caps.
                // With sleepTime 480, a 60-minute band and mWidth 1000: 0.97 × 60 / 480 = 0.12125,
                // so currentWidth is 121.25px. sleepTime must be non-zero for finite widths.
                scaleX = 0.97f * min / data.getSleepTime();
                currentWidth = scaleX * mWidth;
                allCurrentWidth = allCurrentWidth + currentWidth;
                Logger.i("aaa", "type = " + type + "min=" + min + "currentWidth=" + currentWidth);
                // The trailing zero-minute awake entry only records its x, offset by the 4dp
                // connector, and ends the loop.
                if(i==array.length() - 1&&type.equals(SLEEPDATA_SLEEP_WAKEUP)){
                    pointX[i]=lastX + DensityUtil.dip2px(mContext, 4);

                    lastX = lastX + currentWidth;
                    break;
                }


                mPaint.setColor(mTypeStyle.color);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(2);

                // When the current segment has zero minutes this paint is transparent. Its alpha
                // also applies to the bitmaps drawn with it, so zero-length entries leave no
                // visible band or connector.
                wakeUpPaint.setColor(min==0?getResources().getColor(R.color.transparent):getResources().getColor(R.color.C_c90));
                wakeUpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                wakeUpPaint.setAntiAlias(true);
                wakeUpPaint.setStrokeWidth(1);


                lightPaint.setColor(getResources().getColor(R.color.C_c89));
                lightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                lightPaint.setAntiAlias(true);
                lightPaint.setStrokeWidth(1);

                deepPaint.setColor(getResources().getColor(R.color.C_c35));
                deepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                deepPaint.setAntiAlias(true);
                deepPaint.setStrokeWidth(1);


                movementPaint.setColor(getResources().getColor(R.color.C_c74));
                movementPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                movementPaint.setAntiAlias(true);
                movementPaint.setStrokeWidth(1);

                // Light band. The first segment gets a start-cap bitmap. The segment before the
                // trailing entry is widened by 3.5dp to meet its end cap. Zero-minute middle
                // segments draw nothing.
                if (SLEEPDATA_SLEEP_LIGHT.equals(type)) {
                    if (i == 0) {
                        canvas.drawBitmap(lightStartBitmap, lastX, lastY, lightPaint);
                        // The rectangle starts after the 4dp start bitmap so the two do not
                        // overlap.
                        canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 51), lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 60), lightPaint);
                    } else if (i == array.length() - 2) {
                        canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 3.8f), lastY + DensityUtil.dip2px(mContext, 51), lastX + currentWidth + DensityUtil.dip2px(mContext, 3.5f), lastY + DensityUtil.dip2px(mContext, 60), lightPaint);
                    } else {
                        if (min != 0)
                            canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 3.8f), lastY + DensityUtil.dip2px(mContext, 51), lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 60), lightPaint);
                    }
                    // Connectors are drawn at the band's right edge, lastX + currentWidth, and
                    // only when the next segment has minutes.
                    if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType)) {
                        if(nextMin!=0)
                         canvas.drawBitmap(lightEWakeupSBitmap, lastX + currentWidth, lastY, wakeUpPaint);
                    } else if (SLEEPDATA_SLEEP_MOVEMENT.equals(nextType)) {
                        if (nextMin != 0)
                        canvas.drawBitmap(lightERemSBitmap, lastX + currentWidth, lastY, wakeUpPaint);
                    }

                    //绘制最后一个点，例如2,1670收尾
                    if (i == array.length() - 2) {
                        canvas.drawBitmap(lastLightBitmap, lastX + currentWidth + DensityUtil.dip2px(mContext, 3.2f), lastY, lightPaint);
                    }
                } else if (SLEEPDATA_SLEEP_DEEP.equals(type)) {
                    // Deep band. Its connector always starts at the band's left edge and is drawn
                    // 17dp down, so the 60dp bitmap reaches the bottom of the deep row at 77dp.
                    canvas.drawBitmap(lightSDeepEBitmap, lastX, lastY + DensityUtil.dip2px(mContext, 17), deepPaint);

                    if (i == array.length() - 2) {
                        canvas.drawRect(lastX + currentWidth - DensityUtil.dip2px(mContext, 1), lastY + DensityUtil.dip2px(mContext, 68), lastX + currentWidth * 2, lastY + DensityUtil.dip2px(mContext, 77), deepPaint);
                    } else {
                        if (min != 0)
                            canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 68), lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 77), deepPaint);
                    }
                    // A following zero-minute awake entry is drawn like a return to light sleep,
                    // because no awake band will appear after it.
                    if (SLEEPDATA_SLEEP_LIGHT.equals(nextType)||(SLEEPDATA_SLEEP_WAKEUP.equals(nextType)&&nextMin==0)) {
                        canvas.drawBitmap(deepELightSBitmap, lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 17), wakeUpPaint);
                    } else if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType)) {
                        canvas.drawBitmap(deepEWakeupSBitmap, lastX + currentWidth, lastY, wakeUpPaint);
                    }
                    //绘制最后一个点，例如2,1670收尾
                    if (i == array.length() - 2) {
                        canvas.drawBitmap(lastDeepBitmap, lastX + currentWidth * 2, lastY + DensityUtil.dip2px(mContext, 34), deepPaint);
                    }
                } else if (SLEEPDATA_SLEEP_MOVEMENT.equals(type)) {
                    // After light sleep the light-to-REM connector has already been drawn by the
                    // light branch, so a second entry connector is skipped.
                    if (!SLEEPDATA_SLEEP_LIGHT.equals(preType))
                        canvas.drawBitmap(deepERbmSBitmap, lastX, lastY, movementPaint);

                    if (i == array.length() - 2) {
                        canvas.drawRect(lastX + currentWidth - DensityUtil.dip2px(mContext, 0.5f), lastY + DensityUtil.dip2px(mContext, 17), lastX + currentWidth * 2 - DensityUtil.dip2px(mContext, 0.1f), lastY + DensityUtil.dip2px(mContext, 26), movementPaint);
                    } else {
                        canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 17), lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 26), movementPaint);
                    }

                    if (SLEEPDATA_SLEEP_LIGHT.equals(nextType)) {
                        canvas.drawBitmap(rbmELightSBitmap, lastX + currentWidth, lastY, deepPaint);
                    } else if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType)) {
                        if (nextMin != 0)
                        canvas.drawBitmap(remEWakeupSBitmap, lastX + currentWidth, lastY, deepPaint);
                        else
                            canvas.drawBitmap(rbmELightSBitmap, lastX + currentWidth, lastY, deepPaint);
                    }
                    //绘制最后一个点，例如2,1670收尾
                    if (i == array.length() - 2) {
                        canvas.drawBitmap(lastRemBitmap, lastX + currentWidth * 2, lastY, movementPaint);
                    }
                } else {

                    // Handles awake and any other code. The last real segment is trimmed 4dp on
                    // the right so the awake end cap fits inside the band.
                    if (i == array.length() - 2) {
                        canvas.drawRect(lastX +DensityUtil.dip2px(mContext,4), lastY , lastX+currentWidth-DensityUtil.dip2px(mContext,4),lastY+ DensityUtil.dip2px(mContext, 9), wakeUpPaint);
                    }
                        else if (min != 0)
                            canvas.drawRect(lastX +DensityUtil.dip2px(mContext,4), lastY, lastX+currentWidth, lastY+ DensityUtil.dip2px(mContext, 9), wakeUpPaint);


                    if (SLEEPDATA_SLEEP_LIGHT.equals(nextType)) {
                        canvas.drawBitmap(wakeupELightSBitmap, lastX + currentWidth, lastY, wakeUpPaint);
                    }

                    //绘制最后一个点，例如2,1670收尾
                    if (i == array.length() - 2) {
                        canvas.drawBitmap(lastAwakeBitmap,lastX+currentWidth-DensityUtil.dip2px(mContext,4), lastY, wakeUpPaint);
                    }
                }


                // The start x is recorded only after drawing. The trailing-entry path above
                // records its own value and leaves this step out.
                pointX[i]=lastX;
                lastX = lastX + currentWidth;
            }


            //绘制底部时间轴文字
            mPaint.setColor(getResources().getColor(R.color.C_c49));
            mPaint.setTextSize(dip2px(10));
            mPaint.setStrokeWidth(10);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Epoch seconds are multiplied by 1000 for Date. The start label is left-aligned at
            // x=5 and the end label right-aligned at mWidth, both with their baseline 2px above
            // the bottom.
            canvas.drawText(sdf.format(new Date(data.getStartTime() * 1000)), 5, mHeight - 2, mPaint);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(sdf.format(new Date(data.getEndTime() * 1000)), mWidth, mHeight - 2, mPaint);

            // tip_status stays unset until the touch point has been matched to a segment
            if (isTouching && tip_status != null) {
                mPaint.reset();
                // Chooses the cursor colour by comparing the stored label with the localised stage
                // names. A label that matches none keeps the reset paint's colour.
                if (tip_status.equals(WordUtil.getString(R.string.sober)))
                    mPaint.setColor(getResources().getColor(R.color.C_c90));
                else if (tip_status.equals(WordUtil.getString(R.string.light_sleep)))
                    mPaint.setColor(getResources().getColor(R.color.C_c89));
                else if (tip_status.equals(WordUtil.getString(R.string.deep_sleep)))
                    mPaint.setColor(getResources().getColor(R.color.C_c35));
                else if (tip_status.equals(WordUtil.getString(R.string.eye_movement_sleep)))
                    mPaint.setColor(getResources().getColor(R.color.C_c74));

                mPaint.setStrokeWidth(2);
                // The cursor runs from 10% to 93% of the view height.
                canvas.drawLine(touchX, (float) (mHeight * 0.1), touchX, (float) (mHeight * 0.93), mPaint);

                mPaint.setTextSize(dip2px(10));
                mPaint.setTextAlign(Paint.Align.CENTER);
                tip = tip_status + "," + tip_time;

                Rect rect = new Rect();
                mPaint.getTextBounds(tip, 0, tip.length(), rect);
                // Keeps the tooltip inside the view. With a text width of 120 and touchX 30, the
                // text is centred at 60, so its left edge sits at 0. The same happens mirrored at
                // the right edge.
                if (touchX < rect.width() / 2) {
                    canvas.drawText(tip, rect.width() / 2, (float) (mHeight * 0.1 - 10), mPaint);
                } else if (touchX > mWidth - rect.width() / 2) {
                    canvas.drawText(tip, mWidth - rect.width() / 2, (float) (mHeight * 0.1 - 10), mPaint);
                } else {
                    canvas.drawText(tip, touchX, (float) (mHeight * 0.1 - 10), mPaint);
                }

            }
        } catch (JSONException e) {

        }

    }

    public float scaleX;

    public RectF rectF;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Uses the exact width when it is given and otherwise the screen width minus 50px. Height
        // always comes from the spec size, whatever its mode.
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = SystemUtils.getScreenWidth(MyApplication.getInstance()) - 50;
        }
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        mHeight = heightSize;
        rectHeight = (float) 1 * mHeight * 0.1f / 2;
        startDrawDot = mHeight / 2;
        setMeasuredDimension(mWidth, mHeight);


    }

    /**
     * Always returns true, so this view keeps getting the rest of the gesture. Without data it
     * consumes touches and does nothing else.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return true;
        }
        if (array == null) {
            return true;
        }

        // Only down, move and up are handled. Other actions leave isTouching as it was.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops the parent and grandparent from taking over the gesture, so horizontal
                    // scrubbing is not stolen by a scrolling container.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (getParent().getParent() != null) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                touchX = event.getX();
                getTimeAndStatus();
                isTouching = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                touchX = event.getX();
                // Outside the open range (0, mWidth) the cursor is hidden. The status is still
                // updated from the clamped position.
                if (touchX < mWidth && touchX > 0) {

                } else {
                    isTouching = false;
                }
                getTimeAndStatus();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                if (listener != null) {
                    // Reports the last matched band. tip_status is null if no touch has ever
                    // matched a band.
                    listener.onTouch(1, tip_status, duration_status, start_duration_status);
                }
                invalidate();
                break;
        }


        return true;
    }


    /**
     * Replaces the record and re-parses its detail. If the detail string is malformed, array keeps
     * its previous contents while data points to the new record.
     */
    public void setData(SleepDataTb data) {
        this.data = data;
        try {
            if (data != null) {
                String sleepDetail = data.getSleepDetail();

                array = new JSONArray(sleepDetail);
            } else {
                array = null;
            }

        } catch (JSONException e) {

        }
        invalidate();
    }


    /**
     * Parses the detail the same way as the single-argument overload and redraws.
     */
    public void setData(SleepDataTb data, boolean isClean) {
        this.data = data;
        try {
            if (data != null) {
                array = new JSONArray(this.data.getSleepDetail());

            } else {
                array = null;
            }

        } catch (JSONException e) {

        }
        invalidate();
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }


    /**
     * Builds two sample sessions, merges them and shows the result. The gap between sessions is
     * 1623082680 - 1623080400 = 2280 s, which is 38 min. The merged sleepTime is 517 min.
     * Awakening comes out as 517 - (176 deep + 303 light) = 38.
     */
    public SleepDataTb setTestData() {
        List<SleepDataTb> list = new ArrayList<>();


        SleepDataTb testData1 = new SleepDataTb();
        testData1.setSleepDay(1623080400L);
        testData1.setUserId("-2");
        testData1.setStartTime(1623078360L);
        testData1.setEndTime(1623080400L);
        testData1.setSleepTime(34);
        testData1.setDeepTime(0);
        testData1.setLightTime(34);
        testData1.setSleepDetail("[{\"3\":34}]");
        testData1.setUploadTime(0);
        list.add(testData1);

        SleepDataTb testData2 = new SleepDataTb();
        testData2.setSleepDay(1623109380L);
        testData2.setUserId("-2");
        testData2.setStartTime(1623082680L);
        testData2.setEndTime(1623109380L);
        testData2.setSleepTime(445);
        testData2.setDeepTime(176);
        testData2.setLightTime(269);
        testData2.setSleepDetail("[{\"3\":53},{\"2\":13},{\"3\":61},{\"2\":11},{\"3\":11},{\"2\":24},{\"3\":55},{\"2\":15},{\"3\":15},{\"2\":10},{\"3\":52},{\"2\":19},{\"3\":22},{\"2\":84}]");
        testData2.setUploadTime(0);
        list.add(testData2);
        // The list always holds two sessions here. A null merge result leaves the current data
        // unchanged and returns null.
        if (list.size()>0){
            SleepDataTb sleepDataTb=transSleepData(list);
            if (sleepDataTb!=null) {
                setData(sleepDataTb);
            }
            return sleepDataTb;
        }else {
            setData(null);
            return null;
        }

    }
}
