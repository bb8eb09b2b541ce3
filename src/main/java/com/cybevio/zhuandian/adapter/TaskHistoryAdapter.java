/*
 * Shows past task entries (TaskHisBean) as rows of item_task_his, inflating a row only when none
 * can be reused and caching its views in a holder kept as the tag. Each bind writes the task
 * number, title, reward, join time and two status lines. The first status line comes from the
 * entry's audit flag and audit state. The second is the entry's own state text.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.TaskHisBean;
import com.cybevio.zhuandian.util.ViewUtil;

import java.util.List;

public class TaskHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView read it directly.
     */
    private List<TaskHisBean> list;
    private String[] stateArr;
    private String[] auditArr;

    public TaskHistoryAdapter(Context context, List<TaskHisBean> list) {
        this.context = context;
        this.list = list;
        stateArr = context.getResources().getStringArray(R.array.paipai_state);
        // Loaded once here; auditArr is indexed by the audit state code.
        auditArr = context.getResources().getStringArray(R.array.paipai_audit);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveViewHolder mHolder;
        // With no row to reuse the layout is inflated and its views are found once; otherwise the
        // cached holder comes from the tag.
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_task_his, null);
            mHolder = new LiveViewHolder();
            mHolder.tv_taskNo = (TextView) convertView.findViewById(R.id.tv_taskNo);
            mHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mHolder.tv_gold = (TextView) convertView.findViewById(R.id.tv_gold);
            mHolder.tv_paipai_status1_label = (TextView) convertView.findViewById(R.id.tv_paipai_status1_label);
            mHolder.tv_paipai_status1 = (TextView) convertView.findViewById(R.id.tv_paipai_status1);
            mHolder.tv_paipai_status2 = (TextView) convertView.findViewById(R.id.tv_paipai_status2);
            mHolder.tv_gmtCreate = (TextView) convertView.findViewById(R.id.tv_gmtCreate);

            convertView.setTag(mHolder);
        } else {
            mHolder = (LiveViewHolder) convertView.getTag();
        }



        // The join time is shown as a fixed label followed by getGmtCreate's text as it is.
        mHolder.tv_gmtCreate.setText("参与时间  " + list.get(position).getGmtCreate());
        mHolder.tv_taskNo.setText(list.get(position).getTaskNo());
        mHolder.tv_title.setText(list.get(position).getTitle());
        // The empty-string prefix makes the argument a String, so setText does not treat the
        // reward as a resource id.
        mHolder.tv_gold.setText("" + list.get(position).getReward());
        //  金额字体样式
        ViewUtil.setTextStyle(mHolder.tv_gold);

        // Entries that need audit take their text and color from the audit state; all others get a
        // fixed text in green.
        if(list.get(position).getIsAudit()){
            // The bound check keeps the index inside auditArr: state 2 needs at least three
            // entries, and a null state or one past the end leaves the text unchanged.
            if(list.get(position).getAuditState()!=null&&auditArr.length>list.get(position).getAuditState()){
                mHolder.tv_paipai_status1.setText(auditArr[list.get(position).getAuditState()]);
            }
            //0：待审核；1：审核通过；2：审核不通过
            if(list.get(position).getAuditState()!=null){
                // Colors map 0 to blue3, 1 to green and 2 to red; any other state keeps the
                // current color.
                if(list.get(position).getAuditState()==0){
                    mHolder.tv_paipai_status1.setTextColor(context.getResources().getColor(R.color.blue3));
                }else if(list.get(position).getAuditState()==1){
                    mHolder.tv_paipai_status1.setTextColor(context.getResources().getColor(R.color.green));
                }else if(list.get(position).getAuditState()==2){
                    mHolder.tv_paipai_status1.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
        }else{
            mHolder.tv_paipai_status1.setText("无需审核");
            mHolder.tv_paipai_status1.setTextColor(context.getResources().getColor(R.color.green));
        }


        // Empty state text clears tv_paipai_status2, so a recycled row does not show another
        // entry's state.
        if(!TextUtils.isEmpty(list.get(position).getStateText())) {
            mHolder.tv_paipai_status2.setText(list.get(position).getStateText());
        } else {
            mHolder.tv_paipai_status2.setText("");
        }

        return convertView;
    }

    private static class LiveViewHolder {

        TextView tv_taskNo;
        TextView tv_title;
        TextView tv_gold;
        TextView tv_paipai_status1_label;
        TextView tv_paipai_status1;
        TextView tv_paipai_status2;
        TextView tv_gmtCreate;
    }
}
