/*
 * Backs a list of poll options that either take taps while voting is open or, once finish is 1,
 * show each option's votes as a progress bar against the total from setCount. Taps toggle entries
 * in a map keyed by list position, and getView reads that map on every redraw to mark rows
 * selected. In single-choice mode, or for an exclusive option, a new pick clears the others.
 * getSelList turns the map into upload beans. Changes made through setFinish, setSingleMulType and
 * setCount show only on the next redraw, since getView reads these fields each time.
 */
package com.cybevio.zhuandian.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.CheckInPollUploadBean;
import com.cybevio.zhuandian.model.bean.DiscussionOptionBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.view.RoundCornerProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckInVoteOptionsAdapter extends BaseAdapter {

    private List<DiscussionOptionBean> list;
    private Context context;

    /**
     * Picked options keyed by list position; a key being present is what marks a row selected.
     */
    private HashMap<Integer, DiscussionOptionBean> map;

    //状态，为1已截止
    private Integer finish;
    /**
     * Total votes across all options, used as each result bar's maximum.
     */
    private int count;
    //1单选2多选
    private int singleMulType;


    public CheckInVoteOptionsAdapter(Context context, List<DiscussionOptionBean> list) {
        this.context = context;
        this.list = list;
        // A null list becomes an empty one so getCount and getView never dereference null.
        if (list == null) {
            this.list = new ArrayList<>();
        }
        map = new HashMap<>();
        // Starts at 0, so rows stay selectable until setFinish(1) is called.
        finish = 0;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // Only a freshly inflated row looks up its child views; recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_checkin_option, null);
            holder.tv_option_content = (TextView) convertView.findViewById(R.id.tv_option_content);
            holder.et_option_content = (EditText) convertView.findViewById(R.id.et_option_content);
            holder.progressBar_bg = (RoundCornerProgressBar) convertView.findViewById(R.id.progressBar_bg);
            holder.layout_option_bg = (LinearLayout) convertView.findViewById(R.id.layout_option_bg);
            holder.iv_option_pic = (ImageView) convertView.findViewById(R.id.iv_option_pic);
            holder.iv_option = (ImageView) convertView.findViewById(R.id.iv_option);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility depends on the full picture being empty, but the thumbnail is what gets
        // loaded.
        if (ConfigUtil.getEmptyStr(list.get(position).getPicture())) {
            holder.iv_option_pic.setVisibility(View.GONE);
        } else {
            holder.iv_option_pic.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoaderImg(context, list.get(position).getPicture_thumb(), holder.iv_option_pic);
            holder.iv_option_pic.setTag(position);
            holder.iv_option_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (finish == 1) {
                ((LinearLayout.LayoutParams) holder.iv_option_pic.getLayoutParams()).leftMargin = 0;
            }
        }
        // Set on every bind because a recycled row can move to a new position, and the click
        // listener reads this tag to know which option was tapped.
        holder.layout_option_bg.setTag(position);
        // Only 2 gets the multi-choice drawable; any other value, including the default 0, shows
        // the single-choice one.
        if (singleMulType == 2) {
            holder.iv_option.setImageResource(R.drawable.selector_option_multi);

        } else {
            holder.iv_option.setImageResource(R.drawable.selector_option_single);
        }
        if (finish == 1) {
            holder.layout_option_bg.setBackgroundResource(R.color.white);
            holder.layout_option_bg.setPadding(0, 0, 0, 0);
            holder.tv_option_content.setText(Html.fromHtml(list.get(position).getTxt()));
            // Passes this option's vote count and the overall total; for example, 30 votes out of
            // 120 fill a quarter of the bar.
            progressbarScroll(holder.progressBar_bg, list.get(position).getVotes(), count);
            ((LinearLayout.LayoutParams) holder.tv_option_content.getLayoutParams()).leftMargin = 0;
            ((LinearLayout.LayoutParams) holder.tv_option_content.getLayoutParams()).leftMargin = 0;
            holder.iv_option.setVisibility(View.GONE);
            holder.progressBar_bg.setProgressBackgroundColor(context.getResources().getColor(R.color.gray_man_bg));
            // getChecked may be null; only the value 1 is drawn in red as the user's own choice.
            if (list.get(position).getChecked() != null && list.get(position).getChecked() == 1) {
                holder.tv_option_content.setTextColor(context.getResources().getColor(R.color.red));
                holder.progressBar_bg.setProgressColor(context.getResources().getColor(R.color.red));
                holder.progressBar_bg.setProgressNumColor(context.getResources().getColor(R.color.red));
            } else {
                holder.tv_option_content.setTextColor(context.getResources().getColor(R.color.gray1));
                holder.progressBar_bg.setProgressColor(context.getResources().getColor(R.color.green));
                holder.progressBar_bg.setProgressNumColor(context.getResources().getColor(R.color.gray1));
            }

            holder.progressBar_bg.setVisibility(View.VISIBLE);
        } else {
            holder.layout_option_bg.setBackgroundResource(R.drawable.selector_option_bg);
            holder.progressBar_bg.setVisibility(View.GONE);
            holder.iv_option.setVisibility(View.VISIBLE);
            holder.tv_option_content.setText(Html.fromHtml(list.get(position).getTxt()));
            // Reattached on each bind; the listener holds no position and reads it from the view's
            // tag instead.
            optionClickListener(holder.layout_option_bg);


            // Reset before the map check so a recycled row does not keep another position's
            // selection.
            holder.layout_option_bg.setSelected(false);
            if (map.containsKey(position)) {
                holder.layout_option_bg.setSelected(true);
                holder.tv_option_content.setTextColor(context.getResources().getColor(R.color.white));
                holder.layout_option_bg.setSelected(true);
            } else {
                holder.layout_option_bg.setSelected(false);
                holder.tv_option_content.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.layout_option_bg.setSelected(false);
            }
        }
        holder.et_option_content.setVisibility(View.GONE);
        return convertView;
    }


    private static class ViewHolder {
        TextView tv_option_content;
        EditText et_option_content;
        ImageView iv_option;
        LinearLayout layout_option_bg;
        ImageView iv_option_pic;
        RoundCornerProgressBar progressBar_bg;
    }


    private void optionClickListener(LinearLayout layout_bg) {
        layout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = (Integer) v.getTag();
                optionSelect(position);
            }
        });
    }


    /**
     * Tapping an already picked option unselects it and returns, so the exclusive rules below
     * apply only when adding a pick.
     */
    private void optionSelect(int position) {
        if (map.containsKey(position)) {
            map.remove(position);
            notifyDataSetChanged();
            return;
        }
        // In single mode, or when the new option is exclusive, all earlier picks are dropped.
        // Otherwise a picked exclusive option is removed, so an exclusive pick never sits beside
        // ordinary ones.
        if (singleMulType != 2 || list.get(position).getSettings().getExclusive() == 1) {
            map.clear();
        } else {
            for (int postion = 0; postion < list.size(); postion++) {
                // A stored bean counts only if its oid still matches the list entry at that
                // position; the break is enough because at most one exclusive pick can be held at
                // once.
                if (map.containsKey(postion) &&
                        map.get(postion).getOid().equals(list.get(postion).getOid()) &&
                        list.get(postion).getSettings().getExclusive() == 1) {
                    map.remove(postion);
                    break;
                }
            }
        }
        toSelList(position);
        notifyDataSetChanged();
    }


    private void toSelList(int position) {
        DiscussionOptionBean bean = list.get(position);
        map.put(position, bean);
    }

    //投票总数
    public void setCount(int count) {
        this.count = count;
    }

    public int getVoteCount() {
        return count;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public List<CheckInPollUploadBean> getSelList() {
        List<CheckInPollUploadBean> selIds = new ArrayList<CheckInPollUploadBean>();
        // HashMap key order is unspecified, so the beans need not follow the on-screen order of
        // the options.
        for (Integer key : map.keySet()) {
            //如果有其他选项且为空 则返回空，并提示
            if (map.get(key).getSettings().getOther() == 1 && ConfigUtil.getEmptyStr(map.get(key).getOther())) {
                ToastUtil.showShortToast("请填写完整答案");
                return null;
            }
            CheckInPollUploadBean uploadBean = new CheckInPollUploadBean();
            uploadBean.setOid(map.get(key).getOid());
            selIds.add(uploadBean);
        }
        // Checked after the loop, so an empty map gives a toast and null; callers must handle null
        // as well as the blank other-text case above.
        if (map.size() == 0) {
            ToastUtil.showShortToast("请选择一个选项");
            return null;
        } else {
            return selIds;
        }
    }

    /**
     * Returns the live map, so a caller's changes also change which rows getView marks selected.
     */
    public HashMap<Integer, DiscussionOptionBean> getResultMap() {
        return map;
    }


    public void setSingleMulType(int singleMulType) {
        this.singleMulType = singleMulType;
    }

    public int getSingMulType() {
        return singleMulType;
    }


    /**
     * percent here receives an option's vote count, not a percentage; the bar's maximum is the
     * total votes.
     */
    private void progressbarScroll(final RoundCornerProgressBar bar, int percent, int total) {
        bar.setMax(total);
        bar.setProgressPercent(total, percent);
        bar.setProgress((float) percent);
        // Animates from 0 up to the vote count over 10 ms, so the fill appears almost at once.
        ValueAnimator va = ValueAnimator.ofFloat(0, percent);
        va.setDuration(10);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated float is read back by converting it to a string and parsing it.
                bar.setProgress(Float.valueOf(animation.getAnimatedValue().toString()));
            }
        });
        va.start();

    }

}
