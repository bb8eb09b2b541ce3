// Stand-in for the Pangle (CSJ) ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd (feed and
// banner express ads): a "广告" box with a "×". render() reports render success; once rendered and
// on screen it reports shown; a click on the box reports clicked; the "×" reports a dislike
// selection, which is how the SDK reports a close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.stub.StandInViews;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final FrameLayout expressView;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private boolean rendered;
    private boolean shown;
    private boolean destroyed;

    /**
     * Sizes in dp as asked for in the AdSlot; a width of 0 fills the parent, a height of 0 takes
     * 9:16 of the width (or 150 dp when the width is not known).
     */
    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        this.widthDp = widthDp;
        this.heightDp = heightDp > 0 ? heightDp : (widthDp > 0 ? widthDp * 9 / 16 : 150);
        expressView = StandInViews.adBox(context);
        expressView.setLayoutParams(new ViewGroup.LayoutParams(
                widthDp > 0 ? Math.round(widthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(this.heightDp * density)));
        expressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && interactionListener != null) {
                    interactionListener.onAdClicked(expressView, getInteractionType());
                }
            }
        });
        StandInViews.addCorner(expressView, "×", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed && dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                reportShowLater();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void reportShowLater() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (rendered && !shown && !destroyed && expressView.isAttachedToWindow()) {
                    shown = true;
                    if (interactionListener != null) {
                        interactionListener.onAdShow(expressView, getInteractionType());
                    }
                }
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void render() {
        StandInViews.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || rendered) {
                    return;
                }
                rendered = true;
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(expressView, widthDp, heightDp);
                }
                if (expressView.isAttachedToWindow()) {
                    reportShowLater();
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * The activity is ignored here. The SDK uses it to show its dislike dialog, while the stub's
     * "×" reports a selection at once.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Always the landing-page type here, whatever the ad; the SDK reports each ad's own type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    /**
     * Carousel banners only; the stand-in shows one ad.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Here this only stops later renders and callbacks; the view stays in place, whereas the SDK's
     * destroy releases the ad.
     */
    public void destroy() {
        destroyed = true;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
