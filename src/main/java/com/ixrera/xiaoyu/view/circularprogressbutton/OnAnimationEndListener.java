package com.ixrera.xiaoyu.view.circularprogressbutton;

/**
 * Provides callback after the end of an animation when using
 * {@link CircularProgressButton}.
 * 
 */
interface OnAnimationEndListener {

	/**
	 * Called by an {@link CircularProgressButton} at the end of an animation.
	 */
	public void onAnimationEnd();
}
