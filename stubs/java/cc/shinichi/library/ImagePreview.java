// Stand-in for the BigImageViewPager library's cc.shinichi.library.ImagePreview (a full-screen
// image previewer). start() shows the images in a full-screen Dialog: a ViewPager of ImageViews
// loaded with Glide, a "current/total" counter, and a save button unless setShowDownButton(false).
// A tap on an image closes the preview. The settings are cleared once a preview starts, as the
// library does when its preview closes.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    private static final String TAG = "ImagePreview";

    private static ImagePreview instance;

    private Context context;
    private List<String> imageList = new ArrayList<>();
    private int index;
    private boolean showDownButton = true;

    private ImagePreview() {
    }

    public static synchronized ImagePreview getInstance() {
        if (instance == null) {
            instance = new ImagePreview();
        }
        return instance;
    }

    public ImagePreview setContext(@NonNull Context context) {
        this.context = context;
        return this;
    }

    /**
     * Position in the image list of the image shown first (0-based).
     */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Image URLs or file paths, in the order they are paged through.
     */
    public ImagePreview setImageList(@NonNull List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /**
     * The library launches its own preview Activity; this shows a Dialog over the caller instead,
     * so no Activity is started.
     */
    public void start() {
        Context startContext = context;
        List<String> images = imageList;
        int startIndex = index;
        boolean showDown = showDownButton;
        reset();
        if (!(startContext instanceof Activity)) {
            Log.e(TAG, "start: the context must be an Activity");
            return;
        }
        Activity activity = (Activity) startContext;
        if (activity.isFinishing() || images.isEmpty()) {
            return;
        }
        if (startIndex < 0 || startIndex >= images.size()) {
            startIndex = 0;
        }
        new PreviewDialog(activity, images, startIndex, showDown).show();
    }

    private void reset() {
        context = null;
        imageList = new ArrayList<>();
        index = 0;
        showDownButton = true;
    }

    private static class PreviewDialog extends Dialog {

        private final Activity activity;
        private final List<String> images;
        private final ViewPager viewPager;
        private final TextView indicator;

        PreviewDialog(Activity activity, List<String> images, int startIndex, boolean showDownButton) {
            super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            this.activity = activity;
            this.images = images;

            FrameLayout root = new FrameLayout(activity);
            root.setBackgroundColor(Color.BLACK);

            viewPager = new ViewPager(activity);
            viewPager.setId(View.generateViewId());
            viewPager.setAdapter(new PreviewAdapter());
            root.addView(viewPager, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            int margin = dp(16);
            indicator = new TextView(activity);
            indicator.setTextColor(Color.WHITE);
            indicator.setTextSize(16);
            FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            indicatorParams.topMargin = margin;
            root.addView(indicator, indicatorParams);

            if (showDownButton) {
                TextView down = new TextView(activity);
                down.setText("保存");
                down.setTextColor(Color.WHITE);
                down.setTextSize(15);
                down.setPadding(margin, margin / 2, margin, margin / 2);
                down.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save(PreviewDialog.this.images.get(viewPager.getCurrentItem()));
                    }
                });
                FrameLayout.LayoutParams downParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.END);
                downParams.setMargins(margin, margin, margin, margin);
                root.addView(down, downParams);
            }

            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updateIndicator(position);
                }
            });
            viewPager.setCurrentItem(startIndex, false);
            updateIndicator(startIndex);
            setContentView(root);
        }

        private void updateIndicator(int position) {
            indicator.setText((position + 1) + "/" + images.size());
            indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Copies the image (fetched through Glide's cache) into the app's Pictures folder.
         */
        private void save(final String url) {
            final Context appContext = activity.getApplicationContext();
            Glide.with(activity).asFile().load(url).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = new File(appContext.getFilesDir(), Environment.DIRECTORY_PICTURES);
                    }
                    String name = new File(url).getName();
                    if (name.isEmpty() || !name.contains(".")) {
                        name = "image_" + System.currentTimeMillis() + ".jpg";
                    }
                    File target = new File(dir, name);
                    try {
                        copy(resource, target);
                        Toast.makeText(appContext, "已保存至" + target.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Log.e(TAG, "save failed: " + e.getMessage());
                        Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    Toast.makeText(appContext, "保存失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        private static void copy(File from, File to) throws IOException {
            File parent = to.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }

        private int dp(int value) {
            return Math.round(value * activity.getResources().getDisplayMetrics().density);
        }

        private class PreviewAdapter extends PagerAdapter {

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView with no pinch zoom, unlike the library, which shows zoomable
                // large-image views.
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(activity).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        }
    }
}
