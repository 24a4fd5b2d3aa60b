/*
 * Shows a captured photo, passed as an absolute path inside a nested "bundle" extra, and returns
 * the user's choice to the caller. The back area and the take-again button both delete the photo
 * file and finish with RESULT_OK carrying only "isHuman". Submit keeps the file and finishes with
 * RESULT_OK carrying "isHuman" and the "photo" path. So every exit reports RESULT_OK, and the
 * results differ only by whether "photo" is present. A static Handler, holding the activity
 * weakly, maps message codes 0 to 4 to face-detection toasts.
 */
package com.ixrera.xiaoyu.ui.user.realname.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.utils.FileUtils;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class PreviewPhotoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.btnTakeAgain)
    Button mBtnTakeAgain;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Set to true in init and not changed in this class, so submit always adds the photo path.
     */
    private boolean mIsHuman;
    private String mPhoto;
    /**
     * Created in init and set to null in onDestroy.
     */
    private ResultHandler mHandler;

    @Override
    protected void init(Bundle savedInstanceState) {
        mHandler = new ResultHandler(this);
        Intent intent = getIntent();
        if (null != intent) {
            // A missing intent, bundle or "photo" value leaves mPhoto null, the image empty, and
            // later deletes skipped.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (null != bundle) {
                mPhoto = bundle.getString("photo");//文件的绝对路径
                if (StringUtil.isNotEmpty(mPhoto) ) {
                    // Disk and memory caching are both off, so a file rewritten at the same path
                    // is read fresh instead of being served from Glide's caches.
                    GlideApp.with(mContext)
                            .load(mPhoto)
                            .diskCacheStrategy(DiskCacheStrategy.NONE )
                            .skipMemoryCache(true)
                            .into(mIvPhoto);
                }
            }
        }
        mIsHuman = true;

        // Listeners are attached after mPhoto is read, since they all use it.
        initListener();
    }


    private void initListener() {
        // The back area deletes the photo, then reports the same result as take-again.
        findViewById(R.id.ll_layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed or throwing delete is only logged; the activity still returns
                // RESULT_OK.
                try {
                    if (StringUtil.isNotEmpty(mPhoto)) {
                        boolean success = FileUtils.deleteFile(mPhoto);
                        if(success){
                            LogUtils.showLog("删除成功----->"+mPhoto);
                        }else {
                            LogUtils.showLog("删除失败----->"+mPhoto);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent();
                // Only "isHuman" is returned here, with no "photo", which marks the photo as
                // discarded.
                i.putExtra("isHuman", mIsHuman);
                setResult(RESULT_OK, i);
                finish();
            }
        });

        mBtnTakeAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (StringUtil.isNotEmpty(mPhoto)) {
                        boolean success = FileUtils.deleteFile(mPhoto);
                        if(success){
                            LogUtils.showLog("删除成功----->"+mPhoto);
                        }else {
                            LogUtils.showLog("删除失败----->"+mPhoto);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent();
                i.putExtra("isHuman", mIsHuman);
                setResult(RESULT_OK,i);
                finish();
            }
        });

        // Submit keeps the file on disk and hands its path back to the caller.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHuman", mIsHuman);
                if(mIsHuman){
                    bundle.putString("photo", mPhoto);
                }
                i.putExtras(bundle);
                // Every exit uses RESULT_OK, so the caller cannot tell the outcome from the result
                // code alone.
                setResult(RESULT_OK, i);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_preview_photo;
    }

    /**
     * Static with a WeakReference so queued messages do not keep a finished activity alive.
     */
    private static class ResultHandler extends Handler{

        private WeakReference<PreviewPhotoActivity> mWeakActivity;

        private ResultHandler(PreviewPhotoActivity activity){
            mWeakActivity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped.
            final Activity activity = mWeakActivity.get();
            if(null != activity){
                // Codes 0 to 3 show the matching face_detection strings, 4 shows the success
                // string, and any other code shows nothing.
                switch (msg.what){
                    case 0:
                        ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.face_detection_0));
                        break;
                    case 1:
                        ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.face_detection_1));
                        break;
                    case 2:
                        ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.face_detection_2));
                        break;
                    case 3:
                        ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.face_detection_3));
                        break;
                    case 4:
                        ToastUtils.showShortToast(activity,activity.getResources().getString(R.string.face_detection_success));
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
