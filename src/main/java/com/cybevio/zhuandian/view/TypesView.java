/*
 * A read-only field that picks one category from a FeedbackTypeDialog. setData hands the list to
 * both the view and the dialog. A selection, whether from the dialog, an index or a code, sets
 * selectItem, writes that entry's title into the field and calls the item-select listener. A code
 * set before any list exists is held in pendingSelectCode and applied by setData. getResult
 * returns the chosen entry's code, or -1 after marking the field red.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.FeedbackTypeDialog;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class TypesView extends FrameLayout {

    private EditText etFeedbackType;
    private ImageView ivFeedbackType;
    private FeedbackTypeDialog mFeedbackTypeDialog;
    private List<CategoriesBean> list;
    private Context context;
    /**
     * A 0-based index into list, where -1 means no choice. updateText and getResult check its
     * range before use.
     */
    private int selectItem;
    private OnItemSelectListener mOnItemSelectListener;
    private View viewFeedbackType;

    /** setSelectByCode() 先于 setData() 执行时（列表未就绪），暂存 code 待列表就绪后自动选中 */
    private Integer pendingSelectCode = null;

    public TypesView(Context context) {
        super(context);
        init(context);
    }

    public TypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TypesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // One dialog per view, reused by every show(); setData and setTitle forward to it.
        mFeedbackTypeDialog = new FeedbackTypeDialog(context);
        View v = View.inflate(context, R.layout.view_type, null);
        etFeedbackType = (EditText) v.findViewById(R.id.et_feedback_type);
        ivFeedbackType = (ImageView) v.findViewById(R.id.iv_feedback_type);
        viewFeedbackType = (View) v.findViewById(R.id.view_feedback_type);
        addView(v);
        list = new ArrayList<>();

        etFeedbackType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                show();
            }
        });

        selectItem = -1;
        mFeedbackTypeDialog.setOnTypeListener(new FeedbackTypeDialog.OnTypeListener() {
            @Override
            public void onTypeListener(int which) {
                // The dialog reports a 0-based index into the list that setData gave it.
                selectItem = which;
                if (mOnItemSelectListener != null) {
                    mOnItemSelectListener.selected(list.get(selectItem).getTitle());
                }
                etFeedbackType.setText(list.get(selectItem).getTitle());
                resetColor();
            }

        });
    }

    public void resetColor() {
        etFeedbackType.setTextColor(getResources().getColor(R.color.text_black));
        viewFeedbackType.setBackgroundColor(getResources().getColor(R.color.line_gray));
        ivFeedbackType.setImageResource(R.mipmap.icon_tobottom_gray);
    }

    /**
     * 隐藏软件盘
     */
    protected void hideInput() {
        InputMethodManager imm;
        imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = ((Activity) context).getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * 弹窗显示
     */
    public void show() {
        // The keyboard is hidden first, so it does not cover the dialog.
        hideInput();
        if (context == null || ((Activity) context).isFinishing())
            return;
        if (null != mFeedbackTypeDialog) {
            mFeedbackTypeDialog.show();
        }
    }

    public void setTitle(String title) {
        mFeedbackTypeDialog.setTitle(title);
    }

    public void setText(String text) {
        etFeedbackType.setText(text);
    }

    public void setHint(String hint) {
        etFeedbackType.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the field and the arrow change; super.setEnabled is not called.
        etFeedbackType.setEnabled(enabled);
        if (enabled) {
            ivFeedbackType.setVisibility(View.VISIBLE);
        } else {
            ivFeedbackType.setVisibility(View.GONE);
        }
    }



    public void setSelectItem(int which) {
        // Takes a 1-based position, so which = 1 selects list index 0.
        selectItem = which - 1;
        updateText();
    }

    /** 通过 code 设置选中项，列表未就绪时自动暂存，待 setData 调用后生效 */
    public void setSelectByCode(int code){
        // No list yet: the code is held, and a later call overwrites it.
        if (list == null || list.isEmpty()) {
            pendingSelectCode = code;
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // getCode is compared after a null check and unboxing; the first match wins, and no
            // match leaves the current choice unchanged.
            if (list.get(i).getCode() != null && list.get(i).getCode() == code) {
                selectItem = i;
                updateText();
                return;
            }
        }
    }

    public void setData(List<CategoriesBean> list) {
        this.list = list;
        mFeedbackTypeDialog.setData(list);
        // 处理 setData 之前就已调用的 setSelectByCode
        if (pendingSelectCode != null) {
            int pending = pendingSelectCode;
            pendingSelectCode = null;
            setSelectByCode(pending);
        } else {
            // With nothing pending, the existing index is applied to the new list; if it falls
            // outside the list, nothing happens.
            updateText();
        }
    }

    //更新显示文字，触发回调
    private void updateText() {
        if (list == null || selectItem < 0 || selectItem >= list.size()) {
            return;
        }
        String selectText = list.get(selectItem).getTitle();
        etFeedbackType.setText(selectText);
        resetColor();
        if (mOnItemSelectListener != null) {
            mOnItemSelectListener.selected(selectText);
        }
    }

    private String[] toArray() {
        String[] itemNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            itemNames[i] = list.get(i).getTitle();
        }
        return itemNames;
    }

    /**
     * 查询是否已选取
     *
     * @return 选中项的 code，未选取时为 -1
     */
    public int getResult() {
        //如果没有选择,则文字变红
        if (selectItem < 0 || list == null || selectItem >= list.size()
                || ConfigUtil.getEmptyStr(etFeedbackType.getText().toString())) {
            // Turns the hint and arrow red as a prompt and returns -1. This also happens when the
            // index is valid but ConfigUtil.getEmptyStr is true for the field's text.
            etFeedbackType.setHintTextColor(getResources().getColor(R.color.red));
            ivFeedbackType.setImageResource(R.mipmap.icon_tobottom_red);
            return -1;
        }else {
            etFeedbackType.setTextColor(getResources().getColor(R.color.text_black));
            viewFeedbackType.setBackgroundColor(getResources().getColor(R.color.line_gray));
            ivFeedbackType.setImageResource(R.mipmap.icon_tobottom_gray);
            // Restores the normal colours and returns the chosen entry's code.
            return list.get(selectItem).getCode();

        }


    }


    public void setmOnItemSelectListener(OnItemSelectListener mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }
    //选择事件
    public interface OnItemSelectListener {
        void selected(String text);
    }

}
