/*
 * Profile tab that shows the user's name and unread message badge, and passes taps on its menu
 * rows to the host activity. onAttach takes the host as the navigation listener. onCreateView
 * binds the views, then creates the presenter and requests data. onDestroyView releases the
 * bindings. The presenter reads the user id back through getUserId.
 */
package com.ixrera.xiaoyu.ui.renting_main.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity;
import com.ixrera.xiaoyu.utils.GlobalParams;

public class UserFragment extends Fragment implements UserContract.View {
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_my_order)
    LinearLayout layoutMyOrder;
    @BindView(R.id.layout_browse_record)
    LinearLayout layoutBrowseRecord;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private Context mContext;
    /**
     * Taken from the host context in onAttach. Every click case checks it for null before calling
     * it.
     */
    private OnFragmentInteractionListener interactionListener;
    private UserContract.Presenter mPresenter;

    private Unbinder unbinder;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding must come before init, because init writes to tvName and mTvMsgCount.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The presenter must exist before initData, which calls onRequestData on it straight away.
        bindPresenter();
        initData();
        // Requires a current user on the application, as getUserId does too.
        tvName.setText(BaseApplication.getInstance().getCurrentUser().getUsername());
    }

    private void initData() {
        mPresenter.onRequestData();
        int messageCount = GlobalParams.getMessageCount();
        // Badge rule: zero hides the badge, above 99 shows the msg_more string, and anything else
        // shows the number. For example, 5 shows "5" and 150 shows the capped text. A negative
        // count falls into the last branch and is shown as is.
        if (messageCount == 0) {
            mTvMsgCount.setVisibility(View.GONE);
        } else if (messageCount > 99) {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(getResources().getString(R.string.msg_more));
        } else {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(String.valueOf(messageCount));
        }
    }

    @OnClick({R.id.layout_my_order, R.id.layout_browse_record, R.id.layout_my_collection,
            R.id.layout_my_comment, R.id.layout_my_balance, R.id.rl_message})
    public void onClick(View view) {
        // Each row maps to one listener method. The message row passes MessageCenterActivity so
        // the host can open it generically. Returning early on a null listener makes taps before
        // attach do nothing.
        switch (view.getId()) {
            case R.id.layout_my_order://我的预约
                if (null == interactionListener) return;
                interactionListener.toUserOrderActivity();
                break;
            case R.id.layout_browse_record://浏览记录
                if (null == interactionListener) return;
                interactionListener.toBrowseRecordActivity();
                break;
            case R.id.layout_my_collection://我的收藏
                if (null == interactionListener) return;
                interactionListener.toUserCollectionActivity();
                break;
            case R.id.layout_my_comment://我的评论
                if (null == interactionListener) return;
                interactionListener.toUserCommentActivity();
                break;
            case R.id.layout_my_balance://我的余额
                if (null == interactionListener) return;
                interactionListener.toUserBalanceActivity();
                break;
            case R.id.rl_message://消息中心
                if (null == interactionListener) return;
                interactionListener.toTagActivity(MessageCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host activity, which does the actual navigation for each profile row.
     */
    public interface OnFragmentInteractionListener {

        void toTagActivity(Class c);

        void toUserOrderActivity();

        void toBrowseRecordActivity();

        void toUserCollectionActivity();

        void toUserCommentActivity();

        void toUserBalanceActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast, so attaching to a host that does not implement the listener throws
        // ClassCastException. A listener that is already set is kept on reattach.
        if (null == interactionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        }
        this.mContext = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners so the destroyed view hierarchy is not held.
        // Binding happens again on the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showErrorMsg(int errorCode) {

    }

    @Override
    public void showToastMsg(int msgId) {

    }

    @Override
    public String getUserId() {
        // Converts the numeric user id into the string that the presenter puts in its request map.
        return String.valueOf(BaseApplication.getInstance().getCurrentUser().getUserId());
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(getContext());
    }

    public void bindPresenter() {
        mPresenter = new UserPresenter();
        mPresenter.bindView(this);
    }
}
