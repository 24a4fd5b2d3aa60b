/*
 * Binds UnlockPeopleBean items of a lock's people grid. Each item becomes either an add tile or a
 * person tile with an avatar, an alias and a look chosen by the binding status. Animations are
 * GIFs shown in a GifImageView in place of the avatar. The success GIF plays once, and after its
 * duration a Runnable posted through the fragment's HandlerListener restores the avatar. The
 * Runnable then sends a Message holding the avatar view, the photo URL and the GIF bean with its
 * show flag cleared.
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
import com.ixrera.xiaoyu.ui.lock_device.lock_single_fragment.LockSingleFragment;
import com.ixrera.xiaoyu.utils.GlideApp;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 多人绑定
 */

public class LockSingleAdapter extends BaseQuickAdapter<UnlockPeopleBean, BaseViewHolder> {
    /**
     * Listener from the hosting fragment; convert posts the delayed end-of-animation Runnable to
     * it and sends the finished Message through it.
     */
    private LockSingleFragment.HandlerListener mHandlerListener;

    public LockSingleAdapter(int layoutResId, @Nullable List<UnlockPeopleBean> data, LockSingleFragment.HandlerListener handlerListener) {
        super(layoutResId, data);
        this.mHandlerListener = handlerListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnlockPeopleBean item) {
        if (item != null) {
            ImageView mIv = helper.getView(R.id.iv_item_icon);
            GifImageView gifImageView = helper.getView(R.id.iv_item_gif);
            ImageView mIvAngle = helper.getView(R.id.iv_angle_icon);

            // Only an add-flagged item with neither a person nor a binding becomes the add tile;
            // every other item is read as a person, so it must carry both a person and a binding
            // record.
            if (item.isAdd() && item.getPerson() == null && item.getBindingLockPerson() == null) {
                ((RelativeLayout) helper.getView(R.id.rl_add_bg)).setVisibility(View.VISIBLE);
                ((RelativeLayout) helper.getView(R.id.rl_bg)).setVisibility(View.GONE);
            } else {
                ((RelativeLayout) helper.getView(R.id.rl_add_bg)).setVisibility(View.GONE);
                ((RelativeLayout) helper.getView(R.id.rl_bg)).setVisibility(View.VISIBLE);
                // The angle icon is hidden, the avatar shown and the GIF hidden as defaults for a
                // reused view; the status switch overrides them, and a status with no case keeps
                // them.
                mIvAngle.setVisibility(View.GONE);
                TextView mTv = helper.getView(R.id.tv_item_name);

                // Held in a local so the delayed Runnable sends the photo this bind used.
                String url = item.getPerson().getPhoto();
                mIv.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.GONE);

                if (StringUtil.isNullOrEmpty(item.getPerson().getPhoto())) {
                    GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.mipmap.head_portrait_big)).error(R.mipmap.head_portrait_big)
                            .placeholder(R.mipmap.head_portrait_big).into(mIv);
                } else {
                    GlideApp.with(mContext).load(item.getPerson().getPhoto()).error(R.mipmap.head_portrait_big)
                            .placeholder(R.mipmap.head_portrait_big).into(mIv);
                }
                if (!StringUtil.isNullOrEmpty(item.getPerson().getAlias())) {
                    mTv.setText(item.getPerson().getAlias());
                } else {
                    mTv.setText("");
                }

                // Status 1 plays the success GIF only when the GIF bean also has status 1 and its
                // show flag set; -1 starts data_to_lock, -2 starts del_data_to_lock, and -10 and
                // -11 show the angle icon.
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
                                // A loop count of one gives a single pass, and getDuration below
                                // supplies that pass's length as the delay.
                                gifDrawableSuccess.setLoopCount(1);
                                // Runs once the single pass has had time to end: it recycles the
                                // GIF if it is still live, swaps the avatar back in and reports to
                                // the listener.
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
                                        // A null photo goes out as an empty string, so the
                                        // receiver always finds a url key.
                                        if (StringUtil.isNotEmpty(url)) {
                                            bundle.putString("url", url);
                                        } else {
                                            bundle.putString("url", "");
                                        }
                                        // The flag is cleared before the bean is serialized, so
                                        // the receiver gets a bean that no longer asks for the
                                        // success animation.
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
                    // The avatar stays visible from the defaults and only the angle icon is added.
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
