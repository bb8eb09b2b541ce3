// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.holder.CBViewHolderCreator:
// the banner inflates getLayoutId() for each page and asks createHolder for the page's Holder.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
