/*
 * Shows a paged list of lock messages that can be filtered by type. initView wires up the adapter
 * and starts the first load, and the presenter fetches a page and calls showMessages back. The
 * shared fields msgType, pageIndex and needReset decide which type and page are requested next,
 * and whether a result replaces the list or extends it. Type buttons go back to page 0 and ask for
 * a replace, and scrolling to the end asks for the next page of the current type. On failure,
 * finishRefresh rolls the page counter back so the same page is asked for again.
 */
package com.ixrera.lock.module.notify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.lock.msg.MsgView;
import app.lock.msg.MsgSpaceDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.MsgList;
import com.ixrera.lock.module.notify.detail.MsgDetailActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

public class MsgNotifyActivity extends YMBaseActivity<MsgNotifyPresenter> implements MsgView, BaseQuickAdapter.OnItemClickListener
{
    @BindView(R.id.actionBar)
    public YMActionBar             actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView            recyclerView;
    @BindView(R.id.txtAllInfo)
    public TextView                txtAllInfo;
    @BindView(R.id.txtFocusInfo)
    public TextView                txtFocusInfo;
    @BindView(R.id.txtAlarmInfo)
    public TextView                txtAlarmInfo;
    @BindView(R.id.txtOperateInfo)
    public TextView                txtOperateInfo;
    /**
     * Created in initView; the load-more, empty-view and item-click hooks all hang off this
     * adapter.
     */
    public MsgNotifyAdapter adapter;

    /**
     * Type string sent with every page request; load-more reuses it, so it must match the filter
     * currently shown.
     */
    public String  msgType;
    /**
     * Set by a type click and cleared once the next result is shown, so only that result replaces
     * the rows instead of being appended.
     */
    public boolean needReset;

    /**
     * Zero-based page last requested; raised before each load-more request and lowered again on
     * failure.
     */
    public int pageIndex = 0;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_msg_notify;
    }

    public void loadData()
    {
        onLoadMsgEvent();
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        actionBar.showStartTitleRes(R.string.msg_notify, backClickListener);
        adapter = new MsgNotifyAdapter();

        adapter.setEmptyView(new RecordEmptyView(this));

        // Raises the page before asking, so after page 0 the next scroll to the end requests page
        // 1 of the same msgType, with no loading indicator.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            presenter.requestMsgList(msgType, pageIndex, false);
        }, recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 15 dp converted to pixels for the current screen and used as the gap between items.
        final int itemSpace = AutoSizeUtils.dp2px(this, 15.0F);
        recyclerView.addItemDecoration(new MsgSpaceDecoration(itemSpace));
        adapter.setOnItemClickListener(this);

        loadData();
    }

    @Override
    public void showMessages(List<MsgList.ObjBean> list)
    {
        //返回满15条时认为还有下一页
        if (list != null && list.size() >= 15)
        {
            adapter.loadMoreComplete();
        }
        else
        {
            adapter.loadMoreEnd();
        }

        // A filter switch scrolls to the top and replaces every row with the new page; otherwise
        // only a non-empty page is appended.
        if (needReset)
        {
            recyclerView.scrollToPosition(0);
            adapter.setNewData(list);
            needReset = false;
        }
        else if (list != null && list.size() > 0)
        {
            adapter.addData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Reads from the activity's adapter field; the item is checked for null before it is
        // marked read.
        final MsgList.ObjBean dataBean = this.adapter.getItem(position);
        openDetail(dataBean);
        if (dataBean != null)
        {
            // Marks the item read on the local copy only, so its row redraws at once.
            dataBean.setIsread(1);
            adapter.refreshNotifyItemChanged(position);
        }
    }

    @Override
    public void onLoadMsgEvent()
    {
        // Restarts from page 0 of type "0", the same request the txtAllInfo button makes.
        msgType = "0";
        pageIndex = 0;
        presenter.requestMsgList("0", 0, true);
    }

    @OnClick({R.id.txtAllInfo, R.id.txtFocusInfo, R.id.txtAlarmInfo, R.id.txtOperateInfo})
    public void onTypeClick(View view)
    {
        final int id = view.getId();
        // Set before the type is chosen, so the page-0 result for the new type replaces the list
        // rather than being appended.
        needReset = true;
        if (id == R.id.txtAllInfo)
        {
            filterByType("0");
        }
        else if (id == R.id.txtAlarmInfo)
        {
            filterByType("3");
        }
        else if (id == R.id.txtFocusInfo)
        {
            filterByType("1");
        }
        else if (id == R.id.txtOperateInfo)
        {
            filterByType("2");
        }
    }

    public void filterByType(String type)
    {
        msgType = type;
        pageIndex = 0;
        presenter.requestMsgList(msgType, pageIndex, true);
    }

    @Override
    public void finishRefresh()
    {
        // Undoes the raise made by the load-more listener, so a retry asks for the same page
        // again; for example, a failed page 3 leaves pageIndex at 2 and the next scroll requests 3
        // once more. Page 0 never goes below zero.
        if (pageIndex > 0)
        {
            pageIndex--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public MsgNotifyPresenter createPresenter()
    {
        return new MsgNotifyPresenter(this);
    }

    public void openDetail(MsgList.ObjBean objBean)
    {
        Intent intent = new Intent(this, MsgDetailActivity.class);
        // The item is passed to the detail screen as JSON under that screen's extra key.
        intent.putExtra(MsgDetailActivity.msgListObjExtraKey, JsonUtils.toJson(objBean));
        startActivity(intent);
    }
}
