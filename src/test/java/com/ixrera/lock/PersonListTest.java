/*
 * Runs three checks on L's person handling for a fresh logged-in user. The first reads the
 * unlock-user tab's adapter data, adds two persons through the add screen and its preview, and
 * checks that the list grows from the user's own person to three; it also checks that an empty
 * form is refused. The second recreates MainActivity with that tab selected and counts the visible
 * fragments in its container. The third opens another person's head screen and checks that the
 * global login person is unchanged.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixrera.lock.model.entity.LockerPerson;
import com.ixrera.lock.module.main.MainActivity;
import com.ixrera.lock.module.main.unlockuser.UnlockUserFragment;
import com.ixrera.lock.module.person.add.PersonAddActivity;
import com.ixrera.lock.module.person.head.PersonHeadActivity;
import com.ixrera.xiaoyu.R;
import com.ralbedex.entity.Person;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.GlobalParams;
import app.util.JsonUtils;

/** L's unlock-user list: the user's own person and each person added on the "add person" screen. */
@RunWith(RobolectricTestRunner.class)
public class PersonListTest extends LSupport {

    @Test
    public void unlockUserListShowsOwnAndAddedPersons() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        MainActivity main = (MainActivity) openMain();
        // Index 1 is the unlock-user tab, and unlockUserFragment is read only after it has been
        // selected.
        main.tabLayout.setCurrentItem(1);
        UnlockUserFragment list = main.unlockUserFragment;
        await("the user's own person", () -> aliases(list).size() == 1);

        String tag = phone.substring(7);
        addPerson(main, "Anna " + tag, "13800138001");
        // Ben gets an empty phone, so the list must also accept a person who has no phone.
        addPerson(main, "Ben " + tag, "");
        // Three aliases are expected: the user's own person plus Anna and Ben.
        await("both added persons", () -> aliases(list).size() == 3 && aliases(list).contains("Anna " + tag)
                && aliases(list).contains("Ben " + tag));

        // Neither name nor remark: refused on the add screen.
        PersonAddActivity empty = openAdd(main);
        empty.btnConfirm.performClick();
        await("the refusal", () -> empty.getString(R.string.config_name_or_alias).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen rebuilt by the system (the tab kept): the unlock-user list shows once, not over a second copy. */
    @Test
    public void recreatedMainShowsOneTabScreen() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        openMain();
        // A controller is kept here because recreate is called on the controller.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().tabLayout.setCurrentItem(1);
        // Idling the main looper runs the tab switch's pending work, fragment transactions
        // included, before the recreate.
        shadowOf(Looper.getMainLooper()).idle();

        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only fragments that sit in the flayout container and are not hidden are counted; a
            // second tab fragment left by the recreate would make the size 2.
            if (f.getId() == R.id.flayout && !f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof UnlockUserFragment);
    }

    /** Opening the head photo of another person leaves the logged-in person as it was. */
    @Test
    public void otherPersonsHeadKeepsTheLoginPerson() throws Exception {
        String phone = freshPhone();
        register(phone, "secret12");
        login(phone, "secret12");
        openMain();
        Person own = GlobalParams.getInstance().getPerson();
        Person other = new Person();
        // Adding 1 to the own id gives an id that is sure to differ from the logged-in person's.
        other.setPersonId(own.getPersonid() + 1);
        other.setAlias("Anna");
        Intent toHead = new Intent(RuntimeEnvironment.getApplication(), PersonHeadActivity.class)
                .putExtra("person", JsonUtils.toJson(other));
        Robolectric.buildActivity(PersonHeadActivity.class, toHead).setup();
        assertEquals(own.getPersonid(), GlobalParams.getInstance().getPerson().getPersonid());
    }

    private static List<String> aliases(UnlockUserFragment list) {
        List<String> names = new ArrayList<>();
        for (LockerPerson p : list.adapter.getData()) names.add(p.getPerson().getAlias());
        return names;
    }

    /** The list's "add" → the add screen; remark and phone typed → the preview's "finish" → back to the list. */
    private static void addPerson(MainActivity main, String remark, String phone) throws Exception {
        PersonAddActivity add = openAdd(main);
        add.remarkView.setValue(remark);
        add.phoneView.setValue(phone);
        add.btnConfirm.performClick();
        // The add screen starts its preview for a result, and screen turns the class name from
        // that intent into the class to build.
        ShadowActivity.IntentForResult toPreview = shadowOf(add).getNextStartedActivityForResult();
        Activity preview = Robolectric.buildActivity(screen(toPreview.intent.getComponent().getClassName()), toPreview.intent).setup().get();
        preview.findViewById(R.id.btnFinish).performClick();
        await("the person saved", preview::isFinishing);
        // The result chain runs from the preview to the add screen to the main screen, and each
        // result is passed with no data intent.
        shadowOf(add).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), null);
        // add.getIntent() is the intent the main screen started, the same one openAdd took from
        // the queue.
        shadowOf(main).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
    }

    private static PersonAddActivity openAdd(MainActivity main) {
        main.findViewById(R.id.layoutAdd).performClick();
        // getNextStartedActivityForResult takes the started intent off the queue, so each call to
        // openAdd sees only its own start.
        Intent toAdd = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PersonAddActivity.class, toAdd).setup().get();
    }
}
