// Stand-in for the Umeng share SDK's com.umeng.socialize.shareboard.SocializeImageView, the icon
// of one platform on the share board (socialize_share_menu_item). A plain ImageView.
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Adds nothing to ImageView: each constructor passes its arguments unchanged to the matching super
 * constructor.
 */
public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocializeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
