/*
 * Builds an explicit intent for TaskDetailActivity, copies the caller's bundle into its extras and
 * starts it from the given activity.
 */
package com.cybevio.zhuandian.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cybevio.zhuandian.ui.task.TaskDetailActivity;

/**
 * Opens app screens on behalf of lists, menus and messages.
 */
public class SkipToPageUtil {

    /**
     * Opens the task detail screen. The bundle carries either PARAM_DATA (a TaskBean) or
     * PARAM_DATA2 (a task id string), optionally "PARAM_TYPE" (the list it came from). Does
     * nothing when the activity is gone or finishing.
     */
    public static void toTaskDetail(Activity activity, Bundle bundle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        // A null bundle starts the screen with no extras at all.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started from an activity, so the new screen joins that activity's task without extra
        // flags.
        activity.startActivity(intent);
    }
}
