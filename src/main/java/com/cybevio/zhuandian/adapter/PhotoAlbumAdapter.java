/*
 * Shows a list of image Uris as square thumbnails, each with a selection icon, and tracks which
 * positions the user has picked. getView binds each row and hooks a click listener on the icon.
 * That listener adds or removes the position in selMap, keeping the count within num_max minus
 * photo_select_num. After each change it reports the new count to the hosting Context through
 * OnSelectListenerNum.
 */
package com.cybevio.zhuandian.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相册适配器
 */

public class PhotoAlbumAdapter extends BaseAdapter {

    private Context mContext;
    private List<Uri> list;//相片列表
    private HashMap<Integer, Uri> selMap;//用来记录被选中item 的key:position value:Url
    /**
     * Number subtracted from num_max to get how many more images may be picked; it is unboxed in
     * the click check, so it must be non-null.
     */
    private Integer photo_select_num;
    private int num_max;
    private OnSelectListenerNum mOnSelectListenerNum;//选择图片回调

    public PhotoAlbumAdapter(Context context, List<Uri> list, Integer photo_select_num) {
        this.mContext = context;
        this.list = list;
        // A null list becomes empty so getCount and list.get never dereference null.
        if (list == null) {
            this.list = new ArrayList<>();
        }
        this.selMap = new HashMap<>();
        this.photo_select_num = photo_select_num;
        this.num_max = 4;//设置默认最多上传几张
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_photo_album, null);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.iv_select_statue = (ImageView) convertView.findViewById(R.id.iv_select_statue);
            //每个item高度都是和宽度一样
            int width_item = (DisplayUtil.getScreenWidth(mContext) - 25) / 4;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width_item, width_item);
            holder.iv_photo.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置 选中按钮可显示
        holder.iv_select_statue.setVisibility(View.VISIBLE);
        //拿到路径 加载图片
        Glide.with(mContext).load(list.get(position)).error(R.mipmap.defaut_img).placeholder(R.mipmap.defaut_img).into(holder.iv_photo);
        // The position goes on the icon's tag because recycled views are rebound to new positions,
        // and the click handler reads the position from the tag at click time.
        holder.iv_select_statue.setTag(position);
        // Replaces the icon's listener on every bind, so a recycled row never keeps a handler for
        // its old position.
        selectPhoto(holder.iv_select_statue);
        //判断相片是否被选中了
        if (selMap.containsKey(position)) {
            holder.iv_select_statue.setImageResource(R.mipmap.photo_album_sel);
        } else {
            holder.iv_select_statue.setImageResource(R.mipmap.photo_album_unsel);
        }
        return convertView;
    }

    /**
     * 设置图片最大选择多少张
     */
    public void setNumMax(int num_max) {
        // Read on every click, so a new value applies from the next selection attempt.
        this.num_max = num_max;
    }

    /**
     * 点击选择图片
     */
    private void selectPhoto(final ImageView iv_select_statue) {
        iv_select_statue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer position = (Integer) v.getTag();
                //如果已经选中 在这个单击中就是要取消
                if (selMap.containsKey(position)) {
                    iv_select_statue.setImageResource(R.mipmap.photo_album_unsel);
                    selMap.remove(position);
                } else {
                    if (position>list.size()){
                        return;
                    }
                    //如果没加去前就已经最多图片了 就直接返回
                    if (selMap.size() == num_max - photo_select_num) {
                        ToastUtil.showShortToast("\u56fe\u7247\u6700\u591a\u53ea\u80fd\u4e0a\u4f20" + (num_max - photo_select_num) + "\u5f20\uff01");
                        return;
                    }
                    iv_select_statue.setImageResource(R.mipmap.photo_album_sel);
                    //缩放动画
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, 0.4f, 0.4f);
                    scaleAnimation.setDuration(300);
                    iv_select_statue.startAnimation(scaleAnimation);
                    // Stores the Uri with its position so callers can read both from getSelMap.
                    selMap.put(position, list.get(position));
                }
                //回调选择图片
                mOnSelectListenerNum = (OnSelectListenerNum) mContext;
                mOnSelectListenerNum.onSelectListenerNum(selMap.size());
            }
        });
    }

    public interface OnSelectListenerNum {
        void onSelectListenerNum(int num);
    }

    //布局的单元 相片和是否选中的 iv
    class ViewHolder {
        ImageView iv_photo;
        ImageView iv_select_statue;
    }

    //返回选中的相片集合
    public HashMap<Integer, Uri> getSelMap() {
        // Returns the adapter's own map, keyed by list position, so changes made by the caller
        // affect the selection state.
        return selMap;
    }

}
