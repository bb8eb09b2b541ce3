/*
 * Dialog listing the platforms a task can be done on, as a grid of icon, title and description
 * rows. A caller passes a TaskBean to one of the two checkout methods. The method rebuilds the
 * shared row list from the task's flags and refreshes the inner adapter, which reads that same
 * list to draw each cell. The two methods build identical rows and differ only in when they show
 * the dialog.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.model.bean.TaskBean;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskTypeDialog extends Dialog {
    private GridView gridView;
    private TypeAdapter mTypeAdapter;
    /**
     * Row data shared with TypeAdapter; it is rebuilt by each checkout call and read by getView.
     */
    private List<TaskType> list;
    private Context context;
    private ImageView iv_close;

    public TaskTypeDialog(Context context) {
        super(context, R.style.MenuDialog2Style);
        init(context);
    }

    public TaskTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        list = new ArrayList<>();
        View view = View.inflate(context, R.layout.dialog_task_type, null);
        setContentView(view);

        this.setCanceledOnTouchOutside(true);

        Window dialogWinow = getWindow();
        WindowManager.LayoutParams lp = dialogWinow.getAttributes();
        // Width is 80% of screen width, e.g. 1080 px gives 864 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWinow.setGravity(Gravity.CENTER);
        dialogWinow.setWindowAnimations(R.style.MenuDialogAnimation);
        gridView = view.findViewById(R.id.gridView);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTypeAdapter = new TypeAdapter();
        gridView.setAdapter(mTypeAdapter);
    }


    /**
     * Builds a PC row if the task has the PC flag, and one mobile row if any mobile flag is set.
     * The dialog is shown only when neither the app flag nor the extra-browser flag is set. The
     * return value tells the caller whether the task can run in the app. A task with no flags
     * shows an empty grid and returns false.
     */
    public boolean checkoutTaskDetail(TaskBean task) {
        list.clear();
        if (task.isPc()) {
            TaskType type = new TaskType();
            type.setImg(R.mipmap.icon_task_jisibar);
            type.setContent("www.task-portal.example");
            type.setTilte("电脑端");
            list.add(type);
        }
        // Collects the mobile channels, each after the first prefixed with "、" so they read as a
        // list.
        StringBuilder stringBuilder = new StringBuilder();
        String device = "";
        // Only the app and extra-browser flags count as mobile here; a mini-program-only task
        // still gets a mobile row but returns false and shows the dialog.
        boolean isMobile = false;
        if (task.isZhuandian() || task.isExtraBrowser()) {
            stringBuilder.append("APP");
            isMobile = true;
        }
        if (task.isWeixinMiniapp() || task.isAlipayMiniapp()) {
            stringBuilder.append("、小程序");
        }
        if (task.isWeixinMp()) {
            stringBuilder.append("、公众号(问卷助手)");
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            // When APP is absent the text begins with a separator, which is cut off: a task with
            // only the official-account flag gives "、公众号(问卷助手)", which becomes "公众号(问卷助手)". App
            // plus mini-program gives "APP、小程序" unchanged.
            if (stringBuilder.toString().startsWith("、")) {
                device = stringBuilder.substring(1, stringBuilder.length()).toString();
            } else {
                device = stringBuilder.toString();
            }
            TaskType type = new TaskType();
            type.setImg(R.mipmap.icon_task_app);
            type.setContent(device);
            type.setTilte("手机端");
            list.add(type);
        }
        // Refresh before showing so the grid draws the new rows, not the previous task's.
        mTypeAdapter.notifyDataSetChanged();
        if (!isMobile) {
            show();
        }
        return isMobile;
    }

    /**
     * Same rows and return value as checkoutTaskDetail, but the dialog is always shown, whatever
     * the flags.
     */
    public boolean checkout2(TaskBean task) {
        list.clear();
        if (task.isPc()) {
            TaskType type = new TaskType();
            type.setImg(R.mipmap.icon_task_jisibar);
            type.setContent("www.task-portal.example");
            type.setTilte("电脑端");
            list.add(type);
        }
        StringBuilder stringBuilder = new StringBuilder();
        String device = "";
        boolean isMobile = false;
        if (task.isZhuandian() || task.isExtraBrowser()) {
            stringBuilder.append("APP");
            isMobile = true;
        }
        if (task.isWeixinMiniapp() || task.isAlipayMiniapp()) {
            stringBuilder.append("、小程序");
        }
        if (task.isWeixinMp()) {
            stringBuilder.append("、公众号(问卷助手)");
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            if (stringBuilder.toString().startsWith("、")) {
                device = stringBuilder.substring(1, stringBuilder.length()).toString();
            } else {
                device = stringBuilder.toString();
            }
            TaskType type = new TaskType();
            type.setImg(R.mipmap.icon_task_app);
            type.setContent(device);
            type.setTilte("手机端");
            list.add(type);
        }
        mTypeAdapter.notifyDataSetChanged();
        show();
        return isMobile;
    }

    /**
     * Cell count follows the shared list; cells are looked up by position only, so getItem and
     * getItemId carry no data.
     */
    class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells reuse their cached views through the tag, so findViewById runs only
            // when a cell is first inflated.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_task_type, null);
                holder.iv_icon = view.findViewById(R.id.iv_icon);
                holder.tv_content = view.findViewById(R.id.tv_content);
                holder.tv_title = view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.iv_icon.setImageResource(list.get(i).getImg());
            // Content and title are parsed as HTML, so markup in them is rendered rather than
            // shown as text.
            holder.tv_content.setText(Html.fromHtml(list.get(i).getContent()));
            holder.tv_title.setText(Html.fromHtml(list.get(i).getTilte()));
            return view;
        }

        class ViewHolder {
            private ImageView iv_icon;
            private TextView tv_title;
            private TextView tv_content;
        }
    }

    /**
     * One grid row: icon resource, title text and description text.
     */
    class TaskType {
        private String tilte;

        public String getTilte() {
            return tilte;
        }

        public void setTilte(String tilte) {
            this.tilte = tilte;
        }

        private int img;
        private String content;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
