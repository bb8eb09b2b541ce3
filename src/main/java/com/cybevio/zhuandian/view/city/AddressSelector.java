/*
 * Drives a four-level region picker in a bottom dialog. The constructor wires the tab, row, close
 * and dismiss listeners, and show loads the top level on demand. Each row tap goes through choose,
 * which resets every deeper level and asks load for the children of the tapped area; load stores
 * the answer in levels and displays it with showLevel, which alone sets the current level, the tab
 * texts and the moving indicator. The arrays selected and levels, the field level and the counter
 * requestSeq are the state all these steps share, and complete ends the pick by handing the chosen
 * areas to the listener.
 */
package com.cybevio.zhuandian.view.city;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.databinding.JdAddressItemAreaBinding;
import com.cybevio.zhuandian.databinding.JdAddressSelectorBinding;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.http.HttpManager;
import com.cybevio.zhuandian.http.listener.HttpRequestResponseListener;
import com.cybevio.zhuandian.model.BaseResponse;
import com.cybevio.zhuandian.service.impl.SubjectServiceImpl;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * JD-style region picker shown in a bottom dialog (layout jd_address_selector): tabs for
 * province, city, county and street above one list (rows jd_address_item_area). The areas of a
 * level are the children of the area chosen one level up, from GET /v1/jd/cities?parentId=
 * (data: [{id, name}]; parentId 0 lists the provinces). The pick is complete when a street is
 * chosen or when the chosen area has no children (no street level); the listener then gets the
 * chosen areas and the dialog closes. A tab of an earlier level goes back to that level.
 */
public class AddressSelector {
    /**
     * Request tag: every load is sent with it, and dismissing cancels requests by it.
     */
    private static final String TAG = "AddressSelector";
    /** parentId whose children are the provinces. */
    private static final int ROOT_ID = 0;
    /**
     * One level per tab and per slot of selected and levels; the last index is the street level,
     * where choose ends the pick without loading anything.
     */
    private static final int LEVEL_COUNT = 4;

    private final JdAddressSelectorBinding binding;
    private final Dialog dialog;
    private final TextView[] tabs;
    private final Gson gson = new Gson();
    /** Chosen area per level; null past the current pick. */
    private final Area[] selected = new Area[LEVEL_COUNT];
    /** Loaded areas per level; null for levels not loaded. */
    private final List<List<Area>> levels = new ArrayList<>();
    /**
     * Backing list of the adapter, holding the current level's areas; it is refilled in place so
     * the adapter always reads the same list object.
     */
    private final List<Area> shown = new ArrayList<>();
    private final AreaAdapter adapter;
    /**
     * Index of the level being listed; choose writes its pick into selected at this index.
     */
    private int level;
    /** Number of the latest request; answers of older ones are dropped. */
    private int requestSeq;
    /**
     * May stay null; complete then just closes the dialog.
     */
    private OnAddressSelectedListener mOnAddressSelectedListener;

    public interface OnAddressSelectedListener {
        /**
         * street is null when the county has no streets.
         */
        void onAddressSelected(Area province, Area city, Area county, Area street);
    }

    public AddressSelector(Activity activity) {
        binding = JdAddressSelectorBinding.inflate(LayoutInflater.from(activity));
        dialog = BottomDialog.getBottomDialog(activity, binding.getRoot());
        tabs = new TextView[]{binding.textViewProvince, binding.textViewCity, binding.textViewCounty, binding.textViewStreet};
        // levels gets one null slot per level here, so get and set by level index work from the
        // start.
        for (int i = 0; i < LEVEL_COUNT; i++) {
            levels.add(null);
            final int tabLevel = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab only reacts once its level has loaded, so tapping a tab whose request
                    // is still running or has failed does nothing.
                    if (levels.get(tabLevel) != null) {
                        showLevel(tabLevel);
                    }
                }
            });
        }
        adapter = new AreaAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shown, which is exactly what the adapter lists.
                choose(shown.get(position));
            }
        });
        binding.ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // A load still running is dropped; tapping the area again reloads it.
                requestSeq++;
                binding.progressBar.setVisibility(View.GONE);
                // Cancelling by tag stops the network call itself; the bumped counter already
                // keeps a late answer from touching the views.
                HttpManager.getInstance().requestCancel(TAG);
            }
        });
        // Draws the empty first level, so before anything loads the tabs start as a single
        // placeholder tab.
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.mOnAddressSelectedListener = listener;
    }

    /**
     * Opens the picker at the level last shown; the provinces are loaded on the first show.
     */
    public void show() {
        // Provinces load only once; later shows reuse them and keep the last level shown and the
        // picks made.
        if (levels.get(0) == null) {
            load(0, ROOT_ID);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void load(final int toLevel, int parentId) {
        // Each load takes a new number; an answer whose number is no longer the latest, after a
        // newer load or a dismiss, is ignored in both callbacks.
        final int seq = ++requestSeq;
        binding.progressBar.setVisibility(View.VISIBLE);
        SubjectServiceImpl.getInstance().jdCities(TAG, parentId, new HttpRequestResponseListener.ResponseResult() {
            @Override
            public void success(String data) {
                if (seq != requestSeq) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                BaseResponse<List<Area>> bean = gson.fromJson(data, new TypeToken<BaseResponse<List<Area>>>() {
                }.getType());
                // A null data field counts as an empty list.
                List<Area> list = bean.getData() == null ? new ArrayList<Area>() : bean.getData();
                if (list.isEmpty() && toLevel > 0) {
                    // The chosen area has no children: the pick ends one level up.
                    complete();
                    return;
                }
                // Reached for a non-empty list, or for an empty one at level 0, which is stored
                // anyway so show does not load it again.
                levels.set(toLevel, list);
                showLevel(toLevel);
            }

            @Override
            public void fail(String data, int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // On failure the level stays unloaded, so its tab stays hidden and cannot be
                // tapped; choosing the parent area again retries.
                ToastUtil.showMsg(dialog.getContext(), code, msg, false);
            }
        });
    }

    private void choose(Area area) {
        // A pick drops every deeper pick and loaded list, so going back to an earlier tab and
        // choosing again restarts all levels below it.
        selected[level] = area;
        for (int i = level + 1; i < LEVEL_COUNT; i++) {
            selected[i] = null;
            levels.set(i, null);
        }
        // At the street level there is nothing more to load.
        if (level == LEVEL_COUNT - 1) {
            complete();
        } else {
            // Redraws the current level so the picked row turns red and its tab shows the name
            // while the next level loads.
            showLevel(level);
            load(level + 1, area.getId());
        }
    }

    private void complete() {
        // Refreshes the tabs with the final names; selected holds null for every level below the
        // last pick, e.g. a city without counties passes a null county and a null street.
        showLevel(level);
        dialog.dismiss();
        if (mOnAddressSelectedListener != null) {
            mOnAddressSelectedListener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
        }
    }

    /**
     * Lists the areas of toLevel and updates the tabs: every level up to toLevel shows its chosen
     * name (or "请选择"), the current one in red, with the indicator under it.
     */
    private void showLevel(int toLevel) {
        // level is changed here only, so every later choose writes into the level on screen.
        level = toLevel;
        shown.clear();
        if (levels.get(toLevel) != null) {
            shown.addAll(levels.get(toLevel));
        }
        adapter.notifyDataSetChanged();
        // Every level shown starts scrolled to its first row.
        binding.listView.setSelection(0);

        int red = ContextCompat.getColor(dialog.getContext(), R.color.red);
        int black = ContextCompat.getColor(dialog.getContext(), R.color.text_black);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            // Tab i shows for the first level, for every level up to the current one, and for a
            // deeper level already loaded under a pick; e.g. going back from the county list to
            // the province tab keeps the city and county tabs visible while street stays hidden.
            boolean visible = i == 0 || (i <= toLevel) || (selected[i - 1] != null && levels.get(i) != null);
            tabs[i].setVisibility(visible ? View.VISIBLE : View.GONE);
            tabs[i].setText(selected[i] != null ? selected[i].getName() : "请选择");
            tabs[i].setTextColor(i == toLevel ? red : black);
        }
        final TextView tab = tabs[toLevel];
        // Posted so it runs after the tab visibility and text changes above have been laid out,
        // when the tab's width and position are known.
        binding.indicator.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = binding.indicator.getLayoutParams();
                // A width of 0 means the tab is not laid out yet; the indicator then keeps its old
                // width.
                if (tab.getWidth() > 0 && lp.width != tab.getWidth()) {
                    lp.width = tab.getWidth();
                    binding.indicator.setLayoutParams(lp);
                }
                // The parent's x is added because a tab's x is relative to its own container.
                binding.indicator.setX(((View) tab.getParent()).getX() + tab.getX());
            }
        });
    }

    /**
     * Region names joined by spaces, leaving out empty ones, e.g. "北京 北京市 朝阳区".
     */
    public static String getAreaText(String... names) {
        // Null and empty names are skipped and no space goes before the first kept name, e.g.
        // ("a", null, "", "b") gives "a b".
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(name);
            }
        }
        return sb.toString();
    }

    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JdAddressItemAreaBinding item;
            // The ListView reuses rows; the binding rides on the row's tag so a reused row skips
            // inflation.
            if (convertView == null) {
                item = JdAddressItemAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = item.getRoot();
                convertView.setTag(item);
            } else {
                item = (JdAddressItemAreaBinding) convertView.getTag();
            }
            Area area = shown.get(position);
            Area chosen = selected[level];
            // Ids are boxed, so they are compared with equals; an area without an id is never
            // marked.
            boolean isChosen = chosen != null && chosen.getId() != null && chosen.getId().equals(area.getId());
            item.textView.setText(area.getName());
            item.textView.setTextColor(ContextCompat.getColor(parent.getContext(), isChosen ? R.color.red : R.color.text_black));
            item.imageViewCheckMark.setVisibility(isChosen ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * One area of the JD region tree.
     */
    public static class Area {
        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
