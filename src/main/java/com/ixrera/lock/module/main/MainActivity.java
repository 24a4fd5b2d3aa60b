/*
 * Main screen hosting three tabs (lock devices, unlock users and user center) whose fragments
 * share one container and are shown or hidden rather than replaced. A tab selection goes to
 * MainPresenter.switchTab, which calls back one of the show*Menu methods, and each of those looks
 * up or creates its fragment and swaps it in through switchFragment. Startup is gated on storage
 * permission: once it is granted, home data is cleared and the presenter routes either to the
 * registration screen or to the first tab. A local broadcast receiver triggers device-token
 * registration, throttled to once per five minutes.
 */
package com.ixrera.lock.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import app.util.LogUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.lock.menu2.MenuView2;
import app.data.CacheManager2;
import app.data.HomeDataStore;
import app.dialog.RemindDialog;

import com.melsanor.widget.JTabLayout;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.main.explore.ExploreFragment;
import com.ixrera.lock.module.main.lockdevice.LockDeviceFragment;
import com.ixrera.lock.module.main.unlockuser.UnlockUserFragment;
import com.ixrera.lock.module.main.usercenter.UserCenterFragment;
import com.ixrera.lock.module.reg.cfg.RegConfigActivity;
import com.ixrera.xiaoyu.R;

public class MainActivity 
    extends YMBaseActivity<MainPresenter>
    implements MenuView2,
	ExploreFragment.OnExploreFragmentListener {

    /**
     * Fragment currently visible in flayout. It is null before the first switch and after the
     * activity is recreated, which makes switchFragment hide any restored fragments.
     */
    public Fragment currentFragment;

    @BindView(R.id.tabLayout) public JTabLayout tabLayout;
    @BindView(R.id.flayout) public FrameLayout flayout;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always just show the hint.
     */
    public long lastBackPressTime = 0;
	/**
	 * Becomes true in onStoragePermissionGranted; onRestart re-requests the permission while it is
	 * false.
	 */
	public boolean storagePermissionGranted = false;
	public BroadcastReceiver regDeviceReceiver;

	/**
	 * Cached tab fragments, filled lazily from the fragment manager by class-name tag or created
	 * new.
	 */
	public LockDeviceFragment lockDeviceFragment;
    public UserCenterFragment userCenterFragment;
	public UnlockUserFragment unlockUserFragment;
    
    /**
     * getLayoutId:(获取布局文件).
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

	/**
	 * Lets the explore fragment show or fully remove the tab bar; GONE also frees the bar's layout
	 * space.
	 */
	@Override
	public void onExploreVisibilityChanged(boolean visible) {
		if (visible) {
			tabLayout.setVisibility(View.VISIBLE);
		} else {
			tabLayout.setVisibility(View.GONE);
		}
	}

	@Override
    public void initView(Bundle savedInstanceState) {
		//Lock Device
		com.melsanor.jtab.Tab lockDeviceTab = tabLayout.newTab();
		lockDeviceTab.setTitle(ResUtils.getString(this, R.string.lock_device));
		lockDeviceTab.setIcons(R.drawable.tab_equipment, R.drawable.tab_equipment_selected);
		tabLayout.addTab(lockDeviceTab);
		lockDeviceTab.setTextOrientation(1);

		//Unlock User
		com.melsanor.jtab.Tab unlockUserTab = tabLayout.newTab();
		unlockUserTab.setTitle(ResUtils.getString(this, R.string.unlock_user));
		unlockUserTab.setIcons(R.drawable.tab_lock_personnel, R.drawable.tab_lock_personnel_selected);
		tabLayout.addTab(unlockUserTab);
		unlockUserTab.setTextOrientation(1);

		//User Center
		com.melsanor.jtab.Tab userTab = tabLayout.newTab();
		userTab.setTitle(ResUtils.getString(this, R.string.user_center));
		userTab.setIcons(R.drawable.tab_user, R.drawable.tab_user_selected);
		tabLayout.addTab(userTab);
		userTab.setTextOrientation(1);

		//Tab events
		int textUnselectColor = ResUtils.getColor(this, R.color.colorGray999);
		int textSelectColor = ResUtils.getColor(this, R.color.colorTheme);
		tabLayout.setTabTextColors(textUnselectColor, textSelectColor);
		// Only selection events act; p1 is the tab position passed to the presenter.
		tabLayout.addOnTabSelectedListener(new com.melsanor.jtab.listener.OnTabSelectedListener() {
			@Override
			public void onTabSelected(int p1) {
				presenter.switchTab(p1);
			}

			@Override
			public void onTabUnselected(int p1) {}
		});

		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter("com.xiaoyu.intent.action.REG_DEV_TOKEN");
		LogUtils.log("清空注册设备的 RegDeviceToken");
		// Resets the cached token that MainPresenter.registerDevice compares against, so the first
		// broadcast in this session can register again.
		CacheManager2.getInstance().setRegDeviceToken("");
		this.regDeviceReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtils.log("接受到注册设备的广播");
				long now = System.currentTimeMillis();
				//限制只能5分钟执行一次
				long delta = 1000 * 60 * 5;
				// lastRegTime starts at -1, so the first broadcast always passes. Later ones
				// within 300000 ms of the last accepted one are dropped; for example, a broadcast
				// 4 minutes after an accepted one is ignored.
				if (now - lastRegTime >= delta) {
					LogUtils.log("5分钟内执行一次");
					presenter.registerDevice();
					lastRegTime = now;
				} else {
					LogUtils.log("不执行操作");
				}
			}
		};
		localBroadcastManager.registerReceiver(regDeviceReceiver, intentFilter);
		// Runs after the tabs and the receiver are set up, because a granted permission
		// immediately triggers routeHome, which may select a tab.
		requestStoragePermission();
    }

	public long lastRegTime = -1;

	/**
	 * Hides the outgoing fragment and shows the target. The first time, it adds the target with
	 * its class name as the tag, so the show*Menu lookups can find it later. The transaction is
	 * committed here and the target is returned to become currentFragment. With no outgoing
	 * fragment, every other fragment in the same container is hidden first, which covers fragments
	 * the framework restored after recreation.
	 */
	public Fragment switchFragment(FragmentActivity activity,
												  int frameId,
												  Fragment fromFragment,
												  Fragment toFragment) {
		FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
		if (null == fromFragment) {
			for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
				if (fragment != toFragment && fragment.getId() == frameId) {
					fragmentTransaction.hide(fragment);
				}
			}
		}
		if (toFragment.isAdded()) {
			if (null != fromFragment) {
				if (fromFragment.isAdded()) {
					fragmentTransaction.hide(fromFragment);
				}
			}
			fragmentTransaction.show(toFragment).commit();
		} else {
			if (null != fromFragment) {
				if (fromFragment.isAdded()) {
					fragmentTransaction.hide(fromFragment);
				}
			}
			fragmentTransaction.add(frameId, toFragment, toFragment.getClass().getName()).commit();
		}
		return toFragment;
	}

	@Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.colorTheme);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Two presses within 2000 ms are needed: the first shows the exit hint, and a second inside
     * the window sends the user to the home screen without finishing this activity. Example:
     * presses at t and t+1500 ms go home; at t and t+2500 ms the second press only shows the hint
     * again.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        long delta = now - lastBackPressTime;
        if(delta > 2000) {
            showMessageRes(R.string.exit_program);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);   
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
            intent.addCategory(Intent.CATEGORY_HOME);   
            startActivity(intent);   
        }
    }
    @Override
    public void onDestroy() {
		// The null check covers destruction before initView registered the receiver.
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MainActivity.this);
		if (null != regDeviceReceiver) {
			localBroadcastManager.unregisterReceiver(regDeviceReceiver);
		}
    	super.onDestroy();
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 1002 matches the request code used in requestStoragePermission. On a grant the check
		// runs again, which now succeeds and routes home; on a denial the rationale dialog is
		// shown.
		if (1002 == requestCode) {
			if (PermissionUtils.verifyPermissions(grantResults)) {
				requestStoragePermission();
			} else {
				showPermissionRationale();
			}
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// Covers returning from the app settings screen opened by the rationale dialog.
		if (!storagePermissionGranted) {
			requestStoragePermission();
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the tab saved in onSaveInstanceState under the same key.
		int position = savedInstanceState.getInt("position");
		tabLayout.setCurrentItem(position);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		int position = tabLayout.getSelectedTabPosition();
		outState.putInt("position", position);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void showDoorMenu() {
		Intent profileIntent = new Intent(this, RegConfigActivity.class);
		startActivity(profileIntent);
	}

	@Override
	public void showScheduleMenu() {
		if(null == unlockUserFragment) {
			unlockUserFragment = (UnlockUserFragment) getSupportFragmentManager().findFragmentByTag(UnlockUserFragment.class.getName());
		}
		if(null == unlockUserFragment) {
			unlockUserFragment = new UnlockUserFragment();
		}
		currentFragment = switchFragment(this, flayout.getId(), currentFragment, unlockUserFragment);
	}

	@Override
	public void showSceneMenu() {
		if(null == lockDeviceFragment) {
			lockDeviceFragment = (LockDeviceFragment) getSupportFragmentManager().findFragmentByTag(LockDeviceFragment.class.getName());
		}
		if(null == lockDeviceFragment) {
			lockDeviceFragment = new LockDeviceFragment();
		}
		currentFragment = switchFragment(this, flayout.getId(), currentFragment, lockDeviceFragment);
	}

	@Override
	public void showNetworkMenu() {
		// Makes the tab bar visible in case the explore fragment hid it, and selects the
		// lock-device tab.
		tabLayout.setVisibility(View.VISIBLE);
		tabLayout.setCurrentItem(0);
	}

	@Override
	public void showOwnerMenu() {
		if(null == userCenterFragment) {
			userCenterFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName());
		}
		if(null == userCenterFragment) {
			userCenterFragment = new UserCenterFragment();
		}
		currentFragment = switchFragment(this, flayout.getId(), currentFragment, userCenterFragment);
	}

	public void requestStoragePermission() {
		if (PermissionUtils.hasPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
			onStoragePermissionGranted();
		} else {
			PermissionUtils.requestPermissions(this, 1002, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
		}
	}

	/**
	 * Clears cached home data and asks the presenter to pick the first screen. It is reached from
	 * initView, from onRequestPermissionsResult, and from onRestart while the permission was still
	 * missing.
	 */
	public void onStoragePermissionGranted() {
		this.storagePermissionGranted = true;
		HomeDataStore.getInstance().clear();
		presenter.routeHome();
	}

	public void showPermissionRationale() {
		String message = ResUtils.getFormattedString(this, R.string.remind_permission, ResUtils.getString(this, R.string.write_ext_sdcard));
		RemindDialog remindDialog = new RemindDialog(this, message);
		// Confirm opens the app settings so the user can grant the permission by hand; cancel
		// finishes this activity.
		remindDialog.setCancelCallback(new RemindDialog.RemindActionListener() {
			@Override
			public void onConfirm() {
				PermissionUtils.openAppSettings(MainActivity.this);
			}

			@Override
			public void onCancel() {
				finish();
			}
		});
		remindDialog.show();
	}
}
