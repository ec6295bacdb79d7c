/*
 * Draws one night's sleep as a stepped timeline and lets the user drag a cursor across it to read
 * the stage and time under the finger. setData parses the record's sleepDetail, a JSON array of
 * single-key objects that map a stage code to minutes, and invalidates the view. onDraw walks that
 * array from left to right, gives each stage a bar on its own row with 4dp connector bitmaps
 * between rows, and records each segment's left edge in pointX. onTouchEvent stores the finger x,
 * and getTimeAndStatus turns it into a time and, through pointX, into the stage, length and start
 * of the segment under it, so it relies on a completed draw. The static transSleepData and
 * transSleepDayData merge several recorded segments into one record.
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
 *
 * 新的睡眠浪
 *
 */
public class SleepDataViewNew extends View {
    /**
     * Tooltip text built in onDraw as "<stage label>,<formatted time>" while the finger is down.
     */
    private String tip;
    /**
     * 睡眠状态
     */
    public static final String SLEEPDATA_SLEEP_NONE = "0";
    /**
     * Stage codes used as the keys of the sleepDetail objects. typeStyleArr only holds styles for
     * codes 2 to 5, and onDraw falls back to the awake style for any other key.
     */
    public static final String SLEEPDATA_SLEEP_START = "1";
    public static final String SLEEPDATA_SLEEP_DEEP = "2";
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";
    public static final String SLEEPDATA_SLEEP_WAKEUP = "4";
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "5";

    private Context mContext;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Paint wakeUpPaint;
    private float radianX = 20, radianY = 10;
    /**
     * Finger x in view pixels. getTimeAndStatus clamps it to [0, mWidth] before converting it to a
     * time.
     */
    private float touchX;
    /**
     * tip_status is the stage label of the touched segment and tip_time the formatted time at the
     * finger. Both keep their previous values when no segment matches.
     */
    private String tip_status, tip_time;
    /**
     * Length in minutes of the touched segment, passed to the listener on ACTION_UP.
     */
    private int duration_status;
    /**
     * Epoch milliseconds at which the touched segment starts: the record start plus the minutes of
     * all earlier segments.
     */
    private long start_duration_status;
    private long end_duration_status;
    private OnTouchListener listener;
    /**
     * True while a cursor and tooltip should be drawn. ACTION_UP clears it, and ACTION_MOVE clears
     * it at or beyond either horizontal edge.
     */
    private boolean isTouching;
    private Paint lightPaint;
    private Paint deepPaint;
    private Paint movementPaint;
    /**
     * Tooltip and axis-label formatter. Its day/month order is fixed when the view is constructed.
     */
    private SimpleDateFormat sdf;
    /**
     * Maps a stage code to its colour and tooltip label.
     */
    public HashMap<String, TypeStyle> typeStyleArr = new HashMap<>();

    /**
     * Left edge in pixels of each segment drawn in the last onDraw, plus a final element holding
     * mWidth. getTimeAndStatus searches these boundaries, so it is null until the first draw.
     */
    private float[] pointX;
    private JSONObject item;
    public TypeStyle mTypeStyle;
    public float scaleX;
    public float currentWidth;
    public float allCurrentWidth ;

    public Path lightPath = new Path();

    public Path wakeUpPath = new Path();

    public Path deepPath = new Path();

    public Path movementPath = new Path();


    public RectF rectF;

    private float startDrawDot;
    public float[] radii = new float[8];

    /**
     * Parsed sleepDetail of the current data. Null when no data is set.
     */
    private JSONArray array;

    private long firstTime;
    private long duration;
    private float rectHeight;
    /**
     * Display metrics filled in initView and used by dip2px.
     */
    private DisplayMetrics dm;
    private int lineLength;

    public SleepDataViewNew(Context context) {
        this(context, null);
    }


    public SleepDataViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first because it creates the paints and date formatter that the rest of
     * the view uses.
     */
    public SleepDataViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        lineLength = MeasureUtils.dp2px(20);
        // Labels stored here become tip_status, and onDraw compares tip_status against the same
        // string resources to colour the cursor.
        typeStyleArr.put(SLEEPDATA_SLEEP_DEEP, new TypeStyle(getResources().getColor(R.color.C_c35), 0.3f, getResources().getString(R.string.deep_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_LIGHT, new TypeStyle(getResources().getColor(R.color.C_c89), 0.5f, getResources().getString(R.string.light_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_WAKEUP, new TypeStyle(getResources().getColor(R.color.C_c90), 0.9f, getResources().getString(R.string.sober)));
        typeStyleArr.put(SLEEPDATA_SLEEP_MOVEMENT, new TypeStyle(getResources().getColor(R.color.C_c74), 0.9f, getResources().getString(R.string.eye_movement_sleep)));

        // Every connector bitmap is scaled to 4dp wide. With the rows drawn below lastY at awake
        // 0–9dp, REM 17–26dp, light 51–60dp and deep 68–77dp, a 60dp bitmap drawn at lastY spans
        // awake to light, and one drawn at lastY+17dp spans REM to deep.
        lightStartBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_light_start), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightSDeepEBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_light_e_deep_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        // This one is 77dp tall so that, drawn at lastY, it reaches from the top of the awake row
        // to the bottom of the deep row.
        deepEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_deep_e_wakeup_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 77), true);
        wakeupELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_wakeup_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        deepELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_deep_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        deepERbmSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_deep_e_rbm_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        rbmELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_rbm_e_light_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_light_e_wakeup_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lightERemSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_light_e_rem_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        remEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_rem_e_wake_s), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastDeepBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_last_deep), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastLightBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_last_light), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastRemBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_last_rem), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        lastAwakeBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_last_awake), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 60), true);
        cursorBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_sleep_cursor), DensityUtil.dip2px(mContext, 1), DensityUtil.dip2px(mContext, 103), true);

    }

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
     * Rounds dp times density to the nearest pixel. For example, with density 2.75, 10dp gives
     * 27.5 + 0.5 = 28.0, which truncates to 28.
     */
    private int dip2px(float dp) {
        return (int) (dp * dm.density + 0.5f);
    }

    /**
     * Must run after onDraw has filled pointX and after onMeasure has set mWidth. It updates
     * tip_time whenever data is set, but updates the segment fields only when a boundary pair
     * brackets the finger.
     */
    private void getTimeAndStatus() {
        if (touchX < 0) {
            touchX = 0;
        } else if (touchX > mWidth) {
            touchX = mWidth;
        }

        //change touchX to time,status
        if (data != null) {
            // sleepTime is in minutes and startTime in seconds. With sleepTime 480, mWidth 960 and
            // touchX 480, this gives 240 minutes, so the result is startTime*1000 + 14,400,000 ms.
            long time = (long) (data.getSleepTime() * 1.0f / mWidth * touchX * 60 * 1000) + data.getStartTime() * 1000L;
            tip_time = sdf.format(new Date(time));
        }
        if (null == pointX || pointX.length == 0) {
            return;
        }
        // Finds i with pointX[i] <= touchX-7 < pointX[i+1], so the finger is matched as if 7px
        // further left. With touchX below 7 no pair matches and the previous tip values stay.
        for (int i = 0; i < pointX.length - 1; i++) {
            if (pointX[i] <= touchX - 7 && pointX[i + 1] > touchX - 7) {
                try {
                    // An unknown stage key makes get return null, and the resulting
                    // NullPointerException is caught below, leaving tip_status unchanged.
                    tip_status = typeStyleArr.get(array.getJSONObject(i).keys().next().toString()).tipStatus;
                    duration_status = array.getJSONObject(i).getInt(array.getJSONObject(i).keys().next());
                    long getDuration = 0;
                    // Sums the minutes of every segment before i. If segments of 30 and 45 minutes
                    // come first, the touched one starts 75 minutes, or 4,500,000 ms, after the
                    // record start.
                    for (int j = 0; j < i; j++) {
                        getDuration += array.getJSONObject(j).getInt(array.getJSONObject(j).keys().next());
                    }
                    start_duration_status = getDuration * 60 * 1000 + data.getStartTime() * 1000L;

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }


    private void initView() {

        // If reading the display metrics fails, the exception is only printed and dm keeps
        // whatever the new DisplayMetrics holds.
        dm = new DisplayMetrics();
        WindowManager systemService = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        try {
            systemService.getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPaint = new Paint();
        wakeUpPaint = new Paint();
        lightPaint = new Paint();
        deepPaint = new Paint();
        movementPaint = new Paint();
        // DateUtils.getDateFormat() returning 0 selects month-first dates. Any other value selects
        // day-first.
        sdf = new SimpleDateFormat(DateUtils.getDateFormat() == 0 ? "MM/dd HH:mm" : "dd/MM HH:mm");

    }

    /**
     * 多段睡眠数据合并
     */
    public static synchronized SleepDataTb transSleepData(List<SleepDataTb> sleepDataTbs) {

        // Any failure, including an empty list at get(0) or malformed sleepDetail JSON, makes the
        // method return null.
        try {
            // 全部自动补零
            for (SleepDataTb sdt : sleepDataTbs) {
                // Appends {"4":0} to every input segment and writes it back, so the caller's
                // objects are modified and a second call appends another entry. onDraw relies on
                // this trailing zero-length awake entry.
                JSONArray temp = new JSONArray(sdt.getSleepDetail());
                JSONObject jo = new JSONObject();
                try {
                    jo.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    temp.put(jo);
                } catch (JSONException e) {

                }
                sdt.setSleepDetail(temp.toString());

            }

            int awakeDuration = 0;
            SleepDataTb sleepDataTb = new SleepDataTb();
            // With several segments the count is the number of gaps between them. A single segment
            // gives 0.
            if (sleepDataTbs.size() > 1) {
                sleepDataTb.setRevivetimes(sleepDataTbs.size() - 1);
            } else {
                sleepDataTb.setRevivetimes(0);
            }
            // The merged record starts when the first segment starts. The list is assumed to be in
            // time order, since gaps are measured from the previous end.
            sleepDataTb.setStartTime(sleepDataTbs.get(0).getStartTime());
            int getDuration = 0;
            JSONArray lastJsonArray = new JSONArray(sleepDataTbs.get(0).getSleepDetail());
            for (int i = 0; i < sleepDataTbs.size(); i++) {
                SleepDataTb sleepDataTbTemp = sleepDataTbs.get(i);

                if (i == 0) {
                    sleepDataTb.setSleepDetail(sleepDataTbTemp.getSleepDetail());
                } else {
                    // Gap in whole minutes between the merged end so far and this segment's start.
                    // It is passed to JsonUtils.joinJSONArray together with the accumulated and
                    // the new detail arrays.
                    getDuration = (int) ((sleepDataTbTemp.getStartTime() - sleepDataTb.getEndTime()) / 60);
                    sleepDataTb.setSleepDetail(JsonUtils.joinJSONArray(getDuration, lastJsonArray,
                            new JSONArray(sleepDataTbTemp.getSleepDetail())));
                    awakeDuration = awakeDuration + getDuration;
                    sleepDataTb.setAwakeningDuration(awakeDuration);
                }
                sleepDataTb.setDevMac(sleepDataTbTemp.getDevMac());
                // Deep, light and movement minutes are summed over all segments, while device, day
                // and end time are taken from the latest one.
                sleepDataTb.setDeepTime(sleepDataTb.getDeepTime() + sleepDataTbTemp.getDeepTime());
                sleepDataTb.setLightTime(sleepDataTb.getLightTime() + sleepDataTbTemp.getLightTime());
                sleepDataTb.setMovementTimes(sleepDataTb.getMovementTimes() + sleepDataTbTemp.getMovementTimes());
                sleepDataTb.setSleepDay(sleepDataTbTemp.getSleepDay());
                sleepDataTb.setEndTime(sleepDataTbTemp.getEndTime());
                // Total span in minutes from the first start to the current end, so the gaps
                // between segments are included.
                sleepDataTb.setSleepTime((int) ((sleepDataTbTemp.getEndTime() - sleepDataTb.getStartTime()) / 60));
                lastJsonArray = new JSONArray(sleepDataTb.getSleepDetail());
            }

            // Replaces the summed gaps with span minutes minus counted sleep. For segments of
            // 0–3600s (20 deep, 40 light) and 4800–9600s (30 deep, 50 light), this gives 160 − 140
            // = 20, which matches the single 20-minute gap.
            sleepDataTb.setAwakeningDuration((int) ((sleepDataTb.getEndTime() / 60) - (sleepDataTb.getStartTime() / 60))
                    - (sleepDataTb.getDeepTime() + sleepDataTb.getLightTime() + sleepDataTb.getMovementTimes()));

            return sleepDataTb;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 多段睡眠数据合并为日睡眠数据
     */
    public static synchronized SleepDayDataTb transSleepDayData(List<SleepDataTb> sleepDataTbs) {
        try {
            // Also appends {"4":0} to each input segment and writes it back into the caller's
            // objects.
            for (int j = 0; j < sleepDataTbs.size(); j++) {
                SleepDataTb sdt = sleepDataTbs.get(j);
                JSONArray temp = new JSONArray(sdt.getSleepDetail());
                JSONObject jo = new JSONObject();
                try {
                    jo.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    temp.put(jo);
                } catch (JSONException e) {

                }
                sdt.setSleepDetail(temp.toString());
            }
            SleepDayDataTb sleepDayDataTb = new SleepDayDataTb();
            // A single segment gives 1 here, unlike transSleepData, which gives 0.
            if (sleepDataTbs.size() > 1) {
                sleepDayDataTb.setRevivetimes(sleepDataTbs.size() - 1);
            } else {
                sleepDayDataTb.setRevivetimes(sleepDataTbs.size());
            }
            sleepDayDataTb.setStartTime(sleepDataTbs.get(0).getStartTime());
            int getDuration = 0;
            JSONArray lastJsonArray = new JSONArray(sleepDataTbs.get(0).getSleepDetail());
            for (int i = 0; i < sleepDataTbs.size(); i++) {
                SleepDataTb sleepDataTbTemp = sleepDataTbs.get(i);
                if (i == 0) {
                    sleepDayDataTb.setSleepDetail(sleepDataTbTemp.getSleepDetail());
                } else {
                    getDuration = (int) ((sleepDataTbTemp.getStartTime() - sleepDayDataTb.getEndTime()) / 60);
                    sleepDayDataTb.setSleepDetail(JsonUtils.joinJSONArray(getDuration, lastJsonArray,
                            new JSONArray(sleepDataTbTemp.getSleepDetail())));

                }
                // Adds the gap computed in this pass. On the first pass getDuration is still 0, so
                // wakeupTime ends up as the sum of all gaps between segments.
                sleepDayDataTb.setWakeupTime(sleepDayDataTb.getWakeupTime() + getDuration);
                sleepDayDataTb.setDevMac(CEBlueSharedPreference.getDevAddress());
                sleepDayDataTb.setUserId(CEBlueSharedPreference.getUserId());
                sleepDayDataTb.setDevId(CEBlueSharedPreference.getDeviceId());

                sleepDayDataTb.setDeepTime(sleepDayDataTb.getDeepTime() + sleepDataTbTemp.getDeepTime());
                sleepDayDataTb.setLightTime(sleepDayDataTb.getLightTime() + sleepDataTbTemp.getLightTime());
                sleepDayDataTb.setMovementTimes(sleepDayDataTb.getMovementTimes() + sleepDataTbTemp.getMovementTimes());
                sleepDayDataTb.setSleepDay(sleepDataTbTemp.getSleepDay());
                sleepDayDataTb.setEndTime(sleepDataTbTemp.getEndTime());
                // Span in minutes from the first start to this segment's end.
                sleepDayDataTb.setSleepTime((int) ((sleepDataTbTemp.getEndTime() - sleepDayDataTb.getStartTime()) / 60));
                lastJsonArray = new JSONArray(sleepDayDataTb.getSleepDetail());
            }

            return sleepDayDataTb;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Per-segment state set by onDraw for the segment being drawn. type and min come from the
     * current element, and nextType, nextMin and preType from its neighbours.
     */
    public String type = "";
    public int min = 0;
    public String nextType;
    public String preType;
    public int nextMin = 0;
    public int preMin = 0;
    /**
     * Drawing origin. lastX advances by each segment's width, and lastY is reset to 60px, the top
     * of the awake row, at the start of every draw.
     */
    public float lastX = 0;
    public float lastY = 0;

    @Override
    public void onDraw(Canvas canvas) {
        // Without data or a parsed array nothing is drawn, including the axis labels.
        if (data == null || array == null) {
            return;
        }
        {
            lightPaint.reset();
            wakeUpPaint.reset();
            deepPaint.reset();
            lightPath.reset();
            wakeUpPath.reset();
            deepPath.reset();
            movementPath.reset();
        }

        try {

            // 添加数据点坐标，用于找区域
            pointX = new float[array.length() + 1];
            // The extra final element closes the last interval, so getTimeAndStatus can test
            // pointX[i+1] for the last segment.
            pointX[array.length()] = mWidth;
            lastX = 0;
            lastY = 60;
            for (int j = 0; j < array.length(); j++) {
                //类型切换

                item = array.getJSONObject(j);
                type = "";  //类型
                min = 0;
                nextType = ""; //下一个类型
                nextMin = 0;
                //处理当前数据
                JSONObject currentJO = array.getJSONObject(j);
                type = currentJO.keys().next();
                min = currentJO.getInt(type);
                // The neighbour is read only when it is not the final element. So for the element
                // at length-2, which is the last real segment before the appended {"4":0},
                // nextType stays empty and no connector is drawn after it.
                if (j + 1 < array.length() - 1) {
                    JSONObject nextJO = array.getJSONObject(j + 1);
                    nextType = nextJO.keys().next();
                    nextMin = nextJO.getInt(nextType);
                }
                if (j > 0) {
                    JSONObject preJO = array.getJSONObject(j - 1);
                    preType = preJO.keys().next();
                }

                mTypeStyle = typeStyleArr.get(type);
                // Unknown stage codes are styled as awake, and they also fall through to the awake
                // branch below.
                if (mTypeStyle == null) mTypeStyle = typeStyleArr.get(SLEEPDATA_SLEEP_WAKEUP);
                //当前模块宽度

                scaleX = (0.97f * min / data.getSleepTime());
                currentWidth = (mWidth * scaleX);

                allCurrentWidth += currentWidth;
                Logger.i("aaa","type = " + type + "min="
                        + min+"currentWidth="+currentWidth);

                // The trailing awake entry that the merge helpers append is not drawn. Only its
                // boundary is recorded, offset 4dp to the right.
                if ((j == array.length() - 1) && SLEEPDATA_SLEEP_WAKEUP.equals(type)) {
                    pointX[j] = lastX + DensityUtil.dip2px(mContext,4);
                    lastX += currentWidth;
                    break;
                }

                mPaint.setColor(mTypeStyle.color);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(2);

                // For a zero-minute segment this paint uses the transparent colour resource, and
                // connector bitmaps drawn with it take that paint.
                wakeUpPaint.setColor(min == 0 ? getResources().getColor(R.color.transparent) : getResources().getColor(R.color.C_c90));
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

                // 类型切换处理
                //浅睡
                do {
                    if (SLEEPDATA_SLEEP_LIGHT.equals(type)) {
                        // The first light segment starts with a start bitmap, so its bar begins
                        // 4dp to the right. The last real segment (length-2) extends 3.5dp to the
                        // right to meet its end cap.
                        if (j == 0) {
                            //绘制开始的小竖线
                            canvas.drawBitmap(lightStartBitmap, lastX, lastY, lightPaint);
                            canvas.drawRect(DensityUtil.dip2px(mContext, 4) + lastX, DensityUtil.dip2px(mContext, 51) + lastY
                                    , lastX + currentWidth, DensityUtil.dip2px(mContext, 60) + lastY, lightPaint);
                        } else if (j == array.length() - 2) {
                            canvas.drawRect(DensityUtil.dip2px(mContext, 3.8f) + lastX, DensityUtil.dip2px(mContext, 51) + lastY
                                    , lastX + currentWidth + DensityUtil.dip2px(mContext, 3.5f), DensityUtil.dip2px(mContext, 60) + lastY, lightPaint);
                        } else if (min != 0) {
                            canvas.drawRect(DensityUtil.dip2px(mContext, 3.8f) + lastX, DensityUtil.dip2px(mContext, 51) + lastY
                                    , lastX + currentWidth, DensityUtil.dip2px(mContext, 60) + lastY, lightPaint);
                        }
                        // Connectors leaving light are drawn only toward a non-empty awake or REM
                        // segment. The connector into deep is drawn by the deep branch at its own
                        // start.
                        if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType) && nextMin != 0) {
                            //覆盖flag
                            canvas.drawBitmap(lightEWakeupSBitmap, currentWidth + lastX, lastY, wakeUpPaint);
                        } else if (SLEEPDATA_SLEEP_MOVEMENT.equals(nextType) && nextMin != 0) {
                            canvas.drawBitmap(lightERemSBitmap, currentWidth + lastX, lastY, wakeUpPaint);
                        }
                        if (j == array.length() - 2) {
                            canvas.drawBitmap(lastLightBitmap, currentWidth + lastX + DensityUtil.dip2px(mContext, 3.2f), lastY, lightPaint);
                        }
                        break;
                    }

                    //深睡
                    if (SLEEPDATA_SLEEP_DEEP.equals(type)) {
                        // The connector at the start of a deep segment is always drawn at
                        // lastY+17dp, spanning the REM row down to the deep row.
                        canvas.drawBitmap(lightSDeepEBitmap, lastX, lastY + DensityUtil.dip2px(mContext, 17), deepPaint);
                        if (j == array.length() - 2) {
                            canvas.drawRect(lastX + currentWidth - DensityUtil.dip2px(mContext, 1), lastY + DensityUtil.dip2px(mContext, 68)
                                    , lastX + currentWidth * 2, lastY + DensityUtil.dip2px(mContext, 77), deepPaint);
                        } else if (min != 0) {
                            canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 68), lastX + currentWidth,
                                    lastY + DensityUtil.dip2px(mContext, 77), deepPaint);
                        }
                        // && binds tighter than ||, so this reads as: next is light, or next is an
                        // empty awake entry. In both cases the deep-to-light connector is drawn.
                        if (SLEEPDATA_SLEEP_LIGHT.equals(nextType) || SLEEPDATA_SLEEP_WAKEUP.equals(nextType) && nextMin == 0) {
                            canvas.drawBitmap(deepELightSBitmap, currentWidth + lastX, lastY + DensityUtil.dip2px(mContext, 17), wakeUpPaint);
                        } else if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType)) {
                            canvas.drawBitmap(deepEWakeupSBitmap, currentWidth + lastX, lastY, wakeUpPaint);
                        }
                        if (j == array.length() - 2) {
                            canvas.drawBitmap(lastDeepBitmap, currentWidth * 2 + lastX, lastY + DensityUtil.dip2px(mContext, 34), deepPaint);

                        }
                        break;
                    }
                    if (SLEEPDATA_SLEEP_MOVEMENT.equals(type)) {
                        // A REM segment gets a connector at its start unless it follows light
                        // sleep. preType is a field, so on the first element it still holds the
                        // value from the previous draw.
                        if (!SLEEPDATA_SLEEP_LIGHT.equals(preType)) {
                            canvas.drawBitmap(deepERbmSBitmap, lastX, lastY, movementPaint);
                        }
                        if (j == array.length() - 2) {
                            canvas.drawRect(lastX + currentWidth - DensityUtil.dip2px(mContext, 0.5f), lastY + DensityUtil.dip2px(mContext, 17)
                                    , lastX + currentWidth * 2 - DensityUtil.dip2px(mContext, 0.1f), lastY + DensityUtil.dip2px(mContext, 26), movementPaint);
                        } else {
                            canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 17), lastX + currentWidth,
                                    lastY + DensityUtil.dip2px(mContext, 26), movementPaint);
                        }
                        if (SLEEPDATA_SLEEP_LIGHT.equals(nextType)) {
                            canvas.drawBitmap(rbmELightSBitmap, currentWidth + lastX, lastY, deepPaint);
                        } else if (SLEEPDATA_SLEEP_WAKEUP.equals(nextType)) {
                            if (nextMin != 0) {
                                canvas.drawBitmap(remEWakeupSBitmap, currentWidth + lastX, lastY, deepPaint);
                            } else {
                                canvas.drawBitmap(rbmELightSBitmap, currentWidth + lastX, lastY, deepPaint);
                            }
                        }
                        if (j == array.length() - 2) {
                            canvas.drawBitmap(lastRemBitmap, currentWidth * 2 + lastX, lastY, movementPaint);
                        }
                        break;
                    }
                    //默认清醒

                    if (j == array.length() - 2) {
                        canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY, lastX + currentWidth - DensityUtil.dip2px(mContext, 4), lastY + DensityUtil.dip2px(mContext, 9), wakeUpPaint);
                    } else if (min != 0) {
                        canvas.drawRect(lastX + DensityUtil.dip2px(mContext, 4), lastY, lastX + currentWidth, lastY + DensityUtil.dip2px(mContext, 9), wakeUpPaint);
                    }

                    if (SLEEPDATA_SLEEP_LIGHT.equals(nextType)) {
                        //覆盖flag
                        canvas.drawBitmap(wakeupELightSBitmap, currentWidth + lastX, lastY, wakeUpPaint);
                    }
                    if (j == array.length() - 2) {
                        //这个地方要减去绘制的宽度
                        canvas.drawBitmap(lastAwakeBitmap, currentWidth + lastX - DensityUtil.dip2px(mContext, 4), lastY, wakeUpPaint);
                    }
                    break;

                } while (true);


                //赋值给pointX 到array.lengght() -1
                pointX[j] = lastX;
                lastX += currentWidth;
            }

            mPaint.setColor(getResources().getColor(R.color.C_c9));
            mPaint.setTextSize(dip2px(10));
            mPaint.setStrokeWidth(10);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.LEFT);
            // The start and end labels are drawn on the bottom edge, left-aligned at x 5 and
            // right-aligned at mWidth. Times are stored in seconds and converted to milliseconds
            // for Date.
            canvas.drawText(sdf.format(new Date(data.getStartTime() * 1000L)), 5, mHeight - 2, mPaint);//开始睡眠的 时间
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(sdf.format(new Date(data.getEndTime() * 1000L)), mWidth, mHeight - 2, mPaint);//结束睡眠的时间

            //移动到某个点，提示当前睡眠状态
            if (isTouching) {
                mPaint.reset();
                // The cursor colour is chosen by matching the localized stage label against the
                // same string resources used in typeStyleArr. An unmatched label leaves the colour
                // of the freshly reset paint.
                if (WordUtil.getString(R.string.sober).equals(tip_status)) {
                    mPaint.setColor(getResources().getColor(R.color.C_c90));
                } else if (WordUtil.getString(R.string.light_sleep).equals(tip_status)) {
                    mPaint.setColor(getResources().getColor(R.color.C_c89));
                } else if (WordUtil.getString(R.string.deep_sleep).equals(tip_status)) {
                    mPaint.setColor(getResources().getColor(R.color.C_c35));
                } else if (WordUtil.getString(R.string.eye_movement_sleep).equals(tip_status)) {
                    mPaint.setColor(getResources().getColor(R.color.C_c74));
                }

                mPaint.setStrokeWidth(2);
                canvas.drawLine(touchX, (float) (mHeight * 0.10), touchX, (float) (mHeight * 0.93), mPaint);

                mPaint.setTextSize(dip2px(10));
                mPaint.setTextAlign(Paint.Align.CENTER);
                tip = tip_status + "," + tip_time;
                Rect r = new Rect();
                mPaint.getTextBounds(tip, 0, tip.length(), r);
                int width = r.width() / 2;
                // Keeps the centred tooltip inside the view. With a 200px-wide text the half-width
                // is 100, so a finger at x 40 draws the text centred at x 100.
                if (touchX < width) {
                    canvas.drawText(tip, width, (float) (mHeight * 0.1 - 10), mPaint);
                } else if (touchX > mWidth - width) {
                    canvas.drawText(tip, mWidth - width, (float) (mHeight * 0.1 - 10), mPaint);
                } else {
                    canvas.drawText(tip, touchX, (float) (mHeight * 0.1 - 10), mPaint);
                }


            }

        } catch (JSONException e) {
            return;
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Only an exact width spec is honoured. Otherwise the view takes the screen width less
        // 50px. The height is always the spec size, whatever its mode.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = SystemUtils.getScreenWidth(MyApplication.getInstance()) - 50;
        }

        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        // rectHeight is 5% of the height and startDrawDot half of it.
        rectHeight = mHeight * 1f * 0.1f / 2f;
        startDrawDot = mHeight / 2;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the view keeps receiving the rest of the gesture, even while it
        // has no data.
        if (data == null || array == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asks the parent and the grandparent not to intercept, so a horizontal drag over
                // the chart is not taken over by scrolling containers.
                if (getParent() != null) {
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
            case MotionEvent.ACTION_UP:
                isTouching = false;
                // Reports the values from the last getTimeAndStatus call. If no segment matched,
                // they are those of an earlier touch or their defaults.
                if (listener != null) {
                    listener.onTouch(1, tip_status, duration_status, start_duration_status);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                touchX = event.getX();
                // Past either edge the cursor is hidden. getTimeAndStatus still runs with the
                // clamped x.
                if (touchX >= mWidth || touchX <= 0) {
                    isTouching = false;
                }
                getTimeAndStatus();
                invalidate();
                break;
        }
        return true;
    }

    private SleepDataTb data;


    /**
     * If the detail JSON cannot be parsed, the error is swallowed and array keeps its previous
     * value while data is replaced.
     */
    public void setData(SleepDataTb data) {
        this.data = data;
        try {
            if (data != null) {
                String s = data.getSleepDetail();
                array = new JSONArray(s);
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
     * The only call, on ACTION_UP, passes 1 as index. start_duration is in epoch milliseconds and
     * duration in minutes.
     */
    public interface OnTouchListener {
        void onTouch(int index, String status, int duration, long start_duration);
    }


    /**
     * Builds two fixed segments, merges them with transSleepData, which appends the trailing awake
     * entries, and shows the result. It returns the merged record, or null if the merge failed.
     */
    public SleepDataTb setTestData() {
        List<SleepDataTb> list = new ArrayList<>();
        SleepDataTb data = new SleepDataTb();
        data.setSleepDay(1623080400);
        data.setUserId("-2");
        data.setStartTime(1623078360l);
        data.setEndTime(1623080400l);
        // sleepTime and the stage totals are in minutes and match the detail below: 34 light
        // minutes here, and 176 deep plus 269 light, totalling 445, in the next segment.
        data.setSleepTime(34);
        data.setDeepTime(0);
        data.setLightTime(34);
        data.setSleepDetail("[{\"3\":34}]");
        data.setUploadTime(0);
        list.add(data);
        data = new SleepDataTb();
        data.setSleepDay(1623109380);
        data.setUserId("-2");
        data.setStartTime(1623082680);
        data.setEndTime(1623109380);
        data.setSleepTime(445);
        data.setDeepTime(176);
        data.setLightTime(269);
        data.setSleepDetail("[{\"3\":53},{\"2\":13},{\"3\":61},{\"2\":11},{\"3\":11},{\"2\":24},{\"3\":55},{\"2\":15},{\"3\":15},{\"2\":10},{\"3\":52},{\"2\":19},{\"3\":22},{\"2\":84}]");
        data.setUploadTime(0);
        list.add(data);

        if (list.size() > 0) {
            SleepDataTb sleepDataTb = transSleepData(list);
            if (sleepDataTb != null)
                setData(sleepDataTb);
            return sleepDataTb;
        } else {
            setData(null);
        }
        return null;
    }

    /**
     * Parses and redraws the same way as the one-argument setData.
     */
    public void setData(SleepDataTb data, boolean isDay) {
        this.data = data;
        try {
            if (data != null) {
                array = new JSONArray(data.getSleepDetail());
            } else {
                array = null;
            }
        } catch (JSONException e) {

        }
        invalidate();

    }

    /**
     * Display settings for one stage code. onDraw paints with color, and the tooltip shows
     * tipStatus.
     */
    public static class TypeStyle {
        public TypeStyle(int color, float height, String tipStatus) {
            this.color = color;
            this.height = height;
            this.tipStatus = tipStatus;
        }

        public int color;
        public float height;
        public String tipStatus;
    }

}
