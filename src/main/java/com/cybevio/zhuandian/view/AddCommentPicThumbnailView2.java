/*
 * Shows a grid of picked comment pictures plus an add tile, with the pictures kept in
 * commentPicMap keyed by slot position. Callers store pictures with addPicture, and the adapter
 * switches to full mode once numMax entries exist. The inner adapter reads the same map to decide,
 * cell by cell, whether to show a thumbnail with a delete button or the add tile. Tapping a
 * thumbnail previews every map value, tapping the add tile calls the hosting context as an
 * OnPhotoSelectClickListener, and confirming a delete shifts later entries down one slot.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.shinichi.library.ImagePreview;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.dialog.BottomDialog;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCommentPicThumbnailView2 extends LinearLayout {
    /**
     * Maps slot index to picture path. getView, getFileNameList and the delete shift all treat the
     * keys as consecutive slots counted from 0.
     */
    public HashMap<Integer, String> commentPicMap;
    private View v;
    private NoScrollGridView gd_picture;
    private AddPictureAdapter addPictureAdapter;
    /**
     * Largest number of cells; once the map holds this many pictures, getCount stops adding the
     * trailing add tile.
     */
    public int numMax = 18;
    private Context context;
    /**
     * When false, tapping a thumbnail does nothing instead of opening the preview; the constructor
     * sets it to true.
     */
    public boolean isPre ;
    private OnPhotoSelectClickListener mOnPhotoItemClickListener;

    public AddCommentPicThumbnailView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        isPre= true ;
        init();
    }

    public void setPre(boolean pre) {
        isPre = pre;
    }

    private void init() {
        commentPicMap = new HashMap<>();
        // Inflated with no root, so the layout root's own layout attributes are dropped and
        // addView gives it this LinearLayout's defaults.
        v = View.inflate(context, R.layout.common_add_picture_list2, null);
        gd_picture = (NoScrollGridView) v.findViewById(R.id.gd_picture);
        addPictureAdapter = new AddPictureAdapter();
        gd_picture.setAdapter(addPictureAdapter);
        addView(v);
        gd_picture.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches return true, so every touch that reaches the grid itself is
                // reported as consumed, whatever its action.
                return event.getAction() == MotionEvent.ACTION_DOWN ? true : true;
            }
        });
    }

    public void setNumColumns(int numColumns) {
        gd_picture.setNumColumns(numColumns);
    }

    /**
     * Walks slots 0 to size-1 in order and converts each stored name with ConfigUtil.getPhotoFile,
     * so the list follows grid order; {0:a, 1:b} gives [getPhotoFile(a), getPhotoFile(b)].
     */
    public List<String> getFileNameList() {
        List<String> fileNameList = new ArrayList<>();
        for (int i = 0; i < commentPicMap.size(); i++) {
            if (commentPicMap.containsKey(i)) {
                fileNameList.add(ConfigUtil.getPhotoFile(commentPicMap.get(i)));
            }
        }
        return fileNameList;
    }

    /**
     * Stores or replaces the picture at position, then lets the adapter set full mode if the map
     * has reached numMax; the grid is not redrawn here, so callers follow with
     * notifyDataSetChanged.
     */
    public void addPicture(int position, String photoName) {
        commentPicMap.put(position, photoName);
        addPictureAdapter.setAddVotePic();
    }

    public void setAddVotePic() {
        addPictureAdapter.setAddVotePic();
    }

    public void notifyDataSetChanged() {
        addPictureAdapter.notifyDataSetChanged();
    }

    public void clear() {
        commentPicMap.clear();
        // After clearing, getCount returns 0 + 1, so the redraw shows a single add tile.
        notifyDataSetChanged();
    }

    /**
     * Builds one cell per stored picture plus a trailing add tile, and sizes every cell as a
     * square a third of the screen width minus 90dp.
     */
    public class AddPictureAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        /**
         * Set once the map holds numMax pictures; while it is set, every position takes the
         * thumbnail branch of getView.
         */
        private boolean maxNumFlag = false;
        private int itemWidth;
        public AddPictureAdapter() {
            mInflater = LayoutInflater.from(context);
            // If dip2px returns 270 on a 1080px-wide screen, each side is (1080 - 270) / 3 =
            // 270px; the same square size feeds both param objects.
            itemWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil
                    .dip2px(context, 90)) / 3;
            param = new RelativeLayout.LayoutParams(
                    itemWidth, itemWidth);
            layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        }

        public int getCount() {
            // Below the limit one extra cell holds the add tile, so 5 pictures give 6 cells; at 18
            // or more the count stays at numMax and no add tile remains.
            if (commentPicMap.size() < numMax) {
                return commentPicMap.size() + 1;
            } else {
                return numMax;
            }
        }

        public Object getItem(int index) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Slot picked for deletion, saved by deleteDialog so the OK listener knows which entry to
         * remove; getView's parameter of the same name hides it there.
         */
        public int position;

        RelativeLayout.LayoutParams param;
        LinearLayout.LayoutParams layoutParams ;
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Layout params are applied only when a cell is first inflated; recycled cells get
            // their holder back from the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_add_comment_pic, null);
                holder = new ViewHolder();
                holder.layout_comment_pic_delete = (RelativeLayout) convertView.findViewById(R.id.layout_comment_pic_delete);
                holder.ly_add_picture = (LinearLayout) convertView.findViewById(R.id.ly_add_picture);
                holder.iv_comment_pic = (ImageView) convertView.findViewById(R.id.iv_comment_pic);
                holder.iv_add_defualt = (ImageView) convertView.findViewById(R.id.iv_add_defualt);
                holder.iv_add_defualt.setLayoutParams(layoutParams);
                holder.ly_add_picture.setLayoutParams(param);
                holder.iv_comment_pic.setLayoutParams(param);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A cell shows a thumbnail only if it is below the picture count, or the grid is full,
            // and the slot has a map entry; with 3 pictures, position 3 becomes the add tile.
            if (maxNumFlag || position < commentPicMap.size()) {
                if (commentPicMap.containsKey(position)) {
                    holder.iv_comment_pic.setVisibility(View.VISIBLE);
                    holder.iv_comment_pic.setLayoutParams(param);
                    holder.layout_comment_pic_delete.setVisibility(View.VISIBLE);
                    holder.ly_add_picture.setVisibility(View.GONE);
                    // An empty name skips loading, but the thumbnail and delete views stay
                    // visible.
                    if (!TextUtils.isEmpty(commentPicMap.get(position)))
                        ImageLoaderUtil.LoaderImg(context,
                                commentPicMap.get(position),
                                holder.iv_comment_pic);
                }else{
                    holder.iv_comment_pic.setVisibility(View.GONE);
                    holder.layout_comment_pic_delete.setVisibility(View.GONE);
                    holder.ly_add_picture.setVisibility(View.VISIBLE);
                }
            } else {
                holder.iv_comment_pic.setVisibility(View.GONE);
                holder.layout_comment_pic_delete.setVisibility(View.GONE);
                holder.ly_add_picture.setVisibility(View.VISIBLE);
            }

            // The slot is read back from this tag and used as the preview's starting index.
            holder.iv_comment_pic.setTag(position);
            holder.iv_comment_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isPre){
                        return;
                    }
                    int p = (Integer) v.getTag();
                    List<String> mImgUrl = new ArrayList<>();
                    // The preview list holds every map value in the map's iteration order, and p
                    // indexes into that list.
                    for (Map.Entry<Integer, String> entry : commentPicMap.entrySet()) {
                        mImgUrl.add(entry.getValue().toString());
                    }
                    ImagePreview
                            .getInstance()
                            .setContext(context)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(p)
                            .setShowDownButton(false)
                            .setImageList(mImgUrl)
                            // 开启预览
                            .start();
                }
            });

            holder.ly_add_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host context is cast to OnPhotoSelectClickListener on every tap,
                    // replacing any listener set through setOnPhotoSelectClickListener, so the
                    // hosting Activity must implement it or the cast throws ClassCastException.
                    mOnPhotoItemClickListener = (OnPhotoSelectClickListener) context;
                    mOnPhotoItemClickListener.onPhotoSelectClickListener(position);
                }
            });
            holder.layout_comment_pic_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(position);
                }
            });
            return convertView;
        }

        private Dialog deleteDialog;

        /**
         * Saves the slot, then shows a confirm dialog built on the context cast to Activity; the
         * OK listener acts on that saved slot.
         */
        private void deleteDialog(int position) {
            this.position = position;
            deleteDialog = BottomDialog.getOkandCancelDialog((Activity) context,
                    R.string.dialog_delete_pic_content, okDeleteListener,
                    cancelDeleteListener);
            deleteDialog.show();
        }

        /**
         * Only ever turns the full flag on; okDeleteListener is what turns it off.
         */
        public void setAddVotePic() {
            if (commentPicMap.size() < numMax)
                return;
            else
                maxNumFlag = true;
        }

        private View.OnClickListener okDeleteListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentItem = position;
                deleteDialog.dismiss();
                // Any delete frees room for a new picture, so full mode ends.
                if (maxNumFlag)
                    maxNumFlag = false;
                if (commentPicMap.containsKey(currentItem)) {
                    if (currentItem < numMax - 1) {
                        // Slots from currentItem up move down by one. With {0:a, 1:b, 2:c},
                        // deleting 0 puts b at 0 and c at 1, and at i=2 there is no slot 3, so 2
                        // is removed, leaving {0:b, 1:c}.
                        for (int i = currentItem; i < numMax; i++) {
                            if (!commentPicMap.containsKey(i)
                                    || !commentPicMap.containsKey(i + 1)) {
                                commentPicMap.remove(i);
                            } else {
                                commentPicMap.put(i, commentPicMap.get(i + 1));
                            }
                        }
                    } else {
                        // The last slot, numMax - 1, has nothing after it to shift, so it is
                        // simply removed.
                        commentPicMap.remove(currentItem);
                    }
                }
                notifyDataSetChanged();
            }
        };
        private View.OnClickListener cancelDeleteListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        };

        private class ViewHolder {
            RelativeLayout layout_comment_pic_delete;
            LinearLayout ly_add_picture;
            ImageView iv_comment_pic;
            ImageView iv_add_defualt;
        }

    }

    public void setOnPhotoSelectClickListener(
            OnPhotoSelectClickListener onPhotoItemClickListener) {
        mOnPhotoItemClickListener = onPhotoItemClickListener;
    }

    /**
     * Receives the slot index of the tapped add tile.
     */
    public interface OnPhotoSelectClickListener {
        void onPhotoSelectClickListener(int position);
    }
}
