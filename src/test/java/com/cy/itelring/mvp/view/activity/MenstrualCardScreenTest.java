/*
 * Checks the menstrual home card on two dates relative to a seeded cycle: the tip it shows, and
 * the reminder dialog and notification it raises. Each case signs in a new tourist, stores a 5-day
 * period in a 28-day cycle on the backend, and hosts a MenstrualHomeItem in a bare activity. The
 * card is fed the backend's first state, and the dialog text is matched against the posted
 * notification. The default time zone is moved to local noon for the test and restored afterwards,
 * because the reminder depends on the local hour.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.widget.MenstrualHomeItem;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** F6: the home card's tip, and its dialog and notification the day before an event. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualCardScreenTest extends BackendScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sets the local time zone so that it is noon now: reminders are notified from 9:00 on. */
    private static TimeZone noon() {
        // The old default is returned so the caller can restore it in a finally block;
        // TimeZone.setDefault affects the whole JVM.
        TimeZone old = TimeZone.getDefault();
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is 12 minus the current UTC hour, so local time becomes noon. For example, at
        // 15:00 UTC the zone is GMT-03:00. %+03d always writes a sign and two digits, such as +09
        // or -03.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utc.get(java.util.Calendar.HOUR_OF_DAY))));
        return old;
    }

    /**
     * Returns "dialog text | card tip". It fails if no dialog is showing, if the first
     * notification's text differs from the dialog, or if the notification's title is not the app
     * name. The dialog is dismissed before returning so the next call's getLatestDialog sees only
     * its own dialog.
     */
    private String card(String device, long periodStart) {
        // A distinct device id per call gives each case its own tourist account and its own cycle
        // data.
        signIn(api().touristLogin(device).blockingFirst());
        api().istCycleData0ne(periodStart, 5, 28).blockingFirst();
        AppCompatActivity host = open(AppCompatActivity.class, null);
        MenstrualHomeItem card = new MenstrualHomeItem(host);
        host.setContentView(card);
        card.setStateValue(api().selFirstState().blockingFirst().getData());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String dialog = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.nortaro.commonlib.R.id.tv_content);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(dialog, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        ShadowDialog.getLatestDialog().dismiss();
        return dialog + " | " + text(card, R.id.tv_menstrual_tip);
    }

    @Test
    public void homeCardTipsAndRemindsOfEachEventTheDayBefore() {
        TimeZone old = noon();
        try {
            long today = TimeUtil.getNowLongDayStart();
            // A start 3 days back makes today the fourth day of the 5-day period, hence "Period
            // day 4".
            assertEquals(app.getString(R.string.predict_end_menstruation_today) + " | Period day 4", card("f6a", today - 3 * DAY));
            // A start 36 days back is 8 days into the following 28-day cycle; at that point the
            // tip puts the fertile window one day away.
            assertEquals(app.getString(R.string.fertile_period_tomorrow) + " | Fertile window in 1 days", card("f6b", today - 36 * DAY));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}
