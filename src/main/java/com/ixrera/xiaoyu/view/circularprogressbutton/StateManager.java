package com.ixrera.xiaoyu.view.circularprogressbutton;

/**
 * Keeps a button's enabled state and progress so that they can be compared
 * with its current values later
 * 
 */
class StateManager {

	private boolean mIsEnabled;
	private int mProgress;

	public StateManager(CircularProgressButton button) {
		mIsEnabled = button.isEnabled();
		mProgress = button.getProgress();
	}

	/**
	 * Only progress is refreshed here; the enabled state stays as captured in the constructor.
	 */
	public void saveProgress(CircularProgressButton button) {
		mProgress = button.getProgress();
	}

	public boolean isEnabled() {
		return mIsEnabled;
	}

	public int getProgress() {
		return mProgress;
	}

	/**
	 * Reapplies the button's current progress, or else its enabled state, when
	 * it differs from the saved value
	 */
	public void checkState(CircularProgressButton button) {
		// Progress takes priority: when both progress and enabled state changed, only setProgress
		// is reapplied on this call.
		if (button.getProgress() != getProgress()) {
			button.setProgress(button.getProgress());
		} else if (button.isEnabled() != isEnabled()) {
			button.setEnabled(button.isEnabled());
		}
	}

}
