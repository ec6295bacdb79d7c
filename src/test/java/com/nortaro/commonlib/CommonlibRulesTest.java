/*
 * Pins the behaviour of the common library's helpers under Robolectric with BaseApplication. It
 * covers DateUtils day truncation and locale-dependent date formats, ArithUtil and UnitUtil
 * rounding, and the length-unit setting held in SPUtils. It also covers LanguageUtils saving and
 * applying a language, JsonUtils joining sleep details, and the threading of
 * RXJavaUtils.backProcessor. Tests that change the default locale rely on the @After method to put
 * it back.
 */
package com.nortaro.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ArithUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.UnitUtil;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.ObservableEmitter;

/** Rules of the common library's utilities that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommonlibRulesTest {
    /**
     * JUnit builds a new instance for each test, so this holds the default locale before that test
     * sets US, ITALY or Arabic.
     */
    private final Locale locale = Locale.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void dateArithmeticAndFormats() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field including milliseconds, so dayStart is exactly midnight of
        // the set day in the default time zone.
        c.clear();
        c.set(2024, Calendar.MARCH, 5);
        long dayStart = c.getTimeInMillis();
        c.set(2024, Calendar.MARCH, 5, 14, 37, 52);
        // t is 14:37:52.345 that day. long2NoHMS drops it to midnight, and delSecondTime keeps
        // 14:37, which is 877 minutes or 52620000 ms after midnight.
        long t = c.getTimeInMillis() + 345;
        assertEquals(dayStart, DateUtils.long2NoHMS(t));
        assertEquals(dayStart + (14 * 60 + 37) * 60_000L, DateUtils.delSecondTime(t));
        assertEquals(2024, DateUtils.getYear(t));
        // getMonth is 1-based: Calendar.MARCH is 2, but 3 comes back.
        assertEquals(3, DateUtils.getMonth(t));
        assertEquals(5, DateUtils.getDay(t));
        assertEquals("2024/03/05 14:37", DateUtils.formatDataTime(t, "yyyy/MM/dd HH:mm"));
        // Under Locale.US getDateFormat is 0 and dates read year first; under ITALY it is 1 and
        // dates read day first.
        Locale.setDefault(Locale.US);
        assertEquals(0, DateUtils.getDateFormat());
        assertEquals("2024/03/05", DateUtils.areaDateFormat(t));
        Locale.setDefault(Locale.ITALY);
        assertEquals(1, DateUtils.getDateFormat());
        assertEquals("05/03/2024", DateUtils.areaDateFormat(t));
    }

    @Test
    public void unitConversionsFollowTheLengthSetting() {
        // 3456 / 1000 = 3.456 rounds to 3.46 at two places, and 116.1234567 rounds to 116.123457
        // at six.
        assertEquals(3.46, ArithUtil.div(3456, 1000.0f, 2), 0);
        assertEquals(116.123457, ArithUtil.round(116.1234567, 6), 0);
        // Whichever length unit is set, 4 m is under 0.005 of it, so it prints as 0.00.
        assertEquals("0.00", StringUtils.tranStr(UnitUtil.getDistance(4)));
        assertEquals("1.5", StringUtils.tranStr_1f(1.46));
        assertEquals("12.35", StringUtils.tranK2(12345));
        assertEquals(12f, UnitUtil.cal2Kcal(12000), 0);
        // A speed of 0 gives a pace of 0'00''.
        assertEquals("0'00''", UnitUtil.km_h2Avgpace(0));
        // Setting 0 selects km: 5000 m is 5 km, and 12 km/h is 60 / 12 = 5 minutes per km.
        SPUtils.putInt("YDUnitLengthKey", 0);
        assertEquals(5f, UnitUtil.getDistance(5000), 1e-6);
        assertEquals("km", UnitUtil.getDistanceUnit());
        assertEquals("5'00''", UnitUtil.km_h2Avgpace(12f));
        // Setting 1 selects miles: 1609.344 m is 1 mi. 12 km/h is about 7.456 mi/h, a pace of
        // about 8.047 minutes, which shows as 8'03''.
        SPUtils.putInt("YDUnitLengthKey", 1);
        assertEquals(1f, UnitUtil.getDistance(1609.344), 1e-6);
        assertEquals("mi", UnitUtil.getDistanceUnit());
        assertEquals("8'03''", UnitUtil.km_h2Avgpace(12f));
    }

    @Test
    public void languageIsSavedAndApplied() {
        // saveLocal takes the index of Arabic in LANGUAGES. With false it stores that choice, and
        // updateConfiguration then applies it to the resources and the default locale.
        int ar = Arrays.asList(LanguageUtils.LANGUAGES).indexOf(new Locale("ar"));
        LanguageUtils.saveLocal(app, ar, false);
        LanguageUtils.updateConfiguration(app);
        assertEquals("ar", LanguageUtils.getLanguage(app));
        assertEquals("ar", app.getResources().getConfiguration().locale.getLanguage());
        assertEquals("ar", Locale.getDefault().getLanguage());
        // Saving with true makes getLanguage follow the system language instead of the stored
        // index.
        LanguageUtils.saveLocal(app, ar, true);
        assertEquals(SystemUtils.getSystemLanguage(), LanguageUtils.getLanguage(app));
    }

    @Test
    public void sleepDetailsJoinWithTheGapAsAwake() throws Exception {
        // The 38-minute gap goes between the two arrays as a code 4 entry, and each array's
        // entries keep their order.
        assertEquals("[{\"3\":34},{\"4\":38},{\"2\":13}]",
                JsonUtils.joinJSONArray(38, new JSONArray("[{\"3\":34}]"), new JSONArray("[{\"2\":13}]")));
    }

    @Test
    public void backProcessorWorksInTheBackgroundAndAnswersOnTheMainThread() throws Exception {
        List<String> got = new ArrayList<>();
        String[] worker = new String[1];
        // The same listener runs twice: once emitting 7, and once failing with an IOException
        // whose message is x.
        for (boolean fail : new boolean[]{false, true}) {
            RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    worker[0] = Thread.currentThread().getName();
                    if (fail) {
                        emitter.onError(new IOException("x"));
                    } else {
                        emitter.onNext(7);
                    }
                }

                @Override
                public void onNext(Integer value) {
                    got.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "other:") + value);
                }

                @Override
                public void onError(Throwable e) {
                    got.add((Looper.myLooper() == Looper.getMainLooper() ? "main:" : "other:") + e.getMessage());
                }
            });
            // Polls up to 200 times at 10 ms, about two seconds, idling the main looper each time
            // so posted results get delivered. The target size is 1 after the first run and 2
            // after the second, because got keeps the first run's entry.
            for (int i = 0; i < 200 && got.size() < (fail ? 2 : 1); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(Arrays.asList("main:7", "main:x"), got);
        // worker holds the thread name from the second run, which must differ from the main
        // thread's.
        assertNotEquals(Looper.getMainLooper().getThread().getName(), worker[0]);
    }
}
