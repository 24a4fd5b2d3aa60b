/*
 * Shows the people attached to a smart lock's binding info so the user can pick one, then opens
 * the per-person lock settings screen for that person. The lock and the binding info arrive as
 * serialized strings inside a "bundle" extra and are parsed in init. They are serialized again,
 * unchanged, into the next screen's request. When that screen returns a result, this activity
 * passes its person and binding info strings straight back to its own caller and closes.
 */
package com.ixrera.xiaoyu.ui.lock_device.select_unlock_personnel;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.ui.lock_device.personnel_lock_setting.PersonnelLockSettingActivity;
import com.ixrera.xiaoyu.ui.unlock.adapter.ContactsItemAdapter;

import java.util.List;

public class SelectUnlockPersonnelActivity extends BaseActivity{
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;

    /**
     * Parsed from the incoming bundle. It stays null when the extra or the bundle is absent, which
     * leaves the list empty.
     */
    private SmartLockBindingInfo mSmartLockBindingInfo;
    private ContactsItemAdapter mContactsItemAdapter;
    private HomeLock mHomeLock;

    @Override
    protected int setContentView() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.select_unlock_people,null);
        Intent intent = getIntent();
        if (intent.getExtras() != null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null){
                // Both values are serialized text. They are parsed into objects here and turned
                // back into text with ObjectSerialize when passed on.
                mHomeLock = HomeLock.parse(bundle.getString("homeLock"));
                mSmartLockBindingInfo = SmartLockBindingInfo.parse(bundle.getString("smartLockBindingInfo"));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        List<Person> list = null;

        // Only the assignment depends on this check. The adapter, empty view and click listener
        // below are set up either way, with a null list when no binding info arrived.
        if (mSmartLockBindingInfo != null)
            list = mSmartLockBindingInfo.getPeople();
            mContactsItemAdapter = new ContactsItemAdapter(R.layout.layout_contacts_item, list, mContext);
            mRecycleView.setAdapter(mContactsItemAdapter);
            // Inflated against the RecyclerView's parent only for layout parameters and not
            // attached there. The adapter shows it whenever the list has no items.
            View emptyView = getLayoutInflater().inflate(R.layout.layout_contact_empty, (ViewGroup) mRecycleView.getParent(), false);
            mContactsItemAdapter.setEmptyView(emptyView);
            adapterListener();
    }

    private void adapterListener() {
        mContactsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Person person = (Person) adapter.getItem(i);
                // A null item is skipped, so a click that yields no person opens nothing.
                if (person != null) {
                    Intent intent1 = new Intent(mContext, PersonnelLockSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("personId", person.getPersonid());
                    bundle.putString("homeLock", ObjectSerialize.serialize(mHomeLock));
                    bundle.putString("smartLockBindingInfo", ObjectSerialize.serialize(mSmartLockBindingInfo));

                    // The "from" value 6 and request code 8 tag this launch, and onActivityResult
                    // reacts only to code 8.
                    intent1.putExtra("from", 6);
                    intent1.putExtra("bundle", bundle);
                    startActivityForResult(intent1, 8);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results or other request codes leave this screen open. Both strings are
        // forwarded as received, so the caller gets exactly what the settings screen returned.
        if (requestCode == 8 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getExtras() != null) {
                    String smartLockBindingInfoStr = data.getExtras().getString("smartLockBindingInfo");
                    String personStr = data.getExtras().getString("person");
                    Intent intent = new Intent();
                    intent.putExtra("person",personStr);
                    intent.putExtra("smartLockBindingInfo",smartLockBindingInfoStr);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        }
    }
}
