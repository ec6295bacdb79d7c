/*
 * Drives the sleep tab through HiSleepManagerFragment. The calendar test stores one night on a day
 * of the current month and checks that HiSleepCalendarActivity marks it. It then taps that day's
 * cell by working out its grid position, and checks that the calendar closes, the shared
 * sleepDayLiveData moves to that day and the tab shows the night's duration. The nap test opens
 * the coach page and adds a nap after a refused end-before-start attempt. It then edits the nap's
 * end and deletes it, checking the list and the nap hours and minutes each time. The itemView,
 * start, click and pick helpers handle list layout, started screens, the debounce and the time
 * dialogs.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.view.activity.HiAddSnoozeActivity;
import com.cy.itelring.mvp.view.activity.HiEditSnoozeActivity;
import com.cy.itelring.mvp.view.activity.HiSleepCalendarActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.fragment.HiSleepManagerFragment;
import com.cy.itelring.mvp.view.fragment.SleepCoachFragment;
import com.haibin.calendarview.CalendarMarks;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.widget.PlanPickerView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** E2 sleep calendar and E4 naps, through the sleep tab. */
@RunWith(RobolectricTestRunner.class)
public class NapsAndCalendarTest extends SleepScreenTest {

    @Test
    public void calendarMarksNightsAndAPickedDayChangesTheSleepTab() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(DateUtils.long2NoHMS(System.currentTimeMillis()));
        // The 1st of this month, or the 15th when today is the 1st, so the picked day is in the
        // current month's grid and is never today.
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH) == 1 ? 15 : 1);
        long picked = c.getTimeInMillis();
        // A night from 22:00 the evening before to 05:00 on the picked day, seven hours, which the
        // tab later shows as "7 h 0 min".
        night(picked - 2 * HOUR, picked + 5 * HOUR, "[{\"3\":300},{\"2\":120}]", 120, 300, 0);
        // The tab starts on today, so the tab showing the picked night can only come from the
        // calendar tap.
        MyLiveData.getInstance().sleepDayLiveData.setValue(System.currentTimeMillis());
        View tab = host(new HiSleepManagerFragment(), null).requireView();

        HiSleepCalendarActivity calendar = open(HiSleepCalendarActivity.class, null);
        CalendarView view = calendar.findViewById(R.id.calendarView);
        assertTrue(CalendarMarks.isMarked(view, picked));
        assertFalse(CalendarMarks.isMarked(view, picked + DAY));
        // a tap on the picked day's cell of the month grid (rows of 7 from the Sunday on or before the 1st)
        View month = view.getChildAt(0);
        // Measured 700 px wide so each of the 7 columns is 100 px, then laid out and drawn so the
        // grid has its cells before the touch.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        month.layout(0, 0, 700, month.getMeasuredHeight());
        month.draw(new Canvas(Bitmap.createBitmap(700, month.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cells count from the first row's Sunday: the 1st's weekday offset plus day - 1; e.g. a
        // 1st on Wednesday (offset 3) and a picked 15th give 3 + 14 = 17, row 2, column 3.
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + c.get(Calendar.DAY_OF_MONTH) - 1;
        // Six rows share the measured height, so h is the height of one row.
        float w = 100, h = month.getMeasuredHeight() / 6f;
        // An UP event at the cell's centre: x = column * 100 + 50, y = row * h + h / 2.
        month.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                cell % 7 * w + w / 2, cell / 7 * h + h / 2, 0));
        idle();

        assertTrue(calendar.isFinishing());
        // The stored value is brought to the same day-start form as picked before comparing.
        assertEquals(picked, DateUtils.long2NoHMS(MyLiveData.getInstance().sleepDayLiveData.getValue()));
        assertEquals("7 h 0 min", text(tab, R.id.tv_duration));
    }

    @Test
    public void napsAreAddedEditedAndDeleted() {
        signIn("naps-");
        MyLiveData.getInstance().sleepDayLiveData.setValue(System.currentTimeMillis());
        HiSleepManagerFragment tab = host(new HiSleepManagerFragment(), null);
        ViewPager pager = tab.requireView().findViewById(R.id.view_pager);
        tab.requireView().findViewById(R.id.tv_sleeping_coach).performClick();
        // The coach fragment is the pager's second page, reached through its adapter.
        SleepCoachFragment coach = (SleepCoachFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = coach.requireView().findViewById(R.id.rv_nap_sleep);
        idle();
        assertTrue(coach.requireView().findViewById(R.id.content_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        coach.requireView().findViewById(R.id.add_snooze_view).performClick();
        Activity add = start(tab.requireActivity(), HiAddSnoozeActivity.class);
        // 13:00 to 12:00 is refused with a toast and the add screen stays open.
        pick(add, R.id.start_time_view, 13, 0);
        pick(add, R.id.end_time_view, 12, 0);
        click(add.findViewById(R.id.bt_sure));
        idle();
        assertEquals("The end must be after the start", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        pick(add, R.id.start_time_view, 13, 0);
        // 13:00 to 13:45 is 45 minutes, shown as 0 h and 45 min.
        pick(add, R.id.end_time_view, 13, 45);
        click(add.findViewById(R.id.bt_sure));
        idle();
        assertTrue(list.getAdapter().getItemCount() == 1);
        assertTrue(add.isFinishing());
        assertEquals("0", text(coach.requireView(), R.id.tv_nap_h));
        assertEquals("45", text(coach.requireView(), R.id.tv_nap_m));
        assertEquals("13:00 - 13:45", text(itemView(list), R.id.tv_nap_time));

        itemView(list).performClick();
        Activity edit = start(tab.requireActivity(), HiEditSnoozeActivity.class);
        // Moving the end to 14:30 makes 90 minutes, shown as 1 h and 30 min.
        pick(edit, R.id.end_time_view, 14, 30);
        click(edit.findViewById(R.id.bt_sure));
        idle();
        assertTrue("1".equals(text(coach.requireView(), R.id.tv_nap_h)));
        assertEquals("30", text(coach.requireView(), R.id.tv_nap_m));

        itemView(list).performClick();
        edit = start(tab.requireActivity(), HiEditSnoozeActivity.class);
        // Delete finishes without a confirm dialog here; after idling the list is empty.
        edit.findViewById(R.id.bt_delete).performClick();
        idle();
        assertTrue(list.getAdapter().getItemCount() == 0);
    }

    private static View itemView(RecyclerView list) {
        // A fixed 700 by 800 layout makes the adapter bind its first view holder before it is
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 700, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static Activity start(Activity from, Class<? extends Activity> screen) {
        // Checks that the next started intent targets screen, then opens the screen with that
        // intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** A tap once the last one's debounce is over. */
    private static void click(View view) {
        idle();
        view.performClick();
    }

    /** Opens the time row's dialog, turns its two pickers and confirms. */
    private static void pick(Activity screen, int row, int hour, int minute) {
        // Uses the debounced click because the row may have been tapped just before; the latest
        // dialog is then the one this tap opened.
        click(screen.findViewById(row));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((PlanPickerView) dialog.findViewById(R.id.ppv_left)).setValue(hour);
        ((PlanPickerView) dialog.findViewById(R.id.ppv_right)).setValue(minute);
        // tv_right confirms the hour set on ppv_left and the minute set on ppv_right.
        dialog.findViewById(R.id.tv_right).performClick();
    }
}
