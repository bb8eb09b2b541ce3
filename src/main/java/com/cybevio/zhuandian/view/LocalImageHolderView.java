/*
 * Banner page holder for the ConvenientBanner: the constructor takes an already inflated page
 * view, finds iv_banner and makes it fill the page with the picture stretched. createView returns
 * that same view. UpdateUI loads the bean's file into it through ImageLoaderUtil.LoaderImgCorn
 * with a corner value of 10. Each holder is bound to one view, given when it is made.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.BannersBean;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

/**
 * One page of the home banner: the banner inflates R.layout.view_banner and this holder shows the
 * banner's picture in its iv_banner, with rounded corners.
 */
public class LocalImageHolderView implements Holder<BannersBean> {

    private final Context context;
    private final View itemView;
    private final ImageView imageView;

    public LocalImageHolderView(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        this.imageView = itemView.findViewById(R.id.iv_banner);
        // FIT_XY stretches the picture to both edges without keeping its aspect ratio, so the page
        // never shows gaps.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Params are null when the view has not been given layout params yet; its size is then
        // left to layout.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            imageView.setLayoutParams(params);
        }
    }

    @Override
    public View createView(Context context) {
        // The context argument is not used; the view passed to the constructor is returned every
        // time.
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannersBean data) {
        // The fragment's activity is gone once the fragment is detached; the banner's own context
        // is used then.
        Context loadContext = this.context != null ? this.context : context;
        // A null bean is passed on as a null file instead of failing here.
        ImageLoaderUtil.LoaderImgCorn(loadContext, data == null ? null : data.getFile(), 10, imageView);
    }
}
