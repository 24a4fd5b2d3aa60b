package com.ixrera.xiaoyu.update;

import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

/**
 * Version checker of the version screen, which extends it to show and hide its progress dialog
 * around the check (onBeforeCheck / onAfterCheck); the request itself is XUpdate's default one.
 */
public class UpdateChecker extends DefaultUpdateChecker {
}
