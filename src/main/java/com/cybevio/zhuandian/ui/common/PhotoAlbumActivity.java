/*
 * Shows the device's JPEG and PNG images in a grid, lets the user preview and select some, and
 * returns the selection to the caller. loadView() binds the views and reads the selection limits
 * from the Intent. findWidget() then creates the adapter over the shared URI list, starts a DCIM
 * scan and fills the list from MediaStore. The adapter reports the selected count through
 * onSelectListenerNum, which enables or disables the buttons. Confirm returns the adapter's
 * selection map with RESULT_OK.
 */
package com.cybevio.zhuandian.ui.common;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cybevio.zhuandian.BaseActivity;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.adapter.PhotoAlbumAdapter;
import com.cybevio.zhuandian.util.ConstantUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends BaseActivity implements PhotoAlbumAdapter.OnSelectListenerNum {
    public static final String PHOTO = "PHOTO";
    public static final String PHOTO_PREVIEW = "PHOTO_PREVIEW";
    public static final String PHOTO_SELECT_NUM = "PHOTO_SELECT_NUM";
    public static final String PARAM_PICTURES_NUM_LARGE = "PARAM_PICTURES_NUM_LARGE";
    LinearLayout titleBack;
    TextView tvTitle;
    GridView gridView;
    Button btnPreview, btnConfirm;
    /**
     * Used as the result code in onActivityResult, so the caller can tell a camera path result
     * apart from a RESULT_OK album selection.
     */
    public static final int CAMERA = 1;
    private RxPermissions rxPermissions;

    /**
     * Filled by getImages() and shared with the adapter, which reads it after
     * notifyDataSetChanged().
     */
    private List<Uri> list;
    private PhotoAlbumAdapter photoAlbumAdapter;
    private Integer photo_select_num;
    private int select_max_num;
    private String picPath;


    @Override
    public void loadView() {
        setContentView(R.layout.activity_photo_album);
        titleBack = findViewById(R.id.title_back);
        tvTitle = findViewById(R.id.tv_title);
        gridView = findViewById(R.id.gridView);
        btnPreview = findViewById(R.id.btn_preview);
        btnConfirm = findViewById(R.id.btn_confirm);
        list = new ArrayList<>();
        // Passed to the adapter as its starting value, with 0 when the extra is absent.
        photo_select_num = getIntent().getIntExtra(PHOTO_SELECT_NUM, 0);
        rxPermissions = new RxPermissions(this);
        // Selection cap for the adapter; it defaults to 1 when the caller does not send the extra.
        select_max_num = getIntent().getIntExtra(PhotoAlbumActivity.PARAM_PICTURES_NUM_LARGE,1);

        findWidget();

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on an empty selection, so the previewer is never started with an
                // empty list.
                if (photoAlbumAdapter.getSelMap().size() == 0) {
                    return;
                }
                List<String> previewList = new ArrayList<>();
                for (Map.Entry<Integer, Uri> entry : photoAlbumAdapter.getSelMap().entrySet()) {
                    previewList.add(entry.getValue().toString());
                }
                ImagePreview
                        .getInstance()
                        .setContext(PhotoAlbumActivity.this)
                        .setShowDownButton(false)
                        .setImageList(previewList)
                        .start();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The adapter's map, keyed by Integer with the picked Uri as value, is sent as-is
                // under PARAM_DATA.
                intent.putExtra(ConstantUtil.PARAM_DATA, photoAlbumAdapter.getSelMap());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void findWidget() {
        tvTitle.setText("相册");
        photoAlbumAdapter = new PhotoAlbumAdapter(this, list, photo_select_num);
        gridView.setAdapter(photoAlbumAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Previews only the tapped image, so the single-entry list is opened at index 0.
                List<String> previewList = new ArrayList<>();
                previewList.add(list.get(position).toString());
                ImagePreview
                        .getInstance()
                        .setContext(PhotoAlbumActivity.this)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImageList(previewList)
                        .start();
            }

        });
        photoAlbumAdapter.setNumMax(select_max_num);
        allScan();
        // Starts with both buttons disabled, because nothing is selected until the adapter reports
        // a count.
        selectStatue(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On any RESULT_OK, whatever the requestCode, the result is sent back as picPath with
        // result code CAMERA rather than RESULT_OK.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra(ConstantUtil.PARAM_DATA, picPath);
            setResult(CAMERA, intent);
            finish();
        }
    }

    //获取相片
    public void allScan() {

        // MediaScannerConnection.scanFile runs asynchronously, so getImages() queries right away
        // and may not yet include files that this scan adds.
        MediaScannerConnection.scanFile(
                this,
                new String[]{
                        Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                                .getPath()
                },
                null,
                null
        );
        getImages();
    }

    private void getImages() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        //只查jpeg和png的图片
        Cursor mCursor = mContentResolver.query(
                mImageUri,
                new String[]{
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE
                },
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{
                        "image/jpeg",
                        "image/png"
                },
                MediaStore.Images.Media.DATE_MODIFIED + " desc");

        // The if takes the first row and the while loop continues from the second. For example,
        // with three rows the if adds row 0 and the loop adds rows 1 and 2. On an empty result
        // both calls return false and the list stays empty, though the adapter is still notified.
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                int id = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                int currentId = mCursor.getInt(id);
                // Builds a content URI from the row's _ID under the external images URI instead of
                // using the DATA file path.
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(currentId)).build();
                list.add(uri);
            }
            while (mCursor.moveToNext()) {
                int id = mCursor.getColumnIndex(MediaStore.Images.Media._ID);
                int currentId = mCursor.getInt(id);
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(currentId)).build();
                list.add(uri);
            }
            photoAlbumAdapter.notifyDataSetChanged();
            mCursor.close();
        }
    }

    @Override
    public void onSelectListenerNum(int num) {
        if (num > 0) {
            btnConfirm.setText("确定 ( " + num + " )");
            selectStatue(true);
        } else {
            btnConfirm.setText("确定");
            selectStatue(false);
        }
    }

    /**
     * Sets the button colours and clickability together, so the preview and confirm buttons are
     * always enabled or disabled as a pair.
     */
    private void selectStatue(boolean value) {
        if (value) {
            btnPreview.setTextColor(getResources().getColor(R.color.red));
            btnConfirm.setBackgroundResource(R.drawable.selector_red_cor4_btn);
            btnConfirm.setClickable(true);
            btnPreview.setClickable(true);
        } else {
            btnPreview.setTextColor(getResources().getColor(R.color.gray1));
            btnConfirm.setBackgroundResource(R.drawable.shape_stroke_gray_graybg);
            btnConfirm.setClickable(false);
            btnPreview.setClickable(false);
        }
    }
}
