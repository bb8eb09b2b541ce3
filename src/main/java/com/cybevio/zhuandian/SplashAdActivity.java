/*
 * Shows a full-screen splash ad taken from the launching intent, either as a video played through
 * MediaPlayer into a TextureView or as an image loaded with Glide, and then leaves the screen.
 * Control runs from loadView through initView (countdown, surface listener and click handlers),
 * initData (poster and hot-start flag) and setupAd, which picks video or image by the poster's
 * format. A video can't play until the surface exists, so shouldStartPlay defers
 * startVideoPlayback to onSurfaceTextureAvailable when the ad is set up first. The countdown
 * starts once the video is prepared or the image is shown, and its finish or error calls
 * goToMainActivity, which every failure path also uses. The lifecycle callbacks pause and resume
 * both the countdown and the player, and lastPlayPosition lets playback continue where it stopped.
 */
package com.cybevio.zhuandian;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.cybevio.zhuandian.databinding.ActivitySplashBinding;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.model.bean.PostersBean;
import com.cybevio.zhuandian.util.AdCountDownManager;
import com.cybevio.zhuandian.util.ConstantUtil;

import java.io.IOException;

public class SplashAdActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private TextureView textureView;
    private TextView tvTime;
    private ImageView ivWelcome;
    private RelativeLayout welcomeLayout;
    private RelativeLayout rlVideo;
    private RelativeLayout rlWelcomeSkip;

    /**
     * Read from PARAM_DATA3 with default 0; 0 makes goToMainActivity start MainActivity, and any
     * other value only finishes this screen.
     */
    private int hotStart = 0;
    private Gson gson = new Gson();
    /**
     * Set when the TextureView's surface becomes available and cleared when it is destroyed;
     * setupVideoAd uses it to choose between starting playback now and deferring it.
     */
    private boolean isSurfaceAvailable = false;
    /**
     * True only between the prepared callback and releaseMediaPlayer; seek and start calls check
     * it because the player must be prepared before either.
     */
    private boolean isPrepared = false;
    /**
     * Set in onPause and cleared in onResume, so the prepared callback and restorePlayback don't
     * start the video while the screen is hidden.
     */
    private boolean isActivityPaused = false;
    private int remainTime = 5;
    /**
     * Milliseconds saved when playback is paused by onPause, loss of the surface or an ad click; 0
     * means there is nothing to restore, and restorePlayback sets it back to 0.
     */
    private int lastPlayPosition = 0;

    private boolean hasSetVideoDuration = false;
    /**
     * Set when setupVideoAd runs before the surface exists; the surface callback consumes it once
     * and starts playback.
     */
    private boolean shouldStartPlay = false;
    /**
     * Once the video has ended, onResume and the surface callback no longer restart it.
     */
    private boolean isVideoCompleted = false;

    private PostersBean mPostersBean;

    private MediaPlayer mediaPlayer;
    private SurfaceTexture videoSurfaceTexture;
    private AdCountDownManager adCountDownManager;

    @Override
    public void loadView() {
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        initView();
        initData();
        setupAd();
        applyImmersiveMode();
    }

    /**
     * Hides the status and navigation bars and lets content draw under a display cutout on API 28
     * and later. On API 30 and later the bars are hidden through WindowInsetsController and return
     * briefly on a swipe; older versions use sticky immersive system UI flags.
     */
    private void applyImmersiveMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            android.view.WindowInsetsController insetsController =
                    getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(android.view.WindowInsets.Type.statusBars() |
                        android.view.WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(
                        android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * The countdown is bound to tvTime, and both its finish and its error leave the screen, so the
     * ad doesn't stay up when the countdown can't run.
     */
    private void initCountDownManager() {
        adCountDownManager = new AdCountDownManager();
        adCountDownManager.initialize(tvTime, new AdCountDownManager.OnAdCountDownListener() {
            @Override
            public void onCountDownFinished() {
                goToMainActivity();
            }

            @Override
            public void onCountDownTick(int remainingSeconds) {
                AppLog.d("Countdown tick: " + remainingSeconds + "s");
            }

            @Override
            public void onCountDownError(String errorMessage) {
                AppLog.e("Countdown error: " + errorMessage);
                goToMainActivity();
            }
        });
    }

    private void initView() {
        textureView = binding.textureview;
        tvTime = binding.tvTime;
        rlVideo = binding.rlVideo;
        welcomeLayout = binding.welcomeLayout;
        rlWelcomeSkip = binding.rlWelcomeSkip;
        ivWelcome = binding.ivWelcome;

        initCountDownManager();
        setupTextureView();

        // Skipping only forwards to the countdown manager; this activity leaves only through that
        // manager's callbacks.
        rlWelcomeSkip.setOnClickListener(v -> {
            skipAd();
        });

        // A tap anywhere on the welcome layout opens the ad's landing page.
        welcomeLayout.setOnClickListener(v -> {
            onAdClicked();
        });
    }

    private void setupTextureView() {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                AppLog.d("SurfaceTexture available: " + width + "x" + height);
                videoSurfaceTexture = surface;
                isSurfaceAvailable = true;

                // If setupVideoAd ran before the surface existed, playback starts here; otherwise
                // a player that already exists is attached to the new surface, because the old one
                // is gone.
                if (shouldStartPlay) {
                    shouldStartPlay = false;
                    startVideoPlayback();
                } else if (mediaPlayer != null) {
                    mediaPlayer.setSurface(new Surface(surface));
                }

                // Playback is restored only when a position was saved and the video has not ended
                // yet.
                if (lastPlayPosition > 0 && mediaPlayer != null && !isVideoCompleted) {
                    restorePlayback();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                AppLog.d("SurfaceTexture size changed: " + width + "x" + height);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    adjustVideoSize();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                AppLog.d("SurfaceTexture destroyed");
                isSurfaceAvailable = false;

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    lastPlayPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();
                }
                // Returning false keeps the SurfaceTexture from being released by the TextureView,
                // so onDestroy releases videoSurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void initData() {
        // If there is no intent, the poster stays null and hotStart stays 0, so setupAd goes
        // straight to the main screen.
        if (getIntent() != null) {
            mPostersBean = (PostersBean) getIntent().getSerializableExtra(ConstantUtil.PARAM_DATA);
            hotStart = getIntent().getIntExtra(ConstantUtil.PARAM_DATA3, 0);
        }
    }

    private void setupAd() {
        if (mPostersBean == null) {
            goToMainActivity();
            return;
        }

        // Only the exact string "video" selects a video; any other format, null included, is shown
        // as an image.
        if ("video".equals(mPostersBean.getFormat())) {
            setupVideoAd();
        } else {
            setupImageAd();
        }

        // The exposure is logged as soon as setup begins, before any media loads, even if loading
        // later fails.
        reportAdExposure();
    }

    private void setupVideoAd() {
        rlVideo.setVisibility(View.VISIBLE);
        ivWelcome.setVisibility(View.GONE);

        if (isSurfaceAvailable) {
            startVideoPlayback();
        } else {
            shouldStartPlay = true;
        }
    }

    private void setupImageAd() {
        ivWelcome.setVisibility(View.VISIBLE);
        rlVideo.setVisibility(View.GONE);

        // With an empty file URL nothing can be shown, so the screen is left at once.
        if (!TextUtils.isEmpty(mPostersBean.getFile())) {
            ivWelcome.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(this)
                    .load(mPostersBean.getFile())
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            goToMainActivity();
                            // Returning false lets Glide go on with its default handling of the
                            // failure.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The skip button and countdown appear only after the image is ready.
                            // A duration of 0 or less falls back to 5 seconds: 0 gives 5 and 8
                            // gives 8.
                            rlWelcomeSkip.setVisibility(View.VISIBLE);
                            adCountDownManager.setDuration(mPostersBean.getDuration() > 0 ?
                                            mPostersBean.getDuration() : 5,
                                    false);
                            adCountDownManager.start();
                            return false;
                        }
                    })
                    .into(ivWelcome);
        } else {
            goToMainActivity();
        }
    }

    /**
     * Releases any earlier player so only one exists, builds a new one on the saved surface and
     * prepares it asynchronously; the countdown and the start itself happen in the prepared
     * callback.
     */
    private void startVideoPlayback() {
        if (mPostersBean == null || TextUtils.isEmpty(mPostersBean.getFile())) {
            AppLog.e("Video URL is empty");
            goToMainActivity();
            return;
        }

        String videoPath = mPostersBean.getFile();
        AppLog.d("Starting video playback: " + videoPath);

        try {
            releaseMediaPlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // videoSurfaceTexture is set at this point, because both callers get here only after
            // the surface became available.
            mediaPlayer.setSurface(new Surface(videoSurfaceTexture));

            mediaPlayer.setOnPreparedListener(mp -> {
                AppLog.d("MediaPlayer prepared");
                isPrepared = true;

                // The skip button, background change and countdown happen even while the activity
                // is paused; only the start waits, and onResume performs it because isPrepared is
                // then true.
                rlWelcomeSkip.setVisibility(View.VISIBLE);
                binding.ivBg.setVisibility(View.GONE);
                binding.welcomeLayout.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.black1));
                adCountDownManager.setDuration(mPostersBean.getDuration() > 0 ?
                                mPostersBean.getDuration() : 5,
                        false);
                adCountDownManager.start();

                if (!isActivityPaused) {
                    mediaPlayer.start();
                    AppLog.d("Video playback started");
                    adjustVideoSize();
                }
            });

            mediaPlayer.setOnCompletionListener(mp -> {
                AppLog.d("Video playback completed");
                isVideoCompleted = true;
                // Waits 1000 ms after the video ends before skipping, and does nothing if the
                // activity is already finishing by then.
                new Handler().postDelayed(() -> {
                    if (!isFinishing()) {
                        skipAd();
                    }
                }, 1000);
            });

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                AppLog.e("MediaPlayer error: what=" + what + ", extra=" + extra);
                goToMainActivity();
                // Returning true marks the error as handled, so MediaPlayer doesn't also call the
                // completion listener.
                return true;
            });

            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                AppLog.d("Video size changed: " + width + "x" + height);
                adjustVideoSize();
            });

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                AppLog.d("Buffering: " + percent + "%");
            });

            // Returns at once; the rest of the setup continues in the prepared listener, or in the
            // error listener on failure.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            // Only an IOException from setDataSource is caught here; every later failure arrives
            // through the error listener.
            AppLog.e("Failed to setup MediaPlayer: " + e.getMessage());
            goToMainActivity();
        }
    }

    /**
     * Needs a prepared player and a live surface. It seeks back to the saved position and starts
     * unless the activity is paused, and always clears the position so the seek happens only once;
     * if paused, onResume starts from the seeked position.
     */
    private void restorePlayback() {
        if (mediaPlayer != null && isPrepared && isSurfaceAvailable) {
            try {
                mediaPlayer.seekTo(lastPlayPosition);
                if (!isActivityPaused) {
                    mediaPlayer.start();
                    AppLog.d("Playback restored at position: " + lastPlayPosition);
                }
                lastPlayPosition = 0;
            } catch (Exception e) {
                AppLog.e("Failed to restore playback: " + e.getMessage());
            }
        }
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio, centred. Example: a
     * 1920x1080 video (ratio 1.78) on a 1080x2340 screen (0.46) is wider, so it becomes 1080 wide
     * and 1080/1.78 ≈ 607 high. A 720x1280 video on a 1080x1920 screen has equal ratios, takes the
     * else branch and becomes 1080x1920.
     */
    private void adjustVideoSize() {
        if (mediaPlayer == null || textureView == null) return;

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // The size is 0 until the video track is known; the video-size-changed listener calls this
        // method again once it is.
        if (videoWidth <= 0 || videoHeight <= 0) return;

        // Runs on the UI thread because layout params can only be changed there, and this method
        // is also reached from player callbacks.
        runOnUiThread(() -> {
            try {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int screenHeight = getResources().getDisplayMetrics().heightPixels;

                float videoRatio = (float) videoWidth / videoHeight;
                float screenRatio = (float) screenWidth / screenHeight;

                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) textureView.getLayoutParams();

                if (videoRatio > screenRatio) {
                    params.width = screenWidth;
                    params.height = (int) (screenWidth / videoRatio);
                } else {
                    params.height = screenHeight;
                    params.width = (int) (screenHeight * videoRatio);
                }

                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                textureView.setLayoutParams(params);
                textureView.requestLayout();

                AppLog.d("Video adjusted to: " + params.width + "x" + params.height);

            } catch (Exception e) {
                AppLog.e("Error adjusting video size: " + e.getMessage());
            }
        });
    }

    private void updateSkipButtonText(int remainingSeconds) {
        runOnUiThread(() -> {
            if (remainingSeconds > 0) {
                tvTime.setText("跳过 " + remainingSeconds);
            } else {
                tvTime.setText("跳过");
            }
        });
    }

    private void skipAd() {
        // Guards against the delayed completion skip firing after the screen has already started
        // to leave.
        if (isFinishing()) {
            return;
        }
        AppLog.d("Skipping ad");
        if (adCountDownManager != null) {
            adCountDownManager.skip();
        }
    }

    private void onAdClicked() {
        // Clicks are ignored when the ad has no landing URL.
        if (mPostersBean == null || TextUtils.isEmpty(mPostersBean.getUrl())) {
            return;
        }

        // Pauses the video and saves its position so onResume can continue it after the landing
        // page closes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            lastPlayPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }

        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra(ConstantUtil.PARAM_URL, mPostersBean.getUrl());
        startActivityForResult(intent, 100);

        reportAdClick();
    }

    private void goToMainActivity() {
        // Many paths reach this method (countdown end, load errors, player errors). The
        // isFinishing check turns repeated calls into no-ops, so MainActivity is started at most
        // once. The zero transition removes the exit animation.
        if (isFinishing()) return;

        if (hotStart == 0) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Only logs the ad id; nothing is sent anywhere.
     */
    private void reportAdExposure() {
        if (mPostersBean != null) {
            AppLog.d("Ad exposure reported: " + mPostersBean.getAdvertisementId());
        }
    }

    private void reportAdClick() {
        if (mPostersBean != null) {
            AppLog.d("Ad click reported: " + mPostersBean.getAdvertisementId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The countdown is resumed only after a real pause; the first onResume after creation
        // doesn't call resume.
        if (adCountDownManager != null && isActivityPaused) {
            adCountDownManager.resume();
        }

        isActivityPaused = false;

        // Starts a prepared, unfinished video that isn't playing; MediaPlayer keeps the paused
        // position, so playback continues from there.
        if (mediaPlayer != null && isPrepared && !isVideoCompleted && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            AppLog.d("Video playback resumed");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.d("Activity paused");
        // The flag is set before pausing, so a prepared callback arriving while the screen is
        // hidden won't start the video.
        isActivityPaused = true;

        if (adCountDownManager != null) {
            adCountDownManager.pause();
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            lastPlayPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            AppLog.d("Video paused at position: " + lastPlayPosition);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.d("Activity destroyed");

        // The manager is nulled so a later skipAd call, such as the delayed completion one, does
        // nothing.
        if (adCountDownManager != null) {
            adCountDownManager.destroy();
            adCountDownManager = null;
        }

        releaseMediaPlayer();

        // Released here because onSurfaceTextureDestroyed returns false and leaves the texture to
        // this activity.
        if (videoSurfaceTexture != null) {
            videoSurfaceTexture.release();
            videoSurfaceTexture = null;
        }
    }

    /**
     * Stops the player only if it is playing, and logs and ignores release errors. It always
     * clears the reference and isPrepared, so the resume and restore paths see no player
     * afterwards.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                AppLog.e("Error releasing MediaPlayer: " + e.getMessage());
            }
            mediaPlayer = null;
            isPrepared = false;
        }
    }
}
