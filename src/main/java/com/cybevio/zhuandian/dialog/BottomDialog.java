/*
 * Builds the app's pop-up dialogs as static factory methods, each creating an android.app.Dialog
 * (or an OkCancelDialog), inflating or accepting a content view, and setting the window's width,
 * gravity and animation. The permission-explanation methods all go through createPermissionsDialog
 * and then getLabelDialog, so they share one layout and differ only in their title and body text.
 * The "Sure" permission methods and both getCunChuPermissions overloads show an OkCancelDialog
 * right away and can open the system settings screen. Every other method returns its dialog
 * without showing it, so the caller must call show(). No fields are kept, so calls do not depend
 * on each other or on order.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.util.List;

/**
 * Stateless holder of static dialog builders. Every Dialog here uses R.style.MenuDialogStyle,
 * except getLoginDialog, which uses R.style.DialogStyle.
 */
public class BottomDialog {


    /**
     * Returns, unshown, a full-width top-anchored label dialog that explains why storage and photo
     * access is being requested.
     */
    public static Dialog getExternalPermissionsDialog(Activity context) {


        String titile = "存储空间/照片权限说明";
        String content = "用于在添加、制作、上传、发布、分享、下载、搜索、识别图片和视频等场景中读取和写入相册和文件内容";


        return createPermissionsDialog(context, titile, content);



    }



    /**
     * Same path as getExternalPermissionsDialog, but the text covers file read and write only,
     * with no mention of the photo album.
     */
    public static Dialog getExternalPermissionsDialog14(Activity context) {

        String titile = "存储空间说明";
        String content = "用于在添加、制作、上传、发布、分享、下载等场景中读取和写入文件内容";


        return createPermissionsDialog(context, titile, content);


    }




    /**
     * Camera-permission explanation built through createPermissionsDialog. It is returned unshown.
     */
    public static Dialog getCameraPermissionsDialog(Activity context) {

        String titile = "相机权限使用说明";
        String content = "用于拍照、录制视频、扫一扫等场景";


        return createPermissionsDialog(context, titile, content);


    }




    /**
     * Photo-album explanation built through createPermissionsDialog. It is returned unshown.
     */
    public static Dialog getMediaPermissionsDialog(Activity context) {

        String titile = "照片权限说明";
        String content = "用于在添加、制作、上传、发布、分享、下载、搜索、识别图片和视频等场景中读取和写入相册";


        return createPermissionsDialog(context, titile, content);


    }




    /**
     * Audio-recording explanation built through createPermissionsDialog. It is returned unshown.
     */
    public static Dialog getAudioPermissionsDialog(Activity context) {

        String titile = "录音权限使用说明";
        String content = "用于做录音任务";


        return createPermissionsDialog(context, titile, content);


    }




    /**
     * Single entry point used by all the permission-explanation builders. It hands the title and
     * content straight to getLabelDialog, so changing that method changes every permission notice.
     */
    public static Dialog createPermissionsDialog(Activity context, String titile, String content) {

        return getLabelDialog(context, titile, content);
    }


    /**
     * Centered confirmation dialog from dialog_xhs_sure. The cancel text and the close icon both
     * dismiss it, but the confirm view runs only the caller's listener, so that listener must
     * dismiss the dialog itself if it should close.
     */
    public static Dialog getXhsSureDialog(Activity context, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_xhs_sure, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 80% of the screen width, truncated by the int cast. For example, a 1080 px
        // screen gives 864 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);

        dialogWindow.setGravity(Gravity.CENTER);

        TextView cancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_sure);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);

        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        return dialog;
    }

    /**
     * Inflates dialog_label and stretches the window to the full screen width at Gravity.TOP, so
     * the notice appears as a banner above whatever the activity shows next. It is returned
     * unshown, and it has no buttons or dismiss handling of its own.
     */
    public static Dialog getLabelDialog(Activity context, String titule, String content) {
        View view = View.inflate(context, R.layout.dialog_label, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context));

        dialogWindow.setGravity(Gravity.TOP);

        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content);
        TextView tv_title = (TextView) view.findViewById(R.id.dialog_title);

        // The content goes through Html.fromHtml, so callers may embed simple markup. Plain text
        // passes through as ordinary text. The title is set as plain text.
        tv_content.setText(Html.fromHtml(content));
        tv_title.setText(titule);

        return dialog;
    }


    /**
     * Shows a prompt straight away telling the user to enable recording access. The first listener
     * closes both this prompt and the parent dialog. The second opens the app's details page in
     * system settings and then closes both.
     */
    public static void getAudioPermissionsSure(Activity context, Dialog parent) {

        OkCancelDialog okCancelDialog = new OkCancelDialog(context);

        String title = "温馨提示";
        String msg = "开启录音权限，正常使用该功能。此选项可在手机设置中更改。";
        String cancle = "取消";
        String sure = "设置";
        okCancelDialog.setValue(title, msg, cancle, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okCancelDialog.dismiss();
                // The parent dialog is dismissed as well, so no explanation dialog stays on screen
                // after the user declines.
                parent.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开应用设置界面
                Uri packageURI = Uri.parse("package:com.cybevio.zhuandian");
                // An ACTION_APPLICATION_DETAILS_SETTINGS intent with a package: URI opens the
                // settings page for that one package, where the user can grant the permission by
                // hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                // Started from the Activity, so no FLAG_ACTIVITY_NEW_TASK is needed. Both dialogs
                // are dismissed only after the settings screen has been launched.
                context.startActivity(intent);



                okCancelDialog.dismiss();
                parent.dismiss();

            }
        });


        okCancelDialog.show();

    }


    /**
     * Same flow as getAudioPermissionsSure, but the message asks for photo access. It closes the
     * parent dialog on either choice.
     */
    public static void getImagePermissionsSure(Activity context, Dialog parent) {
        OkCancelDialog okCancelDialog = new OkCancelDialog(context);

        String title = "温馨提示";
        String msg = "开启照片权限，正常使用该功能。此选项可在手机设置中更改。";
        String cancle = "取消";
        String sure = "设置";
        okCancelDialog.setValue(title, msg, cancle, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okCancelDialog.dismiss();
                parent.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开应用设置界面
                Uri packageURI = Uri.parse("package:com.cybevio.zhuandian");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                context.startActivity(intent);


                okCancelDialog.dismiss();
                parent.dismiss();

            }
        });

        okCancelDialog.show();
    }




    /**
     * Same flow as getAudioPermissionsSure, but the message asks for camera access. It closes the
     * parent dialog on either choice.
     */
    public static void getCameraPermissionsSure(Activity context, Dialog parent) {
        OkCancelDialog okCancelDialog = new OkCancelDialog(context);

        String title = "温馨提示";
        String msg = "开启相机权限，正常使用该功能。此选项可在手机设置中更改。";
        String cancle = "取消";
        String sure = "设置";
        okCancelDialog.setValue(title, msg, cancle, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okCancelDialog.dismiss();
                parent.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开应用设置界面
                Uri packageURI = Uri.parse("package:com.cybevio.zhuandian");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                context.startActivity(intent);


                okCancelDialog.dismiss();
                parent.dismiss();

            }
        });

        okCancelDialog.show();
    }


    /**
     * Storage prompt with no parent dialog to close. It is shown immediately, and either choice
     * dismisses only this prompt.
     */
    public static void getCunChuPermissions(Activity context) {

        OkCancelDialog okCancelDialog = new OkCancelDialog(context);

        String title = "温馨提示";
        String msg = "开启存储权限，正常使用该功能。此选项可在手机设置中更改。";
        String cancle = "取消";
        String sure = "设置";
        okCancelDialog.setValue(title, msg, cancle, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okCancelDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the intent is started, so the prompt is gone by the time the
                // user returns from settings.
                okCancelDialog.dismiss();
                // From API 30 (Build.VERSION_CODES.R) onward, the all-files-access management
                // screen is opened. Earlier releases fall back to the app details page. For
                // example, SDK_INT 29 takes the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    context.startActivity(intent);
                } else {
                    //打开应用设置界面
                    Uri packageURI = Uri.parse("package:com.cybevio.zhuandian");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                }


            }
        });

        okCancelDialog.show();
    }

    /**
     * Overload that also closes the given dialog on either choice, and returns the prompt that is
     * already showing so the caller can keep a reference to it, for example to dismiss it later.
     */
    public static OkCancelDialog getCunChuPermissions(Activity context, Dialog dialog) {

        OkCancelDialog okCancelDialog = new OkCancelDialog(context);

        String title = "温馨提示";
        String msg = "开启存储权限，正常使用该功能。此选项可在手机设置中更改。";
        String cancle = "取消";
        String sure = "设置";
        okCancelDialog.setValue(title, msg, cancle, sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's dialog is dismissed first and then this prompt. Both go away before
                // any settings screen opens.
                dialog.dismiss();
                okCancelDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                okCancelDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    context.startActivity(intent);
                } else {
                    //打开应用设置界面
                    Uri packageURI = Uri.parse("package:com.cybevio.zhuandian");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    context.startActivity(intent);
                }
            }
        });

        okCancelDialog.show();

        // show() has already been called here, so the returned dialog is visible when the caller
        // receives it.
        return okCancelDialog;
    }


    /**
     * Centered dialog at 80% width that shows the task's title, end time and deposit. Tapping
     * outside cancels it, the cancel button dismisses it, and the confirm button only runs the
     * caller's listener.
     */
    public static Dialog getPaiPaiDialog1(Activity context, TaskBean task, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        View view = View.inflate(context, R.layout.dialog_paipai1, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_endTime);
        TextView tv_deposit = (TextView) view.findViewById(R.id.tv_deposit);

        tv_title.setText(task.getTitle());
        tv_time.setText(task.getEndTime());
        // Concatenating with "" turns the deposit into a String, so the text overload of setText
        // is used rather than a resource-id lookup.
        tv_deposit.setText(task.getDeposit()+"");


        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Information-only dialog that tells the user how many more coins are needed to take the task.
     * Its single button just dismisses it.
     */
    public static Dialog getPaiPaiDialog2(Activity context, int coin) {
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        View view = View.inflate(context, R.layout.dialog_paipai2, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView content = (TextView) view.findViewById(R.id.tv_content);

        StringBuilder builder = new StringBuilder();
        builder.append("您还需");
        // The coin count is placed between the two fixed phrases. For example, coin = 50 gives a
        // message with "50" in the middle, and a negative or zero value is printed as given.
        builder.append(coin);
        builder.append("金币，就可领取此任务");

        content.setText(builder.toString());

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * Centered confirm/cancel dialog from dialog_paipai3 with no text of its own. Cancel dismisses
     * it, while confirm runs only the caller's listener.
     */
    public static Dialog getPaiPaiDialog3(Activity context, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        View view = View.inflate(context, R.layout.dialog_paipai3, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);

        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * Small square loading dialog that cannot be cancelled by an outside touch. It takes a Context
     * rather than an Activity.
     */
    public static Dialog getLoginDialog(Context context, int content) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View view = View.inflate(context, R.layout.dialog_load, null);
        dialog.setContentView(view);

        TextView tips = (TextView) view.findViewById(R.id.tv_dialog_content);
        // The content argument is an int, so setText treats it as a string resource id and not as
        // a number to display.
        tips.setText(content);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        // Width and height are both set to 30% of the screen width, which makes the window square.
        // For example, 1080 px gives 324 x 324.
        lp.width = lp.height = (int) (DisplayUtil.getScreenWidth(context) * 0.3);
        lp.width = lp.height = lp.width;
        return dialog;
    }

    /**
     * Wraps a caller-supplied view in a full-width dialog anchored to the bottom, with the menu
     * animation. An outside touch cancels it.
     */
    public static Dialog getBottomDialog(Activity context, View view) {
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);



        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(context);

        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        return dialog;
    }


    /**
     * Like getBottomDialog but centered. No width is assigned here, so the window size comes from
     * the style and the supplied view.
     */
    public static Dialog getBottomCenterDialog(Activity context, View view){

        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        return  dialog;
    }


    /**
     * Centered dialog at 70% width with HTML-rendered content. Cancel dismisses it, and confirm
     * runs only the given listener, which must close the dialog itself if needed.
     */
    public static Dialog getOkandCancelDialog(Activity context, String content, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_ok_cancle, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        TextView tv_tips = (TextView) view.findViewById(R.id.dialog_content);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        // Html.fromHtml lets content carry markup such as colored spans or line breaks.
        tv_tips.setText(Html.fromHtml(content));
        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }


    /**
     * Uses the blue variant layout and takes both listeners from the caller, so this method
     * attaches no dismiss handling at all.
     */
    public static Dialog getOkandCancelDialogBlue(Activity context, String content, View.OnClickListener oklistener,View.OnClickListener cancelListener) {
        View view = View.inflate(context, R.layout.dialog_ok_cancle_blue, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        TextView tv_tips = (TextView) view.findViewById(R.id.dialog_content);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        tv_tips.setText(Html.fromHtml(content));
        confirm.setOnClickListener(oklistener);
        // Neither button dismisses the dialog on its own, so cancelListener must do that.
        cancle.setOnClickListener(cancelListener);

        return dialog;
    }



    /**
     * Overload that takes a String. It differs from the two-listener blue variant in layout, and
     * it sets no window animation.
     */
    public static Dialog getOkandCancelDialog(Activity context, String content, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        View view = View.inflate(context, R.layout.dialog_ok_cancle, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);
        dialogWindow.setGravity(Gravity.CENTER);
        TextView tv_tips = (TextView) view.findViewById(R.id.dialog_content);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        // Set as plain text, not through Html.fromHtml, so any markup in the content appears
        // literally.
        tv_tips.setText(content);
        confirm.setOnClickListener(okListener);
        cancle.setOnClickListener(cancelListener);

        return dialog;
    }



    /**
     * Overload that takes a string resource id for the content, with the window animation applied.
     * Both buttons are handled only by the caller's listeners.
     */
    public static Dialog getOkandCancelDialog(Activity context, int content, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        View view = View.inflate(context, R.layout.dialog_ok_cancle, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.7);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        TextView tv_tips = (TextView) view.findViewById(R.id.dialog_content);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        Button cancle = (Button) view.findViewById(R.id.dialog_cancle);
        // An int argument makes setText load the string resource with that id.
        tv_tips.setText(content);
        confirm.setOnClickListener(okListener);
        cancle.setOnClickListener(cancelListener);

        return dialog;
    }


    /**
     * Account-closing confirmation at 90% width. A WebView renders the fixed warning text, cancel
     * dismisses the dialog, and confirm runs only the caller's listener.
     */
    public static Dialog getAccountCancelDialog(Context context, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_account_cancel, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);

        // These lookups work before setContentView because they search the already inflated view
        // and not the dialog.
        Button confirm = (Button) view.findViewById(R.id.btn_sure);
        Button cancle = (Button) view.findViewById(R.id.btn_cancel);
        WebView webView = view.findViewById(R.id.webiew);

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        confirm.setOnClickListener(listener);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        // Inline HTML page listing what closing the account clears, with the points about recovery
        // and registering again highlighted in red.
        String htmlData= "<!doctype html>\n" +
                "<html lang=\"ZH-CN\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\" />\n" +
                "    <title>Document</title>\n" +
                "</head>\n" +
                "\n" +
                "<body style=\"background:#FFFFFF;color: #474F66;margin:0px;\">\n" +
                "<style type=\"text/css\">\n"+
                "\n" +
                "</style>\n" +
                "<div>\n" +
                "    <p style=\"font-size:12px;color:#474F66;margin:0px;\">\n" +
                "        <strong style=\"font-size:16px;\">请认真阅读并理解，<br>注销账号将产生以下后果：</strong><br>\n" +
                "        <label style=\"display:inline-block; margin-top:10px;\">\n" +
                "            1.账号信息、个人资料、兑换信息将被清空；</label><br>\n" +
                "        2.金币余额、权益值、卡券将被清空；<br>\n" +
                "        3.如存在未审核完毕的项目（或尚未发放的奖品），注销后将无法收到奖励（奖品）<br>\n" +
                "        4.任务历史、兑换记录、问题反馈历史、金币明细、签到历史将被清空；<br>\n" +
                "        5.注销账号后将<strong style=\"color: #FE4E53;\">无法恢复</strong>，同时<strong style=\"color: #FE4E53;\">也无法再次注册</strong>。<br>\n" +
                "        <strong style=\"padding-top:10px;display:inline-block\">注销账户后，您将失去发表意见赚取奖励的机会，</strong><br>\n" +
                "        <strong>确定要注销吗？</strong>\n" +
                "    </p>\n" +
                "\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>";
        // JavaScript and file access are turned off because the page is static text that needs
        // neither.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        // A null base URL loads the string as a standalone document in UTF-8 without any network
        // request.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);

        return dialog;
    }


    public static Dialog getOkandCancelDialog(Activity context, View view) {

        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.9);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);


        return dialog;
    }


    /**
     * Centered update prompt at 80% width. Cancel dismisses it, and confirm runs only the caller's
     * listener.
     */
    public static Dialog getVersionUpdateDialog(Activity context, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.dialog_version_update, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);

        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);

        TextView tv_tips = (TextView) view.findViewById(R.id.tv_version_update);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);

        Button confirm = (Button) view.findViewById(R.id.btn_confirm);

        confirm.setOnClickListener(listener);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        return dialog;
    }

    /**
     * Centered dialog at 80% width and 70% height that shows a web page from the given URL, with
     * both buttons handled only by the caller's listeners.
     */
    public static Dialog getUserAgreementDialog(Activity context, String url, View.OnClickListener onOkClickListener, View.OnClickListener onCancleClickListener) {

        View view = View.inflate(context, R.layout.dialog_user_agreement, null);
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screen_width = DisplayUtil.getScreenWidth(context);
        int screen_height = DisplayUtil.getScreenHeight(context);

        lp.width = (int) (screen_width * 0.8);
        // Height is based on the screen height, not the width. For example, a 1080 x 1920 screen
        // gives an 864 x 1344 window.
        lp.height = (int) (screen_height * 0.7);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);


        WebView webView = (WebView) view.findViewById(R.id.webiew);


        // JavaScript, opening windows from script and DOM storage are enabled so that
        // script-driven pages can render inside the dialog.
        WebSettings webSettings = webView.getSettings();
        //通用设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);

        Button cancle = (Button) view.findViewById(R.id.btn_cancel);
        Button confirm = (Button) view.findViewById(R.id.btn_confirm);
        // Loading starts as soon as the dialog is built, even before it is shown.
        webView.loadUrl(url);


        confirm.setOnClickListener(onOkClickListener);
        cancle.setOnClickListener(onCancleClickListener);


        return dialog;
    }

    /**
     * Centered dialog at 80% width that lists each entry of taskDos as a rounded blue label
     * stacked in ly_do_type. Its only button dismisses it.
     */
    public static Dialog getTaskDialog(Activity context, List<String> taskDos) {
        Dialog dialog = new Dialog(context, R.style.MenuDialogStyle);
        View view = View.inflate(context, R.layout.dialog_task_pc, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.MenuDialogAnimation);
        Button confirm = (Button) view.findViewById(R.id.dialog_confirm);
        LinearLayout ly_do_type = (LinearLayout) view.findViewById(R.id.ly_do_type);

        // One LayoutParams instance is shared by every label, so each label gets a height of 22 dp
        // and a top margin of 15 dp, with the width wrapping its text.
        LinearLayout.LayoutParams lp_do_type = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context,22));
        lp_do_type.setMargins(0, DisplayUtil.dip2px(context,15), 0, 0);

        // One TextView is added per entry, in list order. An empty list adds nothing and leaves
        // only the button.
        for (int i = 0; i < taskDos.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding(DisplayUtil.dip2px(context,20), 0, DisplayUtil.dip2px(context,20), 0);
            textView.setText(taskDos.get(i));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_blue_corn13_bg));
            textView.setTextColor(context.getResources().getColor(R.color.blue4));
            // setTextSize(float) uses sp units, so the label text follows the user's font-scale
            // setting.
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(lp_do_type);
            ly_do_type.addView(textView);
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }



}
