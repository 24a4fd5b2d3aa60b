/*
 * Tests the app's update checks against the versions SERVER publishes. Each gate test logs in a
 * fresh StandInUser and builds MainActivity from the intent login returns. It then waits for
 * either the forced-update PopupWindow or the optional androidx AlertDialog. The third test opens
 * the version screen directly and checks its title and the prompt a forced update shows. After
 * every test SERVER is set back to publishing the installed version.
 */
package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrera.xiaoyu.ui.main.MainActivity;
import com.ixrera.xiaoyu.ui.user.version.VersionInfoActivity;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The forced-update gate: after X's login, a published minimum above the app's version leaves only update or leave. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest extends XSupport {

    /**
     * Read from the application as built; the first test pins it to 1.0.0.
     */
    private final String installed = UpdateUtils.getVersionName(RuntimeEnvironment.getApplication());

    /** The stand-in outlives this class: leave it publishing the app's own version (nothing to update). */
    @After
    public void publishTheInstalledVersion() {
        // The first two arguments are the minimum and the newest version, as the tests below use
        // them. Publishing the installed version for both leaves nothing to update.
        SERVER.publishAppVersion(installed, installed, null);
    }

    private MainActivity logInOnX() throws Exception {
        StandInUser user = new StandInUser(SERVER, "gate-pass-1");
        // MainActivity is built from the intent login returns, as the login screen would start it.
        return Robolectric.buildActivity(MainActivity.class, login(user.phone, "gate-pass-1")).setup().get();
    }

    @Test
    public void aMinimumAboveTheAppsVersionShowsTheGateWhoseCancelLeaves() throws Exception {
        // Pinning the installed version makes 1.0.1 surely above it, so the minimum forces an
        // update.
        assertEquals("1.0.0", installed);
        SERVER.publishAppVersion("1.0.1", "1.0.1", null);
        MainActivity home = logInOnX();

        // await returns the popup once getLatestPopupWindow gives something other than null.
        PopupWindow gate = await("the forced-update popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertTrue(gate.isShowing());
        gate.getContentView().findViewById(R.id.cancel_btn).performClick();
        // Cancel on the forced gate finishes the home activity and closes the popup, so the user
        // cannot stay on the old version.
        assertTrue(home.isFinishing());
        assertFalse(gate.isShowing());
    }

    @Test
    public void aMinimumAtTheAppsVersionOnlyOffersTheNewerOne() throws Exception {
        SERVER.publishAppVersion(installed, "1.0.1", null);
        MainActivity home = logInOnX();

        androidx.appcompat.app.AlertDialog offer = await("the optional update dialog", () ->
                ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog ? (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog() : null);
        // A shown negative button means the newer version can be declined, and no popup means no
        // forced gate.
        assertTrue(offer.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theVersionScreenShowsTheVersionAndAForcedUpdateWithoutNullText() throws Exception {
        SERVER.publishAppVersion("1.0.1", "1.0.1", null);
        VersionInfoActivity screen = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        TextView version = screen.findViewById(R.id.tv_app_name_and_version);
        // The title is app_name followed by " V" and the installed version name.
        assertEquals(screen.getString(R.string.app_name) + " V1.0.0", version.getText().toString());

        screen.findViewById(R.id.ll_version).performClick();
        AlertDialog prompt = await("the update prompt", ShadowAlertDialog::getLatestAlertDialog);
        // The message must be empty rather than the text "null" when the version is published with
        // a null third argument.
        assertEquals("", shadowOf(prompt).getMessage().toString());
        // A hidden negative button means a forced update offers no way to decline.
        assertFalse(prompt.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
