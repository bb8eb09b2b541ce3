/*
 * Filter popup for tasks. It offers a start date and an end date, each picked in a wheel date
 * dialog, plus two groups of three toggle buttons in which at most one button per group is
 * selected. The constructor inflates the layout, looks up the views and wires their listeners;
 * setValue pre-fills the views from earlier choices, and show drops the popup below an anchor
 * view. The choices live only in the views' text and selected state until the confirm button
 * copies them into the fields, checks the date order and hands them to the listener.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.view.wheel.common.ConvertUtils;
import com.cybevio.zhuandian.view.wheel.picker.MDatePicker;

import java.util.Calendar;

public class TaskPopupWindow extends PopupWindow {

    private Context context;
    private TextView tv_date_from;
    private TextView tv_date_to;
    private LinearLayout ly_date_from;
    private LinearLayout ly_date_to;
    private TextView btn_canyu1, btn_canyu2, btn_canyu3;
    private TextView btn_shenhe1, btn_shenhe2, btn_shenhe3;

    private Button btn_reset;
    private Button btn_sure;

    /**
     * Results of the last confirm: the two date label texts and each group's selected index (0 to
     * 2), or null when no button in that group is selected.
     */
    String dateF = "";
    String dateT = "";
    Integer canyu = null;
    Integer shenhe = null;

    private TopicPopUpListener mTopicPopUpListener;

    public TaskPopupWindow(final Context context) {
        this.context = context;
        // 设置弹窗的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setTouchable(true);

        View view = View.inflate(context, R.layout.popup_task, null);
        this.setContentView(view);

        tv_date_from = (TextView) view.findViewById(R.id.tv_date_from);
        ly_date_from = (LinearLayout) view.findViewById(R.id.ly_date_from);
        tv_date_to = (TextView) view.findViewById(R.id.tv_date_to);
        ly_date_to = (LinearLayout) view.findViewById(R.id.ly_date_to);

        btn_canyu1 = (TextView) view.findViewById(R.id.btn_canyu1);
        btn_canyu2 = (TextView) view.findViewById(R.id.btn_canyu2);
        btn_canyu3 = (TextView) view.findViewById(R.id.btn_canyu3);
        btn_shenhe1 = (TextView) view.findViewById(R.id.btn_shenhe1);
        btn_shenhe2 = (TextView) view.findViewById(R.id.btn_shenhe2);
        btn_shenhe3 = (TextView) view.findViewById(R.id.btn_shenhe3);

        btn_reset = (Button) view.findViewById(R.id.btn_reset);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);

        setOnClick();
    }

    /**
     * Restores the placeholder labels and clears every toggle. It leaves dateF, dateT, canyu and
     * shenhe untouched; confirm recomputes all four from the views.
     */
    private void reset() {
        tv_date_from.setText("起始时间");
        tv_date_to.setText("截止时间");
        btn_canyu1.setSelected(false);
        btn_canyu2.setSelected(false);
        btn_canyu3.setSelected(false);
        btn_shenhe1.setSelected(false);
        btn_shenhe2.setSelected(false);
        btn_shenhe3.setSelected(false);
    }

    private void setOnClick() {
        ly_date_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateShow(tv_date_from, tv_date_to, true);
            }
        });
        ly_date_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateShow(tv_date_from, tv_date_to, false);
            }
        });
        // Each group acts as an optional radio group. A tap flips the tapped button and clears the
        // other two, so at most one stays selected, and tapping the selected button leaves none
        // selected.
        btn_canyu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_canyu1.isSelected()) btn_canyu1.setSelected(false);
                else btn_canyu1.setSelected(true);
                btn_canyu2.setSelected(false);
                btn_canyu3.setSelected(false);
            }
        });
        btn_canyu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_canyu1.setSelected(false);
                btn_canyu3.setSelected(false);
                if (btn_canyu2.isSelected()) btn_canyu2.setSelected(false);
                else btn_canyu2.setSelected(true);
            }
        });
        btn_canyu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_canyu1.setSelected(false);
                btn_canyu2.setSelected(false);
                if (btn_canyu3.isSelected()) btn_canyu3.setSelected(false);
                else btn_canyu3.setSelected(true);
            }
        });
        // Same optional-radio behaviour as the first group, but for the second group of buttons.
        btn_shenhe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_shenhe1.isSelected()) btn_shenhe1.setSelected(false);
                else btn_shenhe1.setSelected(true);
                btn_shenhe2.setSelected(false);
                btn_shenhe3.setSelected(false);
            }
        });
        btn_shenhe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_shenhe2.isSelected()) btn_shenhe2.setSelected(false);
                else btn_shenhe2.setSelected(true);
                btn_shenhe1.setSelected(false);
                btn_shenhe3.setSelected(false);
            }
        });
        btn_shenhe3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_shenhe3.isSelected()) btn_shenhe3.setSelected(false);
                else btn_shenhe3.setSelected(true);
                btn_shenhe1.setSelected(false);
                btn_shenhe2.setSelected(false);
            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels' text, placeholders included: getTaskResponses skips the placeholders.
                dateF = tv_date_from.getText().toString();
                dateT = tv_date_to.getText().toString();
                // Maps the selected button to its position: the second button gives canyu = 1, and
                // no selection gives null.
                if (btn_canyu1.isSelected()) canyu = 0;
                else if (btn_canyu2.isSelected()) canyu = 1;
                else if (btn_canyu3.isSelected()) canyu = 2;
                else canyu = null;

                if (btn_shenhe1.isSelected()) shenhe = 0;
                else if (btn_shenhe2.isSelected()) shenhe = 1;
                else if (btn_shenhe3.isSelected()) shenhe = 2;
                else shenhe = null;

                // The order check runs only when both labels hold real dates. With either date
                // unset, the values pass through unchecked.
                if(!"起始时间".equals(dateF)
                        && !"截止时间".equals(dateT)
                        && !TextUtils.isEmpty(dateF) && !TextUtils.isEmpty(dateT)){
                    // When compareTime rejects the pair, a toast is shown and the method returns.
                    // The listener is not called and the popup stays open.
                    if(!DateUtil.compareTime(dateF, dateT)){
                        ToastUtils.showToast(context, "截止时间不能小于起始时间");
                        return;
                    }
                }

                // setTopicPopUpListener must have been called before confirm is tapped, since the
                // listener is called without a null check.
                mTopicPopUpListener.taskSure(dateF, dateT, canyu, shenhe);

                dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void show(View parent) {
        // A second call while the popup is visible hides it, so show toggles the popup.
        if (isShowing()) {
            dismiss();
        } else {
            this.setAnimationStyle(R.style.PopUpAnim);
            this.showAsDropDown(parent, 0, 0);
        }
    }

    /**
     * 时间
     */
    private void dateShow(final TextView tv_date_from, final TextView tv_date_to, final boolean isStart) {
        // 设置属性
        final MDatePicker picker = new MDatePicker((Activity) context);
        // context must be an Activity, because the picker is built from a cast of it.
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 10.0F));
        // The selectable range runs from January 1 ten years before the current year up to today.
        // Today's year, month and day come from splitting the current date string on "-".
        int year = Calendar.getInstance().get(Calendar.YEAR) - 10;
        picker.setRangeStart(year, 1, 1);
        String[] split = DateUtil.getCurrentDate(DateUtil.dateFormatYMD).split("-");
        picker.setRangeEnd(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        // split still holds today's parts here, so the picker opens on today. That changes only
        // when the label already holds a date, which onDatePicked wrote as year-month-day, so it
        // splits into the same three parts.
        if (isStart) {
            if (!"起始时间".equals(tv_date_from.getText().toString())) {
                split = tv_date_from.getText().toString().split("-");
            }
        } else {
            if (!"截止时间".equals(tv_date_to.getText().toString())) {
                split = tv_date_to.getText().toString().split("-");
            }
        }
        picker.setSelectedItem(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new MDatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                // The result is dropped if any wheel still shows its placeholder. The label then
                // keeps its previous text.
                if ("请选择".equals(year) || "请选择".equals(month) || "请选择".equals(day)) {
                    return;
                } else {
                    if (isStart) tv_date_from.setText(year + "-" + month + "-" + day);
                    else tv_date_to.setText(year + "-" + month + "-" + day);
                }
            }
        });

        // The wheel callbacks do nothing; only the final pick updates a label.
        picker.setOnWheelListener(new MDatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
            }

            @Override
            public void onMonthWheeled(int index, String month) {
            }

            @Override
            public void onDayWheeled(int index, String day) {
            }
        });
        picker.show();
    }

    //根据返回的值设置按钮状态及显示的时间
    public void setValue(String dateFrom, String dateTo, Integer canyu, Integer shenhe){
        // Null or empty dates leave the current label text as it is.
        if(!TextUtils.isEmpty(dateFrom)) tv_date_from.setText(dateFrom);
        if(!TextUtils.isEmpty(dateTo)) tv_date_to.setText(dateTo);
        // This only turns a button on and never clears the other buttons. Values other than 0, 1
        // or 2 select nothing.
        if(canyu != null){
            if(canyu == 0) btn_canyu1.setSelected(true);
            else if(canyu == 1) btn_canyu2.setSelected(true);
            else if(canyu == 2) btn_canyu3.setSelected(true);
        }
        if(shenhe != null){
            if(shenhe == 0) btn_shenhe1.setSelected(true);
            else if(shenhe == 1) btn_shenhe2.setSelected(true);
            else if(shenhe == 2) btn_shenhe3.setSelected(true);
        }
    }

    public void setTopicPopUpListener(TopicPopUpListener mTopicPopUpListener) {
        this.mTopicPopUpListener = mTopicPopUpListener;
    }

    public interface TopicPopUpListener {

        void taskSure(String dateF, String dateT, Integer canyu, Integer shenhe);

    }
}
