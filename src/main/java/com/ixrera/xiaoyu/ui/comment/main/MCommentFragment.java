/*
 * Shows comment entries handed in through newInstance using MCommentAdapter, and opens
 * MCommentonActivity for a tapped entry. The list travels as a parcelable argument under the key
 * listComments and is read back in onCreate. init then gives it to the adapter, so init depends on
 * onCreate having run first.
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

public class MCommentFragment extends BaseFragment implements MCommentAdapter.OnItemClickListener {

    @BindView(R.id.recycleMComment)
    RecyclerView recycleMComment;
    private MCommentAdapter commentAdapter;
    /**
     * Stays null when the fragment was created without arguments, for example through the
     * no-argument constructor instead of newInstance.
     */
    private List<MyevaluateBean.ObjBean> listComments = null;

    public static MCommentFragment newInstance(ArrayList<MyevaluateBean.ObjBean> list) {
        MCommentFragment fragment = new MCommentFragment();
        Bundle args = new Bundle();
        // The framework keeps fragment arguments, so the list is still available when the fragment
        // is recreated.
        args.putParcelableArrayList("listComments", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listComments = getArguments().getParcelableArrayList("listComments");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_mcomment;
    }

    @Override
    protected void init() {
        commentAdapter = new MCommentAdapter(listComments);
        commentAdapter.setOnItemClickListener(this);
        recycleMComment.setAdapter(commentAdapter);
        recycleMComment.setLayoutManager(new LinearLayoutManager(context));
        recycleMComment.addItemDecoration(new DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL));
    }


    @Override
    public void onItemClick(MyevaluateBean.ObjBean objBean) {
        // The tapped entry goes into the intent under the key comment. It can be an extra because
        // ObjBean is Parcelable, as the argument bundle already requires.
        Intent intent = new Intent(context, MCommentonActivity.class);
        intent.putExtra("comment", objBean);
        context.startActivity(intent);
    }

}
