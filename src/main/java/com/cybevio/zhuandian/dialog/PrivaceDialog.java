/*
 * Shows a consent dialog whose in-text links open the user agreement and privacy policy pages in
 * WebviewActivity2. The constructor that takes a listener runs init. init inflates the layout,
 * sizes the window from screen width, turns two bracketed titles in the label into red clickable
 * spans through setClickableSpan, and wires the cancel button. The caller's listener then takes
 * the confirm button. Declining turns off JCollectionAuth and finishes the host activity, and a
 * key listener stops keys from closing the dialog.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.WebviewActivity2;
import com.cybevio.zhuandian.help.SPUtils;
import com.cybevio.zhuandian.http.HttpInterface;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ConstantUtil;
import com.cybevio.zhuandian.util.DisplayUtil;

public class PrivaceDialog extends Dialog {

	private Button dialog_cancel;
	private TextView dialog_content;
	private Button dialog_confirm;
	private LinearLayout ly_btn;

	/**
	 * Binds views and wiring through init, then hands the confirm button to the caller's listener;
	 * nothing here dismisses on confirm, so that listener must.
	 */
	public PrivaceDialog(Context context, View.OnClickListener mListener) {
		super(context, R.style.MenuDialogStyle);
		init(context);
		dialog_confirm.setOnClickListener(mListener);
	}

	/**
	 * Skips init, so no view is bound and no listener is attached; only the theme is applied.
	 */
	public PrivaceDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	private void init(Context context) {
		View inflate = View.inflate(context, R.layout.dialog_privace, null);
		setContentView(inflate);
		dialog_cancel = inflate.findViewById(R.id.dialog_cancel);
		dialog_confirm = inflate.findViewById(R.id.dialog_confirm);
		ly_btn = inflate.findViewById(R.id.ly_btn);
		dialog_content = inflate.findViewById(R.id.dialog_content);
		setCanceledOnTouchOutside(false);
		
		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();

		// Both sides come from screen width: on a 1080-px-wide screen the window is 864 × 1296 px,
		// so its height tracks width, not screen height.
		double screenWidth = DisplayUtil.getScreenWidth(context);
		params.width = (int) (screenWidth * 0.8);
		params.height = (int) (screenWidth * 1.2);
		
		win.setGravity(Gravity.CENTER);
		win.setWindowAnimations(R.style.MenuDialogAnimation);

		// The label text must contain both bracketed titles used below, because setClickableSpan
		// finds them by text.
		String priviceText = getContext().getResources().getString(R.string.privice_label);
		SpannableString spannableString = new SpannableString(priviceText);
		
		setClickableSpan(spannableString,priviceText,"《用户协议》",new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// isFastDoubleClick returns early on a quick repeat tap, so a double tap does not
				// start two web pages.
				if (ConfigUtil.isFastDoubleClick()){return;}
				Bundle bundle = new Bundle();
				// A base URL saved under H5_URL takes priority; a missing or empty value falls
				// back to HttpInterface.H5_URL.
				String h5Url = SPUtils.getInstance().getString("H5_URL","");
				String h5url = TextUtils.isEmpty(h5Url)?HttpInterface.H5_URL:h5Url;
				// The page URL is base plus the agreement path, and PARAM_DATA carries the page
				// title for WebviewActivity2.
				bundle.putString(ConstantUtil.PARAM_URL,h5url+ HttpInterface.APP_AGREEMENT);
				bundle.putString(ConstantUtil.PARAM_DATA,"用户协议");
				Intent intent = new Intent(context, WebviewActivity2.class);
				intent.putExtras(bundle);
				getContext().startActivity(intent);
			}
			
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.bgColor = Color.WHITE;
				ds.setColor(getContext().getResources().getColor(R.color.red));
			}
		});
		
		// Same flow as the agreement link, with the privacy path and title.
		setClickableSpan(spannableString,priviceText,"《隐私政策》",new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (ConfigUtil.isFastDoubleClick()){return;}
				Bundle bundle = new Bundle();
				String h5Url = SPUtils.getInstance().getString("H5_URL","");
				String h5url = TextUtils.isEmpty(h5Url)?HttpInterface.H5_URL:h5Url;
				bundle.putString(ConstantUtil.PARAM_URL,h5url+ HttpInterface.APP_PRIVACY);
				bundle.putString(ConstantUtil.PARAM_DATA,"隐私政策");
				Intent intent = new Intent(context, WebviewActivity2.class);
				intent.putExtras(bundle);
				getContext().startActivity(intent);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(false);
				ds.bgColor = Color.WHITE;
				ds.setColor(getContext().getResources().getColor(R.color.red));
			}
		});
		dialog_content.setText(spannableString);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
		dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
		
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Declining first turns off JCollectionAuth authorization for this context.
				JCollectionAuth.setAuth(context, false);
				// context must be an Activity: the cast then finishes the host screen, so
				// declining also leaves it.
				dismiss();
				((Activity)context).finish();
			}
		});
		
		// Returning true consumes every key event, back included, and outside taps are off, so
		// only the two buttons close the dialog.
		setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				
				return true;
			}
		});
	}
	
	/**
	 * Marks only the first occurrence of findStr. indexOf gives -1 when it is absent, and setSpan
	 * rejects a negative start, so the text must contain findStr.
	 */
	private void setClickableSpan(SpannableString spannableString,String privice,String findStr,ClickableSpan clickableSpan){
		int userIndex = privice.indexOf(findStr);
		int userAgreementEndIndex = userIndex+findStr.length();
		spannableString.setSpan(clickableSpan, userIndex, userAgreementEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Example: '《用户协议》' found at index 10 has length 6, so the click span covers 10 to 16 and
		// the underline 11 to 15, leaving both brackets plain.
		spannableString.setSpan(new UnderlineSpan(), userIndex+1, userAgreementEndIndex-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
