// Stand-in for the ConvenientBanner library's com.bigkoo.convenientbanner.listener.OnItemClickListener:
// told the data position of the banner page that was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
