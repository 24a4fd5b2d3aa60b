/*
 * Captures a photo with camera id 1, turns the JPEG into a rotated, cropped bitmap, saves and
 * compresses it, then hands the compressed file to PreviewPhotoActivity and returns an accepted
 * path to the caller. onResume opens the camera and attaches it to a CustomCameraPreview, and
 * onPause or onDestroy releases it. A shutter tap runs takePhoto, jpegCallback, saveImage,
 * saveToSDCard and decodeRegionCrop in that order, and Luban compression finishes the chain.
 * Failures go to ResultHandler, which shows a toast, closes the loading dialog and re-enables the
 * shutter.
 */
package com.ixrera.xiaoyu.ui.user.realname.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.constant.Constant;
import com.ixrera.xiaoyu.ui.user.realname.preview.PreviewPhotoActivity;
import com.ixrera.xiaoyu.utils.BitmapCut;
import com.ixrera.xiaoyu.utils.FileUtils;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.SensorControler;
import com.ixrera.xiaoyu.utils.ToastUtils;
import com.ixrera.xiaoyu.view.camera.CustomCameraPreview;
import com.ixrera.xiaoyu.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.WeakReference;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class RealNameCameraActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.surfaceView)
	SurfaceView mSurfaceView;
	@BindView(R.id.tvTips)
	TextView mTvTips;
	@BindView(R.id.rlTop)
	RelativeLayout mRlTop;
	@BindView(R.id.takePic)
	ImageView mTakePic;
	@BindView(R.id.bottom)
	RelativeLayout mBottom;
	@BindView(R.id.layout)
	FrameLayout mLayout;
	@BindView(R.id.ll_layout_left)
	LinearLayout mLlLayoutLeft;
	@BindView(R.id.tv_title_center)
	TextView mTvTitleCenter;

	/**
	 * Wraps mSurfaceView and fills the layout FrameLayout; onResume gives it the open camera, and
	 * onPause or onDestroy clears it.
	 */
	private CustomCameraPreview preview;
	/**
	 * Non-null only between a successful onResume and the next onPause, which is why onPause and
	 * onDestroy check it before releasing.
	 */
	private Camera mCamera;
	private SensorControler mSensorControler;
	private ResultHandler mHandler;
	/**
	 * Request code for the preview screen; onActivityResult acts only on results that carry this
	 * same value.
	 */
	private int requestPreviewCode = 0x01;
	/**
	 * onResume resets this to 1 each time; decodeRegionCrop adds a vertical mirror when it is 1.
	 */
	private int mCurrentCameraId = 1;
	/**
	 * Path of the uncompressed file written by saveToSDCard, deleted once compression succeeds.
	 */
	private String mPath;
	private String mCompressPath;
	/**
	 * Holds the save subscription so onDestroy can dispose it.
	 */
	private CompositeDisposable mCompositeDisposable;

	/**
	 * Starting values only; saveToSDCard overwrites both with the decoded JPEG's dimensions, which
	 * decodeRegionCrop then uses for its rect, rotation pivot and output size.
	 */
	private int photoSizeW = 400;
	private int photoSizeH = 480;

	@Override
	protected int setContentView() {
		return R.layout.activity_realname_camera;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		initData();
		addListener();
		mHandler = new ResultHandler(this);
	}

	private void initData() {
		preview = new CustomCameraPreview(this, mSurfaceView);
		preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		FrameLayout mainLayout = (FrameLayout) this.findViewById(R.id.layout);
		mainLayout.addView(preview);
	}

	/**
	 * autoFocus and takePicture need callbacks, but these three do nothing; only jpegCallback does
	 * work.
	 */
	Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback() {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
		}
	};

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
		}
	};
	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
		}
	};
	/**
	 * The preview stops after a capture, so an empty result shows a toast and restarts the preview
	 * instead of saving.
	 */
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (data != null && data.length > 0) {
				saveImage(data);
			} else {
				ToastUtils.showShortToast(RealNameCameraActivity.this, getResources().getString(R.string.take_photo_fail));
				try {
					mCamera.startPreview();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	};

	private void addListener() {
		mTakePic.setOnClickListener(this);
		mLlLayoutLeft.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The shutter is disabled before capture so repeated taps cannot start a second
		// takePicture; ResultHandler, compression success or a failed takePhoto re-enables it.
		int id = v.getId();
		if (id == R.id.takePic) {
			mTakePic.setClickable(false);
			takePhoto();
		}
		if (id == R.id.ll_layout_left) {
			finish();
		}
	}

	/**
	 * takePicture is called straight after autoFocus, without waiting for the focus callback. Any
	 * throw, such as a null mCamera when no camera was opened, re-enables the shutter, shows a
	 * toast and tries to restart the preview.
	 */
	private void takePhoto() {
		try {
			mCamera.autoFocus(mAutoFocusCallback);
			mCamera.takePicture(shutterCallback, rawCallback, jpegCallback);
		} catch (Throwable t) {
			mTakePic.setClickable(true);
			t.printStackTrace();
			ToastUtils.showShortToast(this, getResources().getString(R.string.take_photo_fail));
			try {
				mCamera.startPreview();
			} catch (Throwable t2) {
				t2.printStackTrace();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (mSensorControler != null) {
			mSensorControler.onStart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mSensorControler != null) {
			mSensorControler.onStop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no cameras at all, nothing is opened and the activity stays with mCamera null; an
		// open or start failure instead shows a toast and finishes.
		if (Camera.getNumberOfCameras() > 0) {
			try {
				mCurrentCameraId = 1;
				mCamera = Camera.open(mCurrentCameraId);
				mCamera.startPreview();
				preview.setCamera(mCamera);
				preview.reAutoFocus();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShortToast(this, getResources().getString(R.string.no_camera_found));
				finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stop the preview, detach it from the view, release the camera, then clear the field so a
		// later onPause or onDestroy skips it.
		if (mCamera != null) {
			mCamera.stopPreview();
			preview.setCamera(null);
			mCamera.release();
			mCamera = null;
			preview.setNull();
		}
	}

	/**
	 * Decodes and saves inside an Observable composed with RxSchedulerHelper.ioMain(), then
	 * compresses the result with Luban and opens the preview screen. A save exception sends
	 * message 3 and returns without emitting, so onNext never runs.
	 */
	private void saveImage(final byte data[]) {
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> e) {
				// showProgressDialog posts to the UI thread, so it can be called from inside
				// subscribe.
				showProgressDialog(getResources().getString(R.string.image_processing));
				String path;
				try {
					path = saveToSDCard(data);
				} catch (Exception ex) {
					ex.printStackTrace();
					mHandler.sendEmptyMessage(3);
					return;
				}
				e.onNext(path);
				// onSuccess reads this later to delete the uncompressed file.
				mPath = path;
			}
		}).compose(RxSchedulerHelper.ioMain()).
				subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
						// A disposed CompositeDisposable would dispose anything added to it, so a
						// fresh one is made when the old one is null or already disposed.
						if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
							mCompositeDisposable = new CompositeDisposable();
						}
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(final String value) {
						Luban.with(mContext)
								.load(value)
								.ignoreBy(10)
								.setTargetDir(getPath())
								.filter(new CompressionPredicate() {
									@Override
									public boolean apply(String path) {
										return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
									}
								})
								.setRenameListener(new OnRenameListener() {
									@Override
									public String rename(String filePath) {
										// Every output gets this one fixed name in getPath(), so
										// each capture replaces the previous compressed file.
										return "facephotoapp.jpg";
									}
								}).setCompressListener(new OnCompressListener() {
							@Override
							public void onStart() {
							}

							@Override
							public void onSuccess(File file) {
								// The shutter is re-enabled and the dialog closed before the
								// preview starts; an empty path is reported as message 3 instead.
								mCompressPath = file.getAbsolutePath();
								mTakePic.setClickable(true);
								dismissProgressDialog();
								if (StringUtil.isNotEmpty(mCompressPath)) {
									LogUtils.showLog("path---->=" + mCompressPath);
									Intent myIntent = new Intent(RealNameCameraActivity.this, PreviewPhotoActivity.class);
									Bundle mBundle = new Bundle();
									mBundle.putString("photo", mCompressPath);
									myIntent.putExtra("bundle", mBundle);
									startActivityForResult(myIntent, requestPreviewCode);
								} else {
									mHandler.sendEmptyMessage(3);
								}
								try {
									// Removes the uncompressed file; a failed delete is only
									// logged and a thrown error only printed.
									if (!StringUtil.isNullOrEmpty(mPath) && FileUtils.deleteFile(mPath)) {
										LogUtils.showLog("删除成功---->" + mCompressPath);
									} else {
										LogUtils.showLog("删除失败--->" + mCompressPath);
									}
								} catch (Exception ee) {
									ee.printStackTrace();
								}
							}

							// A compression error is printed and reported through the handler,
							// which closes the dialog and re-enables the shutter.
							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
								mHandler.sendEmptyMessage(3);
							}
						}).launch();
					}

					// Errors raised inside the Observable chain land here and are reported as
					// message 3.
					@Override
					public void onError(Throwable e) {
						LogUtils.showLog("保存失败");
						mHandler.sendEmptyMessage(3);
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Decodes bounds only first, so no pixels are allocated, to read the size, then decodes the
	 * whole image through decodeRegionCrop, crops it with BitmapCut and writes it with FileUtils.
	 * For a 1280x720 JPEG, photoSizeW becomes 1280, photoSizeH 720, and the rect covers the full
	 * frame. A decode or crop exception returns null; a write exception sends message 3 and
	 * returns an empty string.
	 */
	public String saveToSDCard(byte[] data) {
		//图片的原始尺寸
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		photoSizeW = options.outWidth;
		photoSizeH = options.outHeight;
		options.inJustDecodeBounds = false;

		//取顶点为（0,0），宽高为原图尺寸的rect
		Rect rect = new Rect(0, 0, photoSizeW, photoSizeH);
		Bitmap decodeRegion;
		try {
			decodeRegion = BitmapCut.imageCrop(decodeRegionCrop(data, rect), true);
		} catch (Exception e) {
			return null;
		}
		String imagePath = "";
		try {
			imagePath = FileUtils.saveToFile(mContext, decodeRegion);
			LogUtils.showLog("imagePath--->" + imagePath);
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(3);
		}
		decodeRegion.recycle();
		return imagePath;
	}

	/**
	 * 调用系统的BitmapRegionDecoder解码器解码成bitmap，并旋转调整方向。
	 */
	private Bitmap decodeRegionCrop(byte[] data, Rect rect) {
		Bitmap dstBitmap = null;    //最终截取好的区域
		Bitmap temp = null;         //过渡的bitmap

		// Requests a collection before the full-size bitmap is allocated.
		System.gc();

		try {
			// An out-of-range rect makes decodeRegion throw IllegalArgumentException; it is
			// printed, temp stays null and the method returns null.
			BitmapRegionDecoder brd = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(data), false);
			try {
				//从rect这个矩形框中截取想要的图片
				temp = brd.decodeRegion(rect, new BitmapFactory.Options());
			} catch (IllegalArgumentException e) {
				//如果超出了尺寸范围，解码失败
				e.printStackTrace();
			}

			//调整图片的方向
			Matrix matrix = new Matrix();
			// Rotates 90 degrees about the image centre, for example (640, 360) for a 1280x720
			// frame; postScale then mirrors vertically after the rotation.
			matrix.setRotate(90, photoSizeW / 2, photoSizeH / 2);
			//如果前置摄像头，翻转调整。
			if (mCurrentCameraId == 1) {
				matrix.postScale(1, -1);
			}

			if (temp != null) {
				// The rotation swaps width and height, so that frame comes out 720x1280.
				// createBitmap may return the source itself, so temp is recycled only when a
				// distinct bitmap came back.
				dstBitmap = Bitmap.createBitmap(temp, 0, 0, photoSizeW, photoSizeH, matrix, true);
				if (dstBitmap != null) {
					if (dstBitmap != temp) {
						temp.recycle();
					}
					return dstBitmap;
				}
				return temp;
			}
		} catch (Throwable e) {
			// Any other throwable, including running out of memory, is printed and null is
			// returned.
			e.printStackTrace();
		}
		return dstBitmap;
	}

	/**
	 * 获取图片存储路径
	 */
	private String getPath() {
		// The directory is created if possible so Luban has somewhere to write; the same path is
		// returned whether mkdirs created it or not.
		String path = Constant.IMAGE_PATH;
		File dir = new File(path);
		if (dir.mkdirs()) {
			return path;
		}
		return path;
	}

	/**
	 * Both dialog helpers post to the UI thread, so callers on any thread may use them.
	 */
	private void showProgressDialog(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadingDialog.showDialog(RealNameCameraActivity.this, msg, true);
			}
		});
	}

	private void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadingDialog.closeDialog();
			}
		});
	}

	/**
	 * Static with a WeakReference so queued messages do not keep a destroyed activity alive; once
	 * it is gone, messages are dropped. Code 2 shows the capture-failure toast and 3 the
	 * save-failure toast, and every message, whatever its code, closes the dialog and re-enables
	 * the shutter.
	 */
	private static class ResultHandler extends Handler {
		private WeakReference<RealNameCameraActivity> mWeakActivity;

		private ResultHandler(RealNameCameraActivity activity) {
			mWeakActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RealNameCameraActivity mActivity = mWeakActivity.get();
			if (mActivity != null) {
				switch (msg.what) {
					case 2:
						ToastUtils.showShortToast(mActivity, mActivity.getResources().getString(R.string.take_photo_fail));
						break;
					case 3:
						ToastUtils.showShortToast(mActivity, mActivity.getResources().getString(R.string.image_save_fail));
						break;
				}
				mActivity.dismissProgressDialog();
				mActivity.mTakePic.setClickable(true);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestPreviewCode == requestCode && Activity.RESULT_OK == resultCode) {
			if (data != null && data.getExtras() != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					boolean isHuman = extras.getBoolean("isHuman");
					if (isHuman) {
						String photoPath = extras.getString("photo");
						if (StringUtil.isNotEmpty(photoPath)) {
							Intent mIntent = new Intent();
							Bundle mBundle = new Bundle();
							mBundle.putString("url", photoPath);
							mIntent.putExtras(mBundle);
							RealNameCameraActivity.this.setResult(RESULT_OK, mIntent);
							finish();
						}
					} else {
						ToastUtils.showShortToast(this, getResources().getString(R.string.please_remake));
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending save subscription, releases the camera as onPause does if it is still
		// held, and closes the dialog.
		if (mCompositeDisposable != null) {
			mCompositeDisposable.dispose();
		}
		if (mCamera != null) {
			mCamera.stopPreview();
			preview.setCamera(null);
			mCamera.release();
			mCamera = null;
			preview.setNull();
		}
		dismissProgressDialog();
	}

}
