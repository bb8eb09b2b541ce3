// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction: one share of a link or a
// picture. open() shows the share board (the display list) and shares to the platform picked;
// share() shares to the platform set. No platform app exists here, so a share reports onStart and
// then, on the main thread, onResult, as the SDK does when the platform app returns; a share
// with nothing to send reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Platforms offered on the share board, in this order.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list != null && list.length > 0) {
            this.displayList = list.clone();
        }
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        this.image = null;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        this.web = null;
        return this;
    }

    /**
     * Shows the share board; picking a platform shares to it. Closing the board shares nothing
     * and reports nothing.
     */
    public void open() {
        // The board here is a plain AlertDialog list with a cancel button, not the SDK's own share
        // board.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final SHARE_MEDIA[] platforms = displayList;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setPlatform(platforms[which]).share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Shares to the platform set with setPlatform.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (listener != null) {
            listener.onStart(target);
        }
        final boolean empty = web == null ? image == null || image.isEmpty()
                : web.toUrl() == null || web.toUrl().isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (target == null) {
                    listener.onError(null, new IllegalStateException("no platform to share to"));
                } else if (empty) {
                    listener.onError(target, new IllegalStateException("nothing to share"));
                } else {
                    listener.onResult(target);
                }
            }
        });
    }
}
