/*
 * Walks one new user from sign-up to a listed lock, entirely through the app's screens under
 * Robolectric. XSupport registers and logs in a fresh phone. MainActivity is then built from the
 * login's intent and its LockFragment is found. From there the test follows scanner, serial input,
 * scene choice and the add-success screen, and finally refreshes the lock tab and reads its rows.
 * Each screen is built from the intent the one before it started, so the steps only work in this
 * order. The fresh phone makes the added lock the only one this user owns on the shared
 * BackendServer.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.lock.LSupport;
import com.ixrera.xiaoyu.ui.lock_device.add_success.AddLockSuccessActivity;
import com.ixrera.xiaoyu.ui.lock_device.fragment.LockFragment;
import com.ixrera.xiaoyu.ui.lock_device.input.InputSerialActivity;
import com.ixrera.xiaoyu.ui.lock_device.scan.ScanCodeActivity;
import com.ixrera.xiaoyu.ui.lock_device.scene.IntelligentSceneActivity;
import com.ixrera.xiaoyu.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The user's locks, parsed from the backend's answer into the beans, shown in the lock tab's list.
 * On a phone, a new user reaches the serial screen as the app leads there: the lock tab's
 * scan row opens the scanner, and its typed-serial row the serial screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class XLockListTest extends XSupport {

    @Test
    public void lockAddedThroughTheAppIsListedOnTheLockTab() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        Intent toMain = login(phone, "secret12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // If MainActivity hosts no LockFragment this stays null, and the later getView call then
        // fails with a NullPointerException rather than an assertion.
        LockFragment locks = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LockFragment) locks = (LockFragment) f;
        }

        // No lock yet: the lock tab's scan row opens the scanner; its typed-serial row (result 20) the serial screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper first lets the fragment's pending posts finish before the row is
        // clicked.
        locks.getView().findViewById(R.id.ll_scan).performClick();
        // A start for result is recorded in the for-result queue and also in the plain started
        // queue. The next call but one drains that second copy, so the later
        // getNextStartedActivity returns the serial screen and not this scanner start.
        ShadowActivity.IntentForResult toScan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), toScan.intent.getComponent().getClassName());
        shadowOf(main).getNextStartedActivity(); // the same scanner start, from the started list
        // The grant comes before setup builds the scanner, so the permission is already held while
        // the screen is created.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the user allows the camera
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, toScan.intent).setup().get();
        LSupport.tap(scan.findViewById(R.id.ll_add_series_number));
        assertTrue(scan.isFinishing());
        // receiveResult passes the scanner's own result code and intent to MainActivity as
        // onActivityResult, and that is what makes it start InputSerialActivity.
        shadowOf(main).receiveResult(toScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Intent toInput = shadowOf(main).getNextStartedActivity();
        assertEquals(InputSerialActivity.class.getName(), toInput.getComponent().getClassName());

        // Add a lock: type its serial number, choose the "home" scene.
        String serial = "YM" + phone + "001";
        InputSerialActivity input = Robolectric.buildActivity(InputSerialActivity.class, toInput).setup().get();
        type(input.getWindow().getDecorView(), R.id.et_serial_number, serial);
        input.findViewById(R.id.btn_accomplish).performClick();
        // The serial is checked over the io thread, so the scene screen only starts after the
        // backend answers; awaitStarted polls for it.
        Intent toScene = awaitStarted(input);
        assertEquals(IntelligentSceneActivity.class.getName(), toScene.getComponent().getClassName());

        IntelligentSceneActivity scene = Robolectric.buildActivity(IntelligentSceneActivity.class, toScene).setup().get();
        // The expected row name is read from the very view that gets clicked, so the final check
        // follows whatever text the scene screen shows.
        String sceneName = ((TextView) scene.findViewById(R.id.tv_family)).getText().toString();
        scene.findViewById(R.id.tv_family).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        scene.findViewById(R.id.btn_accomplish).performClick();
        Intent added = awaitStarted(scene);
        assertEquals(AddLockSuccessActivity.class.getName(), added.getComponent().getClassName());

        // The lock tab refreshes (pull to refresh) and lists the lock and the "add" cell.
        locks.onRefresh();
        RecyclerView list = locks.getView().findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Two adapter items means the new lock plus the add cell.
        await("the lock in the list", () -> adapter.getData().size() == 2);

        // Without a size the RecyclerView lays out no children, and the loop below would collect
        // no names.
        layOut(list);
        StringBuilder names = new StringBuilder();
        // Names of the laid-out rows are joined with '|', and rows without tv_lock_name are
        // skipped. Scene name S and add text A give "S|A|".
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_lock_name);
            if (name != null) names.append(name.getText()).append('|');
        }
        // startsWith proves the lock row comes before the add cell, not merely that it appears.
        assertTrue(names.toString(), names.toString().startsWith(sceneName + "|"));
        assertTrue(names.toString(), names.toString().contains(main.getString(R.string.add)));
    }
}
