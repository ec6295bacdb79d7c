/*
 * Signs in, opens MentalStateActivity for today and checks its empty state. It then walks the four
 * record screens: two item lists, a label group, and three label groups on the last step, whose
 * next button saves. After the save, all four step screens finish, and a pause and resume of the
 * day screen shows the saved mood, title and labels. Moving to the previous day shows the empty
 * state, which holds through a resume, and moving forward shows the record again. The next,
 * tapItem and tapLabels helpers drive each screen through clicks and the intents those clicks
 * start.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.MentalStateActivity;
import com.cy.itelring.mvp.view.activity.UnderstandingMentalStateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** F2 mental state of the picked day and F3 the four record steps, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MentalStateTest extends SleepScreenTest {

    @Test
    public void recordInFourStepsShowsOnTheDayPicked() {
        signIn("mental-");
        ActivityController<MentalStateActivity> controller = Robolectric.buildActivity(MentalStateActivity.class).setup();
        MentalStateActivity day = controller.get();
        idle();
        View root = day.getWindow().getDecorView();
        idle();
        assertTrue(root.findViewById(R.id.tv_status_not).getVisibility() == View.VISIBLE);

        Activity step1 = next(day, R.id.tv_record);
        View next1 = step1.findViewById(R.id.bt_next);
        assertFalse(next1.isEnabled());
        // Tapping the same first item selects it, unselects it and selects it again, and the next
        // button follows each toggle; the third tap leaves it selected for the following step.
        tapItem(step1, 0);
        assertTrue(next1.isEnabled());
        tapItem(step1, 0);
        assertFalse(next1.isEnabled());
        tapItem(step1, 0);
        Activity step2 = next(step1, R.id.bt_next);
        View next2 = step2.findViewById(R.id.bt_next);
        assertFalse(next2.isEnabled());
        tapItem(step2, 1);
        Activity step3 = next(step2, R.id.bt_next);
        // Labels at positions 1 and 4 of the group are chosen.
        tapLabels(step3, R.id.labe_view, 1, 4);
        Activity step4 = next(step3, R.id.bt_next);
        tapLabels(step4, R.id.personal_label, 0);
        tapLabels(step4, R.id.relation_label, 2);
        tapLabels(step4, R.id.scenes_label, 0);
        // Idling before and after the last click lets the save answer and the toast arrive before
        // the finishing checks.
        idle();
        step4.findViewById(R.id.bt_next).performClick();
        idle();
        assertTrue(step4.isFinishing());
        assertEquals("Recorded", ShadowToast.getTextOfLatestToast());
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());

        // The record shows only after the day screen resumes, so the controller pauses and resumes
        // it.
        controller.pause().resume();
        idle();
        assertTrue(root.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertEquals("Happy", text(root, R.id.tv_status));
        assertEquals("A moment", text(root, R.id.tv_state_title));
        assertEquals("Hopeful, Cheerful", text(root, R.id.tv_state_mood_stub));
        assertEquals("Health, Friends, Work", text(root, R.id.tv_state_mood_stub2));

        root.findViewById(R.id.tv_previous).performClick();
        idle();
        assertTrue(root.findViewById(R.id.tv_status_not).getVisibility() == View.VISIBLE);
        // The empty state holding after a resume shows that the resume reloads the picked day, not
        // today.
        controller.pause().resume();
        idle();
        assertTrue(root.findViewById(R.id.tv_status_not).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.tv_next).performClick();
        idle();
        assertTrue(root.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);

        Activity about = next(day, R.id.rl_understanding_heart_v);
        assertEquals(UnderstandingMentalStateActivity.class, about.getClass());
        assertEquals("About mood", text(about.getWindow().getDecorView(), R.id.tv_title));
    }

    /** Taps the view and starts the screen it asks for. */
    private static Activity next(Activity from, int id) {
        from.findViewById(id).performClick();
        // The started class name is loaded by reflection so the screen opens as its own type, with
        // the intent as sent; a missing class fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(screen, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void tapItem(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Gives the list a 600 by 800 size and lays it out so the adapter binds view holders;
        // without a layout there is no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void tapLabels(Activity screen, int labels, int... positions) {
        // Positions index the label group's direct children, each clicked in turn.
        for (int p : positions) ((ViewGroup) screen.findViewById(labels)).getChildAt(p).performClick();
    }
}
