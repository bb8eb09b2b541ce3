/*
 * Wraps a play button, a progress bar and a time label around the shared AudioPlayerManager.
 * Callers set a path with setAudioSource, then call setTime to start async preparation; the
 * aduioTime callback then shows the total duration. After that the play button toggles between
 * start and pause. During playback the manager calls AudioProgress with type 1 about every half
 * second to move the bar and show elapsed time, and with type 2 on completion to show the total
 * and reset the button.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.help.AppLog;

public class AudioPlayer extends LinearLayout implements AudioPlayerManager.OnAudioProgressListener {
    private FrameLayout fl_play;
    private SeekBar sb_progress;
    private ImageView ivPlay;
    private TextView tv_time;
    /**
     * A singleton shared by every AudioPlayer. Each init registers this view as the only progress
     * listener, so the most recently created player gets all callbacks.
     */
    private AudioPlayerManager mAudioPlayerManager;
    private String audioRecordPath;
    private Context context;
    public AudioPlayer(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.view_audio_player, null);
        sb_progress = (SeekBar) view.findViewById(R.id.sb_progress);
        fl_play = (FrameLayout) view.findViewById(R.id.fl_play);
        ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        addView(view);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAudioPlayerManager = AudioPlayerManager.getInstance(context);
        mAudioPlayerManager.setOnAudioProgressListener(this);
        fl_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivPlay's selected state mirrors whether audio is playing, so the icon flips with
                // each toggle.
                if(mAudioPlayerManager.isPlay()){
                    mAudioPlayerManager.pause();
                    ivPlay.setSelected(false);
                }else{
                    mAudioPlayerManager.play();
                    ivPlay.setSelected(true);
                }
            }
        });
        // Consuming every touch stops the user from dragging the bar; it only displays progress.
        sb_progress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }
    /**
     * Pauses the audio if it is playing; the player stays usable afterwards.
     */
    public void close(){
        if (mAudioPlayerManager!=null && mAudioPlayerManager.isPlay()){
            mAudioPlayerManager.pause();
            ivPlay.setSelected(false);
        }
    }

    public void setAudioSource(String audioRecordPath){
        this.audioRecordPath = audioRecordPath;
        mAudioPlayerManager.setDataSource(audioRecordPath);
    }
    /**
     * Starts async preparation of the stored path; the label is filled in later, when aduioTime
     * delivers the duration.
     */
    public void setTime(){
        mAudioPlayerManager.prepareAsync();
    }

    @Override
    public void AudioProgress(int type, int progress, int btotal) {
        AppLog.e("播放音频进度："+progress+"/"+btotal);
        sb_progress.setProgress(progress);
        sb_progress.setMax(btotal);
        // Type 2 means playback finished, so the label shows the total and the button returns to
        // unselected; other types show the current position.
        if(type == 2){
            tv_time.setText(generateTime(btotal));
            ivPlay.setSelected(false);
        }else {
            tv_time.setText(generateTime(progress));
        }
    }

    @Override
    public void aduioTime(long time) {
        tv_time.setText(generateTime(time));
    }

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss from one hour up. 3725000 ms is 3725 s, giving
     * 01:02:05, while 65000 ms gives 01:05.
     */
    private  String generateTime(long position) {
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        AppLog.e("播放音频 分："+minutes+";秒："+seconds+"------"+ String.format("%02d:%02d", minutes, seconds));
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

}
