/*
 * Holds one process-wide MediaPlayer and reports its state to a single OnAudioProgressListener.
 * setDataSource only records the path. prepareAsync resets the player, loads that path and reports
 * the duration through aduioTime once prepared. play then starts playback and launches a
 * background loop that posts a message every 500 ms while playing. The handler turns each message
 * into a type 1 AudioProgress call, and completion reports type 2. Calling prepareAsync during
 * playback stops the audio instead and reports type 0.
 */
package com.cybevio.zhuandian.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayerManager {
    private MediaPlayer mediaPlayer;
    private OnAudioProgressListener mOnAudioProgressListener;
    private String audioPath;
    private long duration;
    /**
     * Created on the first getInstance call and kept afterwards, so later calls' context arguments
     * are not used.
     */
    private static AudioPlayerManager INSTACE;
    private ExecutorService executorService;

    public static AudioPlayerManager getInstance(Context context) {
        if (INSTACE == null) {
            INSTACE = new AudioPlayerManager(context);
        }
        return INSTACE;
    }

    private Context context;

    private AudioPlayerManager(Context context) {
        myHandler = new MyHandler((Activity) this.context);
        initMediaPlayer();
        this.context = context;
        // A single worker thread, so a second play while a loop is still running queues its loop
        // behind the first.
        executorService = Executors.newSingleThreadExecutor();
    }

    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reports type 2 with progress 0 and the full duration, so the view shows the
                // total and resets its button.
                mOnAudioProgressListener.AudioProgress(2, 0, mediaPlayer.getDuration());
            }
        });
    }

    public boolean isPlay() {
        return mediaPlayer.isPlaying();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void play() {
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.showToast(context, "音频路径为空");
            return;
        }
        mediaPlayer.start();
        updateDescTv();
    }

    public void prepareAsync() {
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.showToast(context, "音频路径为空");
            return;
        }
        try {
            if(mediaPlayer==null){
                initMediaPlayer();
            }
            // A call during playback stops the audio rather than reloading it; the next call
            // passes through reset and prepares again.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mOnAudioProgressListener.AudioProgress(0, 0, mediaPlayer.getDuration());

                return;
            }
            // reset returns the player to its idle state, which setDataSource needs after any
            // earlier source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Duration in milliseconds, passed on for the total-time label.
                    duration = mp.getDuration();
                    mOnAudioProgressListener.aduioTime(duration);
                }
            });
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setDataSource(String audioRecordPath) {
        this.audioPath = audioRecordPath;
    }

    private void updateDescTv() {
        // Recreates the executor if there is none or it has been shut down.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends by itself once playback pauses, stops or completes; each pass
                    // posts message 100 and sleeps 500 ms, so progress updates about twice a
                    // second.
                    while (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        // Posting through the handler moves the listener call off this worker
                        // thread onto the thread whose looper the handler uses.
                        myHandler.sendEmptyMessage(100);
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    MyHandler myHandler;

    private class MyHandler extends Handler {
        private WeakReference<Activity> mActivity;

        MyHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 100 is the only message code handled; it reads the position and duration fresh
                // each time.
                case 100:
                    if (mediaPlayer != null) {
                        mOnAudioProgressListener.AudioProgress(1, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                    }
                    break;
            }
        }
    }


    public void setOnAudioProgressListener(OnAudioProgressListener mOnAudioProgressListener) {
        this.mOnAudioProgressListener = mOnAudioProgressListener;
    }

    public interface OnAudioProgressListener {
        void AudioProgress(int type, int progress, int btotal);

        void aduioTime(long time);
    }
}
