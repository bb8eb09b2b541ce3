/*
 * Shows a grid of up to four photo slots, with a trailing "add" cell until the grid is full.
 * commentPicMap maps slot index to a photo path, and num is the number of visible cells.
 * addPicture stores a path and grows num until it reaches 4, after which maxNumFlag turns the last
 * cell into a photo. Tapping the add cell reports its slot to the hosting Context, which must
 * implement OnPhotoSelectClickListener. Tapping a photo opens ImagePreview when isPre is true.
 * Tapping delete asks for confirmation, then shifts later photos down one slot.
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
import android.widget.GridView;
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

/** 
 * @desc 图片选择  
 */
public class AddCommentPicThumbnailView extends LinearLayout {
	/**图片网格*/
	private GridView gd_picture ;
	/**容器添加图片*/
	private AddPictureAdapter addPictureAdapter;


	/**
	 * Count of grid cells, set to 1 when the adapter is created. It includes the add cell unless
	 * the grid is full.
	 */
	public int num;

	/**总容量*/
	public int numMax = 4;

	private Context context;

	/**
	 * Whatever the setter stores here is replaced on each add-cell tap by the Context cast in
	 * getView.
	 */
	private OnPhotoSelectClickListener mOnPhotoItemClickListener;

	/**
	 * Keys are slot positions starting at 0. Deletion shifts later entries down, so the keys stay
	 * contiguous.
	 */
	public HashMap<Integer,String> commentPicMap;

	/**
	 * Photo preview is on by default, and setPre can turn it off.
	 */
	public boolean isPre ;

	/**view*/
	private View root;
	
	/**
	 * This constructor is the one used for XML inflation, and it builds the grid immediately.
	 */
	public AddCommentPicThumbnailView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		isPre = true;
		init();
	}

	public void setPre(boolean pre) {
		isPre = pre;
	}

	/**
	 * 初始化
	 */
	private void init() {
		commentPicMap = new HashMap<>();
		root = View.inflate(context, R.layout.common_add_picture_list, null);
		gd_picture = root.findViewById(R.id.gd_picture);
		addPictureAdapter = new AddPictureAdapter();
		gd_picture.setAdapter(addPictureAdapter);
		this.addView(root);

		// Returning true consumes touches that reach the GridView itself, such as scroll gestures.
		// Child views still get their own click listeners.
		gd_picture.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return true;
			}
		});

	}

	public void setNumColumns(int num){
		gd_picture.setNumColumns(num);
	}
	/**
	 * This loop assumes contiguous keys starting at 0. For example, keys {0,1,2} yield three files
	 * in slot order, each mapped through ConfigUtil.getPhotoFile.
	 */
	public  List<String> getFileNameList(){
		List<String> fileList = new ArrayList<>();
	    for(int i = 0;i<commentPicMap.size();i++){
	    	if(commentPicMap.containsKey(i)){
				fileList.add(ConfigUtil.getPhotoFile(commentPicMap.get(i)));
			}
		}

				return fileList;
	}
	/**
	 * 添加一张照片
	 */
	public void addPicture(int position,String filePath){
		// An existing path at that slot is overwritten, and the grid then grows by one cell
		// through setAddVotePic.
		commentPicMap.put(position,filePath);
		addPictureAdapter.setAddVotePic();
	}

	public void setAddVotePic() {
		addPictureAdapter.setAddVotePic();
	}

	public void notifyDataSetChanged() {
		addPictureAdapter.notifyDataSetChanged();
	}

	public void clear() {
		// This resets to one add cell and clears commentPicMap and maxNumFlag.
		commentPicMap.clear();
		addPictureAdapter.maxNumFlag = false;
		this.num = 1;
		this.notifyDataSetChanged();
	}

	public void setOnPhotoSelectClickListener(OnPhotoSelectClickListener mOnPhotoItemClickListener) {
		this.mOnPhotoItemClickListener = mOnPhotoItemClickListener;
	}

 /**
  * The adapter reads and changes the outer view's num, commentPicMap and isPre directly.
  */
 public class AddPictureAdapter extends BaseAdapter {
		
		private LayoutInflater mInflater;

	     private int itemWidth;
	     /**
	      * The slot waiting for delete confirmation, set by deleteDialog.
	      */
	     public int position;

	     /**确认删除图片回调*/
		private View.OnClickListener okDeleteListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int curPositon = position;
				deleteDialog.dismiss();
				// A full grid keeps num unchanged and clears the flag, so its last cell turns back
				// into the add cell. For example, four photos with num 4 become three photos plus
				// the add cell. Otherwise num drops by one, so two photos with num 3 become one
				// photo with num 2.
				if(maxNumFlag){
					maxNumFlag = false;
				}else{
					num -- ;
				}

				if(commentPicMap.containsKey(curPositon)){
					// Each later entry moves down one slot, and a slot is removed once the next
					// one is empty. For example, deleting slot 0 from {0:a,1:b,2:c} gives
					// {0:b,1:c}. The last slot is simply removed.
					if(curPositon < numMax-1) {
						for(int i = curPositon;i<numMax;i++){
							if(commentPicMap.containsKey(i)&&commentPicMap.containsKey(i+1)){
								commentPicMap.put(i,commentPicMap.get(i+1));
							}else{

								commentPicMap.remove(i);
							}

						}
					}else{
						commentPicMap.remove(curPositon);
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

		/**执行删除的dialog*/
		private Dialog deleteDialog;

		/**相对布局参数--动态设置布局*/
		private  RelativeLayout.LayoutParams param ;

		/**线性布局参数--动态设置布局*/
		private LinearLayout.LayoutParams layoutParams;

		
		/**最大容量标志*/
		private boolean maxNumFlag;
		
		/**
		 * The grid starts with only the add cell. Each square cell is a quarter of the screen
		 * width left after subtracting 60 dp.
		 */
		public AddPictureAdapter() {
			num = 1;
			maxNumFlag = false;
			mInflater = LayoutInflater.from(context);
			itemWidth = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 60)) / 4;
			param = new RelativeLayout.LayoutParams(itemWidth, itemWidth);

			layoutParams = new LinearLayout.LayoutParams(itemWidth,itemWidth);
		}
		
		@Override
		public int getCount() {
			return num;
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
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_add_comment_pic, null);

				holder = new ViewHolder();
				holder.layout_comment_pic_delete = convertView.findViewById(R.id.layout_comment_pic_delete);
				holder.ly_add_picture = convertView.findViewById(R.id.ly_add_picture);
				holder.iv_comment_pic = convertView.findViewById(R.id.iv_comment_pic);
				holder.iv_add_defualt = convertView.findViewById(R.id.iv_add_defualt);
				holder.iv_add_defualt.setLayoutParams(layoutParams);

				holder.ly_add_picture.setLayoutParams(param);
				holder.iv_comment_pic.setLayoutParams(param);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// A cell shows a photo when it has a map entry and is either not the last cell or the
			// grid is full. Otherwise it shows the add button. For example, with num 3, slots 0
			// and 1 show photos and slot 2 is the add cell.
			if((maxNumFlag || position < num-1)&&commentPicMap.containsKey(position)){
				holder.iv_comment_pic.setVisibility(View.VISIBLE);
				holder.iv_comment_pic.setLayoutParams(param);
				holder.layout_comment_pic_delete.setVisibility(View.VISIBLE);
				holder.ly_add_picture.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(commentPicMap.get(position))){
					ImageLoaderUtil.LoaderImg(context, commentPicMap.get(position), holder.iv_comment_pic);
				}

			}else{
				holder.iv_comment_pic.setVisibility(View.GONE);
				holder.layout_comment_pic_delete.setVisibility(View.GONE);
				holder.ly_add_picture.setVisibility(View.VISIBLE);
			}

			// The position stored in the tag becomes the starting index of the preview.
			holder.iv_comment_pic.setTag(position);
			holder.iv_comment_pic.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					// When preview is turned off, photo taps do nothing.
					if(!isPre){
						return;
					}
					Integer tag = (Integer) view.getTag();

					List<String> listPathUrl = new ArrayList<>();
					for(Map.Entry<Integer,String> temp:commentPicMap.entrySet()){
						listPathUrl.add(temp.getValue().toString());
					}
					// The preview list is built from every map entry, with the download button
					// hidden.
					ImagePreview.getInstance().setContext(context).setIndex(tag).setShowDownButton(false).setImageList(listPathUrl).start();
				}
			});

			holder.ly_add_picture.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// This cast throws ClassCastException if the hosting Context does not
					// implement OnPhotoSelectClickListener.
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

		
		private class ViewHolder {
			RelativeLayout layout_comment_pic_delete;
			LinearLayout ly_add_picture;
			ImageView iv_comment_pic,iv_add_defualt;
		}


		 /**删除图片确认对话框*/
			private void deleteDialog(int position){
				this.position = position;
				// The Context must be an Activity for the dialog to be created.
				deleteDialog = BottomDialog.getOkandCancelDialog((Activity) context, R.string.dialog_delete_pic_content, okDeleteListener, cancelDeleteListener);
				deleteDialog.show();
			}

			/**设置添加投票图片*/
			public void setAddVotePic() {
				// Each call below 4 adds a cell, and the call at 4 marks the grid full instead.
				// Starting from num 1, four additions give num 2, 3, 4, then maxNumFlag is set to
				// true.
				if(num < 4){
					num ++;
				}else{
					maxNumFlag = true;
				}
				
			}
		}

	/**
	 * Implemented by the hosting Context, which receives the slot index of the add cell that was
	 * tapped.
	 */
	public interface  OnPhotoSelectClickListener{
		void onPhotoSelectClickListener(int position);

	}
	}
