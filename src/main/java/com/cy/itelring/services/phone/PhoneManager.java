/*
 * Process-wide singleton holding the find-phone control, so starting and stopping act on the same
 * Ringtone. A caller sets the control state and then runs the control to apply it.
 */
package com.cy.itelring.services.phone;

import android.media.Ringtone;
import android.media.RingtoneManager;

import com.cy.itelring.MyApplication;

/**
 * The phone side of the ring's phone functions: finding the phone.
 */
public class PhoneManager {
    private static final PhoneManager INSTANCE = new PhoneManager();
    private final FindPhoneControl findPhoneControl = new FindPhoneControl();

    public static PhoneManager getInstance() {
        return INSTANCE;
    }

    public FindPhoneControl getFindPhoneControl() {
        return findPhoneControl;
    }

    /** Rings the phone while its state is 1 and silences it when run with state 0. */
    public static class FindPhoneControl implements Runnable {
        /**
         * 1 means ring. Any other value stops a tone that is sounding on the next run.
         */
        private int controlState;
        private Ringtone ringtone;

        public int getControlState() {
            return controlState;
        }

        public void setControlState(int controlState) {
            this.controlState = controlState;
        }

        @Override
        public void run() {
            if (controlState == 1) {
                // The Ringtone is created once and kept, so stop() later acts on the instance that
                // play() started. If getRingtone returns null, nothing sounds.
                if (ringtone == null) {
                    ringtone = RingtoneManager.getRingtone(MyApplication.getInstance(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
                }
                if (ringtone != null) ringtone.play();
            } else if (ringtone != null) {
                ringtone.stop();
            }
        }
    }
}
