/*
 * Shows entries passed in under the key userUncomments with MCommentAdapter in the
 * fragment_muncomment layout, and opens MCommentonActivity with a tapped entry. newInstance stores
 * the list as a parcelable argument and onCreate reads it back. init builds the adapter from it,
 * so init needs onCreate to have run first.
 */
package com.ixrera.xiaoyu.ui.comment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseFragment;
import com.ixrera.xiaoyu.ui.comment.bean.MyevaluateBean;
import com.ixrera.xiaoyu.ui.comment.commenton.MCommentonActivity;

import java.util.ArrayList;
import java.util.List;

public class MUncommentFragment extends BaseFragment implements MCommentAdapter.OnItemClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    private MCommentAdapter adapter;
    /**
     * Null if no arguments were set. The adapter built in init keeps this same list by reference.
     */
    private List<MyevaluateBean.ObjBean> userUncomments;

    public static MUncommentFragment newInstance(ArrayList<MyevaluateBean.ObjBean> list) {
        MUncommentFragment fragment = new MUncommentFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("userUncomments", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userUncomments = getArguments().getParcelableArrayList("userUncomments");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_muncomment;
    }

    @Override
    protected void init() {
        adapter = new MCommentAdapter(userUncomments);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onItemClick(MyevaluateBean.ObjBean objBean) {
        Intent intent = new Intent(context, MCommentonActivity.class);
        // The entry goes out under the key comment, the same key MCommentFragment uses, so
        // MCommentonActivity receives it the same way from either list.
        intent.putExtra("comment", objBean);
        context.startActivity(intent);
    }

}
