/*
 * Builds a bottom dialog from the share layout as soon as it is constructed, attached to the most
 * recently opened activity in ActivityHolder. setShareContent stores the item to be shared.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppCtxUtils;
import com.cybevio.zhuandian.model.IShareBean;
import com.cybevio.zhuandian.util.ActivityHolder;

/**
 * Wraps a bottom share dialog.
 */
public class ShareDialog {
	
	private Dialog shareDialog;
	IShareBean shareBean;
	
	
	public ShareDialog() {
		shareDialogInit();
	}
	
	public void setShareContent(IShareBean shareBean) {
		this.shareBean = shareBean;
	}
	
	/**
	 * 初始化分享Dialog
	 */
	private void shareDialogInit() {
		View inflate = View.inflate(AppCtxUtils.getContext(), R.layout.dialog_share, null);
		// A dialog needs an activity window: the one opened last.
		java.util.List<Activity> activities = ActivityHolder.getInstance().getActivityList();
		// get(size - 1) throws when ActivityHolder holds no activity, so construct this only while
		// an activity is open.
		shareDialog = BottomDialog.getBottomDialog(activities.get(activities.size() - 1), inflate);
		inflate.findViewById(R.id.tv_share_link).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		inflate.findViewById(R.id.tv_share_rqCode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IShareBean shareBean = new IShareBean();

			}
		});
	}
	
	/**
	 * Returns the text after the last '/': 'a/b/c.png' gives 'c.png', a path without '/' comes
	 * back whole, and 'a/b/' gives 'b' because split drops trailing empty strings.
	 */
	private String getFileName(String path) {
		String[] split = path.split("/");
		return split[split.length - 1];
	}
	
	
}
