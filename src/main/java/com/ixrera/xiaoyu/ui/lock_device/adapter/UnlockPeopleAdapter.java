/*
 * Binds UnlockPeopleBean items of the device management unlock people grid into either an add tile
 * or a person tile. A person tile shows the avatar and alias and reacts to the binding status by
 * playing a GIF in place of the avatar or by showing an angle icon. For the success GIF the
 * adapter posts a Runnable through the activity's HandlerListener, timed to one loop. When it
 * runs, it brings the avatar back and sends a Message with what 0, the avatar view, the photo URL
 * and the GIF bean marked as no longer shown.
 */
package com.ixrera.xiaoyu.ui.lock_device.adapter;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.lock_device.LockBindingGifBean;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleBean;
import com.ixrera.xiaoyu.ui.lock_device.device_management.DeviceManagementActivity;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 解锁人员adapter
 */

public class UnlockPeopleAdapter extends BaseQuickAdapter<UnlockPeopleBean, BaseViewHolder> {
    /**
     * Activity-side listener that receives both the delayed Runnable and the finished Message; it
     * is the adapter's only state.
     */
    private DeviceManagementActivity.HandlerListener mHandlerListener;

    public UnlockPeopleAdapter(int layoutResId, @Nullable List<UnlockPeopleBean> data, DeviceManagementActivity.HandlerListener handlerListener) {
        super(layoutResId, data);
        this.mHandlerListener = handlerListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnlockPeopleBean item) {
        if (item != null) {
            ImageView mIv = helper.getView(R.id.iv_item_icon);
            GifImageView gifImageView = helper.getView(R.id.iv_item_gif);
            ImageView mIvAngle = helper.getView(R.id.iv_angle_icon);

            // All three conditions make the add tile; any other item is treated as a person, and
            // its person and binding record are read without null checks below.
            if (item.isAdd() && item.getPerson() == null && item.getBindingLockPerson() == null) {
                ((RelativeLayout) helper.getView(R.id.rl_add_bg)).setVisibility(View.VISIBLE);
                ((RelativeLayout) helper.getView(R.id.rl_bg)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) helper.getView(R.id.rl_add_bg)).setVisibility(View.GONE);
                ((RelativeLayout) helper.getView(R.id.rl_bg)).setVisibility(View.VISIBLE);
                // These visibilities reset a recycled view to the plain avatar state before the
                // status switch picks the final look; unknown statuses leave this state as is.
                mIvAngle.setVisibility(View.GONE);
                TextView mTv = helper.getView(R.id.tv_item_name);

                // Kept in a local so the Runnable reports the photo this bind used.
                String url = item.getPerson().getPhoto();
                mIv.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.GONE);

                // A null or empty photo loads the big head portrait drawable; otherwise that
                // portrait serves as placeholder and error image for the photo load.
                if (StringUtil.isNullOrEmpty(item.getPerson().getPhoto())) {
                    GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.head_portrait_big)).error(R.mipmap.head_portrait_big)
                            .placeholder(R.mipmap.head_portrait_big).into(mIv);
                } else {
                    GlideApp.with(mContext).load(item.getPerson().getPhoto()).error(R.mipmap.head_portrait_big)
                            .placeholder(R.mipmap.head_portrait_big).into(mIv);
                }
                // Clearing the text when the alias is missing stops a recycled view from showing
                // an earlier person's alias.
                if (!StringUtil.isNullOrEmpty(item.getPerson().getAlias())) {
                    mTv.setText(item.getPerson().getAlias());
                } else {
                    mTv.setText("");
                }

                // Only status 1 depends on the GIF bean: its status must also be 1 and its show
                // flag set, or the plain avatar stays. Statuses -1 and -2 each start their own
                // GIF, and -10 and -11 only reveal the angle icon.
                switch (item.getBindingLockPerson().getStatus()) {
                    case 1:
                        if (item.getLockBindingGifBean() != null
                                && item.getLockBindingGifBean().getStatus() == 1
                                && item.getLockBindingGifBean().isShow()) {
                            mIvAngle.setVisibility(View.GONE);
                            mIv.setVisibility(View.GONE);
                            gifImageView.setVisibility(View.VISIBLE);
                            gifImageView.setImageResource(R.drawable.data_to_lock_success);
                            GifDrawable gifDrawableSuccess = (GifDrawable) gifImageView.getDrawable();
                            LockBindingGifBean lockBindingGifBean = item.getLockBindingGifBean();
                            if (gifDrawableSuccess != null) {
                                gifDrawableSuccess.start();
                                // One loop is enough, and the delay passed below equals
                                // getDuration, the length of that loop.
                                gifDrawableSuccess.setLoopCount(1);
                                // After the delay, recycles the GIF drawable unless it is already
                                // recycled, hides the GIF, shows the avatar and builds the message
                                // for the listener.
                                mHandlerListener.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!gifDrawableSuccess.isRecycled())
                                            gifDrawableSuccess.recycle();
                                        mIv.setVisibility(View.VISIBLE);
                                        gifImageView.setVisibility(View.GONE);
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = mIv;
                                        Bundle bundle = new Bundle();
                                        // An absent photo is sent as "", so the url key is present
                                        // in every bundle.
                                        if (StringUtil.isNotEmpty(url)) {
                                            bundle.putString("url", url);
                                        } else {
                                            bundle.putString("url", "");
                                        }
                                        // Setting show to false before serializing means the bean
                                        // the receiver gets no longer calls for the success
                                        // animation.
                                        lockBindingGifBean.setShow(false);
                                        bundle.putSerializable("lockBindingGifBean", lockBindingGifBean);
                                        message.setData(bundle);
                                        mHandlerListener.sendMessage(message);
                                    }
                                }, gifDrawableSuccess.getDuration());
                            }
                        }
                        break;
                    case -1:
                        mIvAngle.setVisibility(View.GONE);
                        mIv.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.VISIBLE);
                        gifImageView.setImageResource(R.drawable.data_to_lock);
                        ((GifDrawable) gifImageView.getDrawable()).start();
                        break;
                    case -2:
                        mIvAngle.setVisibility(View.GONE);
                        mIv.setVisibility(View.GONE);
                        gifImageView.setVisibility(View.VISIBLE);
                        gifImageView.setImageResource(R.drawable.del_data_to_lock);
                        ((GifDrawable) gifImageView.getDrawable()).start();
                        break;
                    // With -10 or -11 the avatar stays as set by the defaults; only the angle icon
                    // becomes visible.
                    case -10:
                        mIvAngle.setVisibility(View.VISIBLE);
                        break;
                    case -11:
                        mIvAngle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }
}
