/*
 * Drives the ring's own screens in Robolectric against SimulatedRing and the backend from
 * BackendScreenTest: adding a ring, the my-ring page, the firmware update, the gesture settings
 * and the photo screen. Ring tests sign in a fresh tourist and open the main screen through
 * mainWithRing, then bind the ring and run the main looper so the ring's reports arrive. The
 * firmware screen also needs background threads, so its waits in waitFor mix real sleeps with
 * looper time. Camera tests register camera infos and grant or deny the permission before building
 * the activity, because the screen's state right after setup already depends on both.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.depository.MyLiveData;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The ring's own screens (jobs C2-C5, C8) with the simulated ring, the app's ring service and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest extends BackendScreenTest {
    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due; idle(0) runs only
     * what is already queued.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (with real time for the io threads) until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time so background threads can progress, then runs 50 ms
        // of looper time, for at most 500 rounds (about 5 s real, 25 s looper); the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The ring bound and connected; it reports version 1.0.0 and 80 % battery. */
    private static void connectRing() {
        // Binding starts the connection; one second of looper time lets the connection and the
        // ring's first reports go through.
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        idle(1000);
    }

    /** A tourist's main screen with the ring connected, firmware 1.0.1 on the backend: the main screen keeps what the ring reports. */
    private static void mainWithRing() {
        Constants.isNeedOta = false; // as the app starts
        // The backend offers 1.0.1 while the ring reports 1.0.0, so every screen here sees a newer
        // firmware than the ring runs.
        backend.setFirmwareVersion("1.0.1");
        // The nanoTime suffix gives each call a new tourist id, so no account is shared between
        // tests.
        signIn(api().touristLogin("device-" + System.nanoTime()).blockingFirst());
        openMain();
        connectRing();
    }

    private static void clickDialogRight() {
        // Takes the most recent dialog, so it must be called right after the click that shows it;
        // idle(0) then runs the work the right button posts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();
        idle(0);
    }

    @Test
    public void addDeviceListsBindsAndConnectsTheRing() {
        signIn(api().touristLogin("add-" + System.nanoTime()).blockingFirst());
        openMain();
        HiAddDevInfoActivity activity = open(HiAddDevInfoActivity.class, null);
        // The loader is visible right after opening; after one second of looper time the one ring
        // is listed, the loader is gone and the found text carries the count 1.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_rotateload).getVisibility());
        idle(1000);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_rotateload).getVisibility());
        assertEquals(activity.getString(R.string.dev_search_found, 1), text(activity, R.id.tvProgress));

        // Without a measure and a layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null; a 1000 by 1000 box is enough for the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click stores the ring's address and sets the connect state to 2 at once; only after
        // another second of looper time does K6BlueTools report the connection and the state read
        // 1.
        assertEquals(SimulatedRing.ADDRESS, CEBlueSharedPreference.getDevAddress());
        assertEquals(2, CEBlueSharedPreference.getkey_connect_states());
        idle(1000);
        assertTrue(K6BlueTools.isConnectOk());
        assertEquals(1, CEBlueSharedPreference.getkey_connect_states());
        // The main screen reports the connection (MainPresenter sets bindStatus); the screen closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myRingShowsTheRingClearsItsDataAndRemovesIt() {
        mainWithRing();
        HiMyRingActivity activity = open(HiMyRingActivity.class, null);
        // The ring reports 1.0.0 and the backend has 1.0.1, so the page shows the new-version
        // status and the update flag, and the update row starts OtaUpgradeActivity.
        assertEquals("Smart Ring", text(activity, R.id.tvDevName));
        assertEquals(SimulatedRing.ADDRESS, text(activity, R.id.tvDevMac));
        assertEquals("1.0.0", text(activity, R.id.tvVersion));
        assertEquals(activity.getString(R.string.new_version), text(activity, R.id.tvVersionStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivOtaUpdateFlag).getVisibility());
        click(activity, R.id.rl_check_update);
        assertEquals(OtaUpgradeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Confirming clear data sends "clear" to the ring, shows its tip toast and closes the
        // page, so a new page is opened for the unbind step.
        click(activity, R.id.ll_clear_data);
        clickDialogRight();
        assertTrue(SimulatedRing.get().getCommands().contains("clear"));
        assertEquals(activity.getString(R.string.clear_data_tip_stub), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open(HiMyRingActivity.class, null);
        // Confirming unbind posts the address to unbindHidLiveData and leaves an empty stored
        // address with connect state 0.
        click(activity, R.id.rl_unbind);
        clickDialogRight();
        assertEquals(SimulatedRing.ADDRESS, MyLiveData.getInstance().unbindHidLiveData.getValue());
        assertEquals("", CEBlueSharedPreference.getDevAddress());
        assertEquals(0, CEBlueSharedPreference.getkey_connect_states());
        assertTrue(activity.isFinishing());
    }

    private OtaUpgradeActivity openOta() throws InterruptedException {
        // Shared start of both firmware tests; the version check finishes off the main thread, so
        // waitFor polls until the update button appears, and the page then shows the ring's
        // current 1.0.0.
        mainWithRing();
        OtaUpgradeActivity activity = open(OtaUpgradeActivity.class, null);
        waitFor(() -> activity.otaUpdateBt.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.ota_new_version_code, "1.0.0"), text(activity, R.id.tv_version_info));
        return activity;
    }

    @Test
    public void firmwareUpdateDownloadsSendsAndReachesHundredPercent() throws Exception {
        OtaUpgradeActivity activity = openOta();
        click(activity, R.id.ota_update_bt);
        // Download and transfer run on background threads, hence waitFor until the progress text
        // reads 100%.
        waitFor(() -> "100%".equals(activity.otaProgressTv.getText().toString()));
        assertEquals(100, activity.otaProgressBar.getProgress());
        // The ring logs the transfer as "ota <path> <version>", so the second space-separated
        // field is the downloaded file, checked by its name and its UTF-8 text, and the command
        // must end with 1.0.1.
        String ota = SimulatedRing.get().getCommands().stream().filter(c -> c.startsWith("ota ")).findFirst().get();
        File file = new File(ota.split(" ")[1]);
        assertEquals("YD_device(V1.0.1).img", file.getName());
        assertEquals("firmware 1.0.1", new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        assertTrue(ota.endsWith(" 1.0.1"));
        // The ring runs the new version and says so.
        assertEquals("1.0.1", text(activity, R.id.tv_version_info));
        // After the update, no dialog may still be showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firmwareUpdateStopsOnLowBatteryOrLostConnection() throws InterruptedException {
        OtaUpgradeActivity activity = openOta();
        // Battery 19 stops the update with the low-battery dialog; 80 passes that check, so the
        // next click reaches the connection check, which closes the screen with the not-connected
        // toast.
        SimulatedRing.get().sendBattery(19, false);
        click(activity, R.id.ota_update_bt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.ota_upgrade_low_battery),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        SimulatedRing.get().sendBattery(80, false);
        BluetoothHelper.getInstance().disConnect();
        click(activity, R.id.ota_update_bt);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
        // A real sleep plus three seconds of looper time let any background work finish, to show
        // that no "ota" command ever reached the ring and that the update button stayed visible.
        Thread.sleep(200);
        idle(3000);
        assertTrue(SimulatedRing.get().getCommands().stream().noneMatch(c -> c.startsWith("ota ")));
        assertEquals(View.VISIBLE, activity.otaUpdateBt.getVisibility());
    }

    @Test
    public void gestureChoicesGoToTheRingAndAreSaved() {
        connectRing();
        HiGestureConfigActivity activity = open(HiGestureConfigActivity.class, null);
        // The same list is read after each action and shows the commands added later, so its last
        // entry is always the most recent command.
        List<String> commands = SimulatedRing.get().getCommands();
        assertFalse(activity.swGesture.isOpen());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        // Switching on stores 1 and sends "gesture 1", shows the list of three choices and ticks
        // the first.
        click(activity, R.id.sw_gc);
        assertEquals(1, SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
        assertEquals("gesture 1", commands.get(commands.size() - 1));
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check).getVisibility());

        // Picking position 2 sends and stores 3 (position plus one), while gestureLiveData carries
        // the position 2 itself.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(0);
        assertEquals("gesture 3", commands.get(commands.size() - 1));
        assertEquals(3, SPUtils.getInt("GESTURE_CONTROL_KEY", 0));
        assertEquals(Integer.valueOf(2), MyLiveData.getInstance().gestureLiveData.getValue());

        // Switching off sends and stores 0.
        click(activity, R.id.sw_gc);
        assertEquals("gesture 0", commands.get(commands.size() - 1));
        assertEquals(0, SPUtils.getInt("GESTURE_CONTROL_KEY", 0));

        // The description row starts HiGestureControlDesActivity, whose title is checked on a
        // separately opened instance.
        click(activity, R.id.ll_gesture_des);
        assertEquals(HiGestureControlDesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Activity des = open(HiGestureControlDesActivity.class, null);
        assertEquals(des.getString(R.string.gesture_description), text(des, R.id.tv_title));
    }

    @Test
    public void smartPhotoPreviewsShootsAndSwitchesCamera() {
        // Camera 0 uses the default info and camera 1 faces front; the permission is granted
        // before the activity is built, so the permission notice stays hidden.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SmartTakePhotoActivity activity = Robolectric.buildActivity(SmartTakePhotoActivity.class).setup().get();
        assertEquals(View.GONE, activity.tv_permission.getVisibility());
        // The preview starts only once the surface reports a size, so a 720 by 1280 change is sent
        // through the surface holder; the private "camera" field is then read by reflection to
        // reach its shadow.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(activity.flowCamera)).getFakeSurfaceHolder();
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        ShadowCamera camera = Shadow.extract(ReflectionHelpers.getField(activity.flowCamera, "camera"));
        assertTrue(camera.isPreviewing());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // A shot shows its bitmap and writes exactly one file to the app's external pictures
        // folder.
        click(activity, R.id.btn_photo);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) activity.ivPhoto.getDrawable()).getBitmap());
        File[] photos = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);

        idle(1000);
        // Switching opens camera id 1; the "camera" field is read again because the switch
        // replaces the open camera, and the new one must be previewing.
        click(activity, R.id.btn_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        camera = Shadow.extract(ReflectionHelpers.getField(activity.flowCamera, "camera"));
        assertTrue(camera.isPreviewing());
    }

    @Test
    public void smartPhotoWithoutPermissionSaysSo() {
        // With the permission denied, the screen shows its notice and opens no camera, leaving the
        // field null.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SmartTakePhotoActivity activity = Robolectric.buildActivity(SmartTakePhotoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.tv_permission.getVisibility());
        assertEquals(null, ReflectionHelpers.getField(activity.flowCamera, "camera"));
    }
}
