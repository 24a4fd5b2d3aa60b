/*
 * Shows a list of people to pick as the one who unlocks, leaving out those whose ids arrive as a
 * JSON array in the "personIds" extra. The tapped person goes back as JSON in the "person" result
 * extra with RESULT_OK. initView takes the person list from GlobalParams, filters it in place with
 * removeSelectedPersons and hands that same list object to LockChooseAdapter. It then registers
 * this activity as the item click listener, so onItemClick ends the screen.
 */
package com.ixrera.lock.module.lock.choose;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.base.SessionView;
import app.data.GlobalParams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.Person;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 解锁者选择
 */

public class LockChooseActivity extends YMBaseActivity implements
        BaseQuickAdapter.OnItemClickListener, SessionView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LockChooseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_choose;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.choose_locker_person, backClickListener);

        Intent intent = getIntent();
        // Stays null when there is no intent, which removeSelectedPersons treats as nothing to
        // exclude.
        List<Long> personIds = null;
        if (intent != null) {
            String personIdsJson = intent.getStringExtra("personIds");
            personIds = JsonUtils.fromJsonList(personIdsJson, Long.class);
        }
        List<Person> personList = GlobalParams.getInstance().getPersonList();
        // Exclusion runs before the adapter is built, so positions given to onItemClick index the
        // filtered list.
        removeSelectedPersons(personList, personIds);
        adapter = new LockChooseAdapter(this, personList);
        // The adapter shows this view in place of rows when the list is empty, including when
        // every person was excluded.
        RecordEmptyView emptyView = new RecordEmptyView(this);
        emptyView.setHint(R.string.current_no_data);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ResUtils.getDrawable(this, R.drawable.decoration_color_main_bg);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field, so the field is read through this.adapter.
        Person person = this.adapter.getItem(position);
        if (person != null) {
            Intent resultData = new Intent();
            resultData.putExtra("person", JsonUtils.toJson(person));
            setResult(RESULT_OK, resultData);
            finish();
        } else {
            // A null item at the tapped position leaves the screen open and only shows an error.
            showMessageRes(R.string.data_error);
        }
    }

    /**
     * For each id, removes the first person with that id; a later person with the same id stays.
     * Example: ids [7] and persons with ids [3, 7, 9] leave [3, 9].
     */
    public final void removeSelectedPersons(List<Person> persons, List<Long> personIds) {
        if (personIds == null || personIds.size() <= 0) {
            return;
        }
        for (Long id : personIds) {
            for (Person person : persons) {
                if (person.getPersonid() == id.longValue()) {
                    persons.remove(person);
                    // Stopping right after remove keeps the loop from advancing the iterator of a
                    // list that has just changed, which with the usual fail-fast lists throws
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }
}
