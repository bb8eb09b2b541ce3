/*
 * Full-screen dialog that collects camera photos in a grid, watermarks them, uploads them one at a
 * time and posts the uploaded paths through EventBus. usePhoto opens the camera, photoDoing
 * watermarks each shot on a single background thread, and addItem appends it on the UI thread for
 * GAdapater to draw along with a trailing add cell. commit starts the upload chain: uploadFile
 * sends the item at uploadIndex, and its callback messages saveCallbackHandler, which records the
 * status and calls uploadFileRe to advance. setSurveyId and setNum must run first, since taskUrl,
 * token, compression, mark and stag are read along the way.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.event.SurveyEvent;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.DateUtil;
import com.cybevio.zhuandian.help.OSSSceneEnum;
import com.cybevio.zhuandian.model.bean.AddPaiPaiImageBean;
import com.cybevio.zhuandian.util.ConfigUtil;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.ImageLoaderUtil;
import com.cybevio.zhuandian.util.OSSDataOperation;
import com.cybevio.zhuandian.util.ToastUtil;
import com.cybevio.zhuandian.util.WaterFileUtil;
import com.cybevio.zhuandian.view.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class PaiPaiPhotoDialog extends Dialog {
    /**
     * Photos in grid order; each bean's status is 0 when added, -1 after a failed upload and 1
     * after a successful one.
     */
    private List<AddPaiPaiImageBean> list;
    private Context context;
    private GridView gridView_photo;
    private TextView tv_sure, tv_cancel, tv_clear;
    private String taskUrl;
    /**
     * Side length in pixels of each square grid cell, computed once in init.
     */
    private int itemWidth;
    /**
     * Index of the item being uploaded, shared by commit, uploadFileRe and saveCallbackHandler, so
     * only one upload is in flight at a time.
     */
    private int uploadIndex;
    /**
     * Loading dialog shown while the upload chain runs.
     */
    private Dialog mDialog;
    private String surveyId, questionId, token;
    public String paipaiAdress;
    /**
     * Minimum and maximum photo counts from setNum, where 0 means no limit; with dataMax 0 the
     * adapter falls back to its own limit of 10 cells.
     */
    private Integer dataMin = 0;
    private Integer dataMax = 0;
    /**
     * Runs watermarking jobs one after another, so photos reach the list in the order the camera
     * returned them.
     */
    private ExecutorService singleThreadExecutor;
    /**
     * These three stay null until setNum runs; photoDoing unboxes compression and checkAllUpload
     * unboxes stag, so setNum must come before either.
     */
    private Integer compression;
    private Integer mark;
    private Integer stag;
    private GAdapater mGAdapater;
    /**
     * Confirmation for clearing the grid, created on first use and then reused.
     */
    private OkCancelDialog mOkCancelDialog;

    public PaiPaiPhotoDialog(Context context) {
        super(context, R.style.MenuDialog2Style);
        this.context = context;
        init();
    }

    public PaiPaiPhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected PaiPaiPhotoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * setContentView must come before the findViewById calls, which look up views in that layout.
     */
    private void init() {
        setContentView(R.layout.dialog_paipai_photo);
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_clear = findViewById(R.id.tv_clear);
        mDialog = BottomDialog.getLoginDialog(context, R.string.loading);

        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(context);
        lp.height = DisplayUtil.getScreenHeight(context);
        // Fits three cells per row after taking 30dp of margin and two 30dp gaps out of the screen
        // width; if dip2px turns 30dp into 90px, a 1080px screen gives (1080 - 90 - 180) / 3 =
        // 270px per cell.
        itemWidth = (lp.width - DisplayUtil.dip2px(context, 30) -
                DisplayUtil.dip2px(context, 30) * 2) / 3;
        window.setGravity(Gravity.CENTER);
        list = new ArrayList<>();
        gridView_photo = findViewById(R.id.gridView_photo);
        mGAdapater = new GAdapater();
        gridView_photo.setAdapter(mGAdapater);
        setOnClick();
        setStatusBar();
    }

    /**
     * The second setSystemUiVisibility call replaces the flags of the first, so the window ends up
     * with LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR, drawing behind a transparent status bar with
     * dark status icons.
     */
    protected void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void setOnClick() {
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOkCancelDialog==null){
                    mOkCancelDialog = new OkCancelDialog(context);
                    mOkCancelDialog.setValue("清空确认", "清空数据后将无法找回\n" +
                            "确认清空吗？"
                            , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOkCancelDialog.dismiss();
                                    // Files are deleted before list.clear because deleteFile walks
                                    // the list to find them; uploadIndex is reset so the next
                                    // commit starts from the first item.
                                    uploadIndex = 0;
                                    deleteFile();
                                    list.clear();
                                    mGAdapater.notifyDataSetChanged();
                                }
                            });
                }
                mOkCancelDialog.show();
            }
        });
    }

    /**
     * Deletes the local file of every item but leaves the list itself unchanged.
     */
    private void deleteFile(){
        for (AddPaiPaiImageBean bean:list){
            File file = new File(bean.getFilePath());
            if (file.exists()){
                file.delete();
            }
        }
    }

    public void showF() {
        list.size();
    }

    /**
     * taskUrl is derived here from the survey and question ids and later prefixes every uploaded
     * name in checkAllUpload, so this must be called before commit; token goes into each
     * watermark.
     */
    public void setSurveyId(String surveyId, String questionId, String token) {
        this.surveyId = surveyId;
        this.questionId = questionId;
        this.token = token;
        taskUrl = OSSDataOperation.getInstance().getOssObjectPaiPaiKey(surveyId, questionId);
    }

    public void setPaipaiAdress(String paipaiAdress) {
        this.paipaiAdress = paipaiAdress;

    }

    /**
     * Empty strings leave dataMin and dataMax at their previous values but reset compression to 1
     * and mark and stag to 0; a non-numeric string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void setNum(String dataMin, String dataMax, String compression, String mark, String stag) {
        if (!TextUtils.isEmpty(dataMin)) {
            this.dataMin = Integer.parseInt(dataMin);
        }
        if (!TextUtils.isEmpty(dataMax)) {
            this.dataMax = Integer.parseInt(dataMax);
        }
        if (!TextUtils.isEmpty(compression)) {
            this.compression = Integer.parseInt(compression);
        } else {
            this.compression = 1;
        }
        if (!TextUtils.isEmpty(mark)) {
            this.mark = Integer.parseInt(mark);
        } else {
            this.mark = 0;
        }
        if (!TextUtils.isEmpty(stag)) {
            this.stag = Integer.parseInt(stag);
        } else {
            this.stag = 0;
        }
    }

    /**
     * The checks run in order and stop at the first failure: an empty list, a missing survey id,
     * then too few photos, so with dataMin 3 and two photos only the minimum message is shown.
     */
    private void commit() {
        if (list == null || list.size() == 0) {
            ToastUtils.showToast(context, "请选择图片");
            return;
        }
        if (ConfigUtil.getEmptyStr(surveyId)) {
            ToastUtils.showToast(context, "请选择问卷");
            return;
        }
        if (dataMin > 0 && list.size() < dataMin) {
            ToastUtils.showToast(context, "此任务最少上传" + dataMin + "张照片");
            return;
        }

        // If every item already has status 1, checkAllUpload itself closes the loading dialog and
        // posts the result, and nothing else runs; otherwise the first item not yet uploaded,
        // failed ones included, starts the chain.
        if (!checkAllUpload()) {
            uploadIndex = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() != 1) {
                    if (!mDialog.isShowing()) {
                        mDialog.show();
                    }
                    uploadIndex = i;
                    uploadFile();
                    return;
                }
            }
        }
    }

    /**
     * Moves to the next item that still needs uploading, skipping status 1 by recursion. Past the
     * end it dismisses the loading dialog and returns; handleMessage checks that index range.
     */
    private void uploadFileRe() {
        // The index only moves forward, so each item is tried at most once per commit; items left
        // at 0 or -1 are uploaded again on the next commit.
        uploadIndex++;
        if (uploadIndex >= list.size()) {
            mDialog.dismiss();
            return;
        } else if (list.get(uploadIndex).getStatus() == 1) {
            uploadFileRe();
            return;
        }
        uploadFile();
    }

    // what: 1 = upload succeeded, 0 = upload failed
    Handler saveCallbackHandler = new Handler() {

        // The no-argument Handler binds to the looper of the thread that constructs the dialog, so
        // upload results from any thread are handled there and list changes stay on that thread.
        @Override
        public void handleMessage(Message msg) {
            // Covers a list shortened by delete or clear while an upload was in flight; the late
            // result is dropped and the loading dialog closed.
            if (uploadIndex >= list.size()) {
                mDialog.dismiss();
                return;
            }
            switch (msg.what) {
                case 0:
                    //修改状态
                    list.get(uploadIndex).setStatus(-1);
                    mGAdapater.notifyDataSetChanged();
                    // A failure does not stop the chain; the next pending item is tried and this
                    // one stays marked -1 for the next commit.
                    uploadFileRe();
                    break;
                case 1:
                    //修改状态
                    list.get(uploadIndex).setStatus(1);
                    mGAdapater.notifyDataSetChanged();
                    // When this was the last pending item, checkAllUpload posts the result and
                    // closes the loading dialog; otherwise the chain moves on.
                    if (!checkAllUpload()) {
                        uploadFileRe();
                    }
                    break;
            }
        }
    };

    /**
     * Returns false at the first item not yet uploaded, with no side effects. When all are
     * uploaded it joins cname, "/", taskUrl and each picture name with commas and drops the
     * trailing comma, so cname c, taskUrl t/ and names a.jpg and b.jpg give c/t/a.jpg,c/t/b.jpg.
     * It then closes the loading dialog, deletes the local files unless stag is 1, and posts
     * SurveyEvent(3) carrying that result.
     */
    private boolean checkAllUpload() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AddPaiPaiImageBean bean : list) {
            if (bean.getStatus() != 1) {
                return false;
            }
            if (OSSDataOperation.getInstance().mOSSPolicyBean != null) {
                stringBuilder.append(OSSDataOperation.getInstance().mOSSPolicyBean.getCname() + "/" + taskUrl +
                        ConfigUtil.getPictureNameFromPath(bean.getFilePath())).append(",");

            }
        }
        SurveyEvent mSurveyEvent = new SurveyEvent(3);
        mSurveyEvent.setResult(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // With stag 1 the watermarked files stay on disk after a complete upload.
        if (stag != 1) {
            for (AddPaiPaiImageBean bean : list) {
                File file = new File(bean.getFilePath());
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        EventBus.getDefault().post(mSurveyEvent);
        return true;
    }

    /**
     * Uploads the file of the item at uploadIndex under taskUrl; both callbacks only post a
     * message, so every status change and step of the chain happens in saveCallbackHandler rather
     * than in the callback.
     */
    private void uploadFile() {
        String filePath = list.get(uploadIndex).getFilePath();
        OSSDataOperation.getInstance().start(OSSSceneEnum.TaskPaiPai.getValue(),
                filePath, taskUrl, new OSSDataOperation.OSSUploadFileListener() {
                    @Override
                    public void fileSuccess(String fileUrl) {
                        //文件上传成功
                        AppLog.e("阿里云上传成功");
                        Message message = new Message();
                        message.what = 1;
                        saveCallbackHandler.sendMessage(message);
                    }

                    @Override
                    public void fileFail(String error) {
                        //文件上传失败
                        Message message = new Message();
                        message.what = 0;
                        saveCallbackHandler.sendMessage(message);
                        AppLog.e("阿里云上传失败");
                        ToastUtil.showShortToast("上传失败");
                    }
                });
    }


    /**
     * Must run on the UI thread because it changes the adapter's list; photoDoing reaches it
     * through runOnUiThread.
     */
    public void addItem(AddPaiPaiImageBean bean) {
        list.add(bean);
        mGAdapater.notifyDataSetChanged();
    }

    /**
     * Ignores a path that is missing or empty. Otherwise the background job writes a watermarked
     * copy (compression 1 selects 90 for the last argument, any other value 96), deletes the
     * original and adds the new bean with status 0; context must be an Activity for the cast to
     * runOnUiThread.
     */
    private void photoDoing(String path, String paipa) {
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            singleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AddPaiPaiImageBean mAddPaiPaiImageBean = new AddPaiPaiImageBean();
                    mAddPaiPaiImageBean.setStatus(0);
                    mAddPaiPaiImageBean.setFilePath(WaterFileUtil.getPaiPaiWater(context, path,
                            paipa, DateUtil.getCurrentDate(DateUtil.dateFormatYMDHMS2), token, mark, compression == 1 ? 90 : 96));
                    AppLog.e("新文件路径:" + mAddPaiPaiImageBean.getFilePath() + ";" + "原文件:" + path);
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addItem(mAddPaiPaiImageBean);
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the dialog and takes a photo with the camera; each shot is watermarked and added to
     * the grid (the grid's add cell comes back here through SurveyEvent(2)).
     */
    public void usePhoto() {
        if (!isShowing()) {
            show();
        }
        // context is cast to Activity here as well, so the dialog must be built with an Activity
        // for the camera to open.
        PictureSelector.create((Activity) context).openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            photoDoing(media.getRealPath(), paipaiAdress);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    /**
     * Grid adapter with one cell per photo plus a trailing add cell at position list.size();
     * getItem and getItemId return fixed values, so the click handlers read list directly.
     */
    class GAdapater extends BaseAdapter {
        /**
         * Cell limit used while dataMax is 0; a positive dataMax replaces it on every getView.
         */
        private int max = 10;

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position list.size() is the add cell (type 0); createView inflates the same layout
            // for both types.
            if (position == list.size()) {
                return 0;
            } else {
                return 1;
            }
        }

        private View createView(int viewType) {
            View view;
            LayoutInflater mInflater = LayoutInflater.from(context);
            view = mInflater.inflate(R.layout.item_paipai_photo_do, null);
            return view;
        }

        @Override
        public int getCount() {
            return list.size() + 1;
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
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = createView(getItemViewType(position));
                holder.cv_cardview = convertView.findViewById(R.id.cv_cardview);
                holder.iv_delete = convertView.findViewById(R.id.iv_delete);
                holder.iv_photo = convertView.findViewById(R.id.iv_photo);
                holder.iv_add = convertView.findViewById(R.id.iv_add);
                holder.fl_status = convertView.findViewById(R.id.fl_status);
                holder.tv_status = convertView.findViewById(R.id.tv_status);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                        (itemWidth, itemWidth);
                holder.cv_cardview.setLayoutParams(lp);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (dataMax > 0) {
                max = dataMax;
            }
            // Cells at or beyond max are hidden, so with dataMax 3 and three photos the add cell
            // at position 3 is GONE and no more photos can be added from the grid.
            if (position >= max) {
                convertView.setVisibility(View.GONE);
            } else {
                convertView.setVisibility(View.VISIBLE);
                // The add cell hides the photo, delete button and status overlay; for photos,
                // status 0 hides the overlay while -1 and 1 show a failure or success label.
                if (position == list.size()) {
                    holder.iv_delete.setVisibility(View.GONE);
                    holder.iv_photo.setVisibility(View.GONE);
                    holder.fl_status.setVisibility(View.GONE);
                } else {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.iv_photo.setVisibility(View.VISIBLE);
                    if (!ConfigUtil.getEmptyStr(list.get(position).getFilePath()))
                        ImageLoaderUtil.LoaderImg(context, list.get(position).getFilePath(), holder.iv_photo);
                    if (list.get(position).getStatus() == -1) {
                        holder.fl_status.setVisibility(View.VISIBLE);
                        holder.tv_status.setText("上传失败");
                    } else if (list.get(position).getStatus() == 0) {
                        holder.fl_status.setVisibility(View.GONE);
                    } else if (list.get(position).getStatus() == 1) {
                        holder.fl_status.setVisibility(View.VISIBLE);
                        holder.tv_status.setText("上传成功");
                    }
                }
            }
            // Positions are stored as tags and read back on click because a recycled view is
            // rebound to a new position on each getView.
            holder.iv_delete.setTag(position);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer position = (Integer) v.getTag();
                    // The add cell carries a delete tag too, so positions past the last photo are
                    // ignored.
                    if (position >= list.size()) return;
                    File file = new File(list.get(position).getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                    list.remove(list.get(position));
                    notifyDataSetChanged();
                }
            });
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The add request goes out over EventBus instead of calling usePhoto directly.
                    EventBus.getDefault().post(new SurveyEvent(2));
                }
            });
            holder.iv_photo.setTag(position);
            holder.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer position = (Integer) v.getTag();
                    if (position >= list.size()) return;
                    List<String> strings = new ArrayList<>();
                    for (AddPaiPaiImageBean bean : list) {
                        strings.add(bean.getFilePath());
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            CardView cv_cardview;
            ImageView iv_delete;
            ImageView iv_photo;
            ImageView iv_add;
            FrameLayout fl_status;
            TextView tv_status;
        }
    }
}
