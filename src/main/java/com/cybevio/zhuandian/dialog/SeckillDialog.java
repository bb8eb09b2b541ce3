/*
 * Centered confirm/cancel dialog whose buttons run listeners supplied by the caller. Nothing in
 * the class dismisses it, so those listeners must. showF shows the button row, hides the time text
 * and opens the window.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;

public class SeckillDialog extends Dialog{
	TextView tvTime;
	TextView dialogTitle;
	TextView dialogContent;
	Button btnConfirm;
	Button dialogCancle;
	LinearLayout lyBtn;
	
	private Context context;
	
	/**
	 * Only this constructor calls init; the other two leave every view field null, so calling
	 * showF on such an instance throws NullPointerException.
	 */
	public SeckillDialog(Context context, View.OnClickListener confirmPosition, View.OnClickListener canclePosition) {
		super(context, R.style.MenuDialogStyle);
		init(context,confirmPosition,canclePosition);
	}
	
	public SeckillDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	protected SeckillDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	private void init(Context context, View.OnClickListener confirmPosition, View.OnClickListener canclePosition) {
		this.context = context;
		View inflate = View.inflate(context, R.layout.dialog_seckill, null);
		setContentView(inflate);
		dialogContent = inflate.findViewById(R.id.dialog_content);
		dialogTitle = inflate.findViewById(R.id.dialog_title);
		btnConfirm = inflate.findViewById(R.id.btn_confirm);
		dialogCancle = inflate.findViewById(R.id.dialog_cancle);
		tvTime = inflate.findViewById(R.id.tv_time);
		lyBtn = inflate.findViewById(R.id.ly_btn);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		double screenWidth = DisplayUtil.getScreenWidth(context);
		// Width is 80% of screen width, e.g. 864 px on a 1080-px screen; height is left to the
		// layout.
		params.width = (int) (screenWidth * 0.8);
		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.MenuDialogAnimation);
		// Outside taps do not close it; the back key is not overridden, so Dialog's default back
		// handling stays in place.
		setCanceledOnTouchOutside(false);
		dialogCancle.setOnClickListener(canclePosition);
		btnConfirm.setOnClickListener(confirmPosition);
	}
	
	public void showF(){
		// Shows the button row and hides the time text before the window opens.
		lyBtn.setVisibility(View.VISIBLE);
		tvTime.setVisibility(View.GONE);
		show();
	}
}
