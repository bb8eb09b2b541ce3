/*
 * setData copies the category titles into the titles list that the ArrayAdapter shows, so a tapped
 * position maps back to the category at that index. That index is what the listener receives. The
 * title row starts hidden until setTitle gives it text. The window spans the full screen width at
 * the bottom.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.DialogFeedbackTypeBinding;
import com.cybevio.zhuandian.model.bean.CategoriesBean;
import com.cybevio.zhuandian.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of feedback categories; a tapped row reports its index (the position in the list
 * given to setData) and closes the dialog.
 */
public class FeedbackTypeDialog extends Dialog {
    private DialogFeedbackTypeBinding binding;
    private ArrayAdapter<String> mAdapter;
    /**
     * The list shared with mAdapter. It is cleared and refilled in place, never replaced, so the
     * adapter always shows its current contents.
     */
    private final List<String> titles = new ArrayList<>();
    private OnTypeListener mOnTypeListener;

    public FeedbackTypeDialog(Context context) {
        super(context, R.style.MenuDialogStyle);
        init(context);
    }

    private void init(Context context) {
        binding = DialogFeedbackTypeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.MenuDialogAnimation);

        // Hidden until setTitle gives non-empty text.
        binding.tvContent.setVisibility(View.GONE);
        // simple_list_item_1 shows each string as a single text row.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles);
        binding.listView.setAdapter(mAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnTypeListener != null) {
                    // The listener runs before dismiss, so it sees the dialog still showing; with
                    // no listener a tap only closes the dialog.
                    mOnTypeListener.onTypeListener(position);
                }
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shown above the list; an empty title hides the row.
     */
    public void setTitle(String title) {
        binding.tvContent.setText(title);
        binding.tvContent.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setData(List<CategoriesBean> list) {
        titles.clear();
        if (list != null) {
            for (CategoriesBean bean : list) {
                // A null title becomes an empty row, so there is still one row per category and
                // positions stay aligned with the given list.
                titles.add(bean.getTitle() == null ? "" : bean.getTitle());
            }
        }
        // Needed because the list changed in place. A null or empty list leaves the dialog with no
        // rows.
        mAdapter.notifyDataSetChanged();
    }

    public void setOnTypeListener(OnTypeListener onTypeListener) {
        this.mOnTypeListener = onTypeListener;
    }

    public interface OnTypeListener {
        /**
         * which is the zero-based row position, e.g. 2 for the third category given to setData.
         */
        void onTypeListener(int which);
    }
}
