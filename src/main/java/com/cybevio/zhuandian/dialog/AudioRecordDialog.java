/*
 * Shows a centred dialog that records speech through a speech recognizer and writes the recognised
 * text into an editable box. On commit it uploads the saved WAV file and reports the file URL and
 * text to a listener. proType holds the screen state set by btnShow: 0 idle, 1 recording with a
 * countdown, 3 recording after loud input, 2 finished. The record button either stops listening or
 * calls setParam and starts listening, and recognizer callbacks or a delayed Handler post then
 * move the state to 2. setMiddlePath should precede recording because both setParam and the upload
 * use middlePath.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.cybevio.zhuandian.R;
import com.cybevio.zhuandian.common.SpeechUtilMy;
import com.cybevio.zhuandian.help.AppLog;
import com.cybevio.zhuandian.help.OSSSceneEnum;
import com.cybevio.zhuandian.util.AbFileCache;
import com.cybevio.zhuandian.util.DisplayUtil;
import com.cybevio.zhuandian.util.JsonParser;
import com.cybevio.zhuandian.util.OSSDataOperation;
import com.cybevio.zhuandian.view.AudioPlayer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioRecordDialog extends Dialog {
    private Context context;
    private AudioRecordListener mAudioRecordListener;
    private LinearLayout ly_audio_play;
    private TextView tv_play;
    private TextView tv_prompt;
    private EditText et_audio_content;
    private TextView tv_audio_commit;
    private ImageView iv_audio;
    private static String TAG = "AudioRecordDialog";
    private ImageView iv_audio_record, iv_close;
    // 语音转写处理
    private SpeechRecognizer mIat;
    private AudioPlayer mAudioPlayer;
    private String mEngineType = "cloud";
    private String resultType = "json";
    /**
     * Maps each result's sn to its text. The LinkedHashMap keeps arrival order, so joining the
     * values rebuilds the transcript in order, and a repeated sn replaces its earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Part of the recording file name under the cache directory; it is also passed to the upload
     * call.
     */
    private String middlePath;
    private TextView tv_title;
    /**
     * Rebuilt by setParam each time recording starts; commit uploads this file.
     */
    private String audioRecordPath;
    /**
     * The current state from btnShow. The record button reads it to choose between stopping and
     * starting, and onResult redraws only while it is 2.
     */
    private int proType;
    private String resultContent;
    /**
     * Every constructor ends in init, so the views and the recognizer exist before any setter is
     * called.
     */
    public AudioRecordDialog(Context context) {
        super(context, R.style.MenuDialog2Style);
        this.context = context;
        init();
    }

    public AudioRecordDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    protected AudioRecordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }
    public void setMiddlePath(String middlePath) {
        this.middlePath = middlePath;

    }

    /**
     * Created on the first entry to state 1 and then reused; it is cancelled on close and in state
     * 2.
     */
    private CountDownTimerAutoUtils countDownTimerUtils;

    //初始化
    private void init() {
        // setContentView must come before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.dialog_audio_record);
        SpeechUtilMy.getInstance();
        mAudioPlayer = findViewById(R.id.mAudioPlayer);
        tv_title = findViewById(R.id.tv_title);
        et_audio_content = findViewById(R.id.et_audio_content);
        ly_audio_play = findViewById(R.id.ly_audio_play);
        iv_audio = findViewById(R.id.iv_audio);
        tv_play = findViewById(R.id.tv_play);
        tv_audio_commit = findViewById(R.id.tv_audio_commit);
        iv_close = findViewById(R.id.iv_close);
        tv_prompt = findViewById(R.id.tv_prompt);
        iv_audio_record = findViewById(R.id.iv_audio_record);

        tv_prompt.setVisibility(View.GONE);


        //居中显示
        setCanceledOnTouchOutside(false); //是否能点击外部让对话框消失
        Window mWindow = getWindow();
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        // The width is the screen width less 30 dp converted by dip2px, so the dialog keeps a
        // margin at the sides.
        mLayoutParams.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30);
        mWindow.setGravity(Gravity.CENTER); //显示的位置在中间

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

        setOnClick();

        //设置edittext高度为屏幕宽高较小值的一半
        int iHeightP = DisplayUtil.getScreenWidth(context) > DisplayUtil.getScreenHeight(context) ? DisplayUtil.getScreenHeight(context) : DisplayUtil.getScreenWidth(context);
        // The height is half the shorter screen side; for example, a 1080 by 2340 screen gives
        // 1080 / 2 = 540 px, the same in either orientation.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iHeightP/2);
        et_audio_content.setLayoutParams(layoutParams);

        Glide.with(context).load(R.mipmap.icon_audio_record).into(iv_audio_record);

        //音频播放模块隐藏
        mAudioPlayer.setVisibility(View.GONE);
        // Both the player and the record image stay hidden until btnShow changes the state.
        iv_audio_record.setVisibility(View.GONE);

    }

    private void setOnClick() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty url and text tell the listener that nothing was recorded. Recognition and
                // the countdown are then stopped before the dialog goes away.
                mAudioRecordListener.audioRecordCommint("","");
                mIat.cancel();
                if (countDownTimerUtils != null) {
                    countDownTimerUtils.cancle();
                }
                dismiss();
                mAudioPlayer.close();
            }
        });
        ly_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.e(TAG+"proType:"+proType);
                // States 1 and 3 mean listening, so the click stops. Any other state starts a
                // fresh take, with setParam first because it sets the audio path used by the
                // recognizer and the player.
                if (proType == 1 || proType == 3) {
                    //结束录制
                    mIat.stopListening();
                    iv_audio.setImageResource(R.mipmap.icon_audio_play);
                    tv_play.setText("重新录音");
                    tv_title.setText("最大录音时长为60秒");
                    // The 500 ms delay gives the recognizer time to deliver final results, so
                    // btnShow(2) usually sees a filled mIatResults; later results redraw it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnShow(2);
                        }
                    }, 500);
                } else {
                    //开始 或重新  录制
                    setParam();
                    // Old fragments and text are cleared so a retake does not append to the
                    // previous transcript.
                    mIatResults.clear();
                    et_audio_content.getText().clear();
                    ret = mIat.startListening(mRecognizerListener);
                    // Only a return of 0 moves the screen to state 1; any other code leaves the
                    // state as it was.
                    if (ret == 0) {
                        btnShow(1);
                    }
                }
            }
        });
        tv_audio_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commit button is selected only in state 2 with at least one result;
                // otherwise the click just closes the player.
                if(tv_audio_commit.isSelected()) {
                    // The upload runs asynchronously and the dialog is dismissed at once. The
                    // listener later gets the URL with the current text on success, or two empty
                    // strings on failure.
                    OSSDataOperation.getInstance().start(OSSSceneEnum.TaskRecord.getValue(), audioRecordPath
                            , middlePath, true, new OSSDataOperation.OSSUploadFileListener() {
                                @Override
                                public void fileSuccess(String url) {
                                    mAudioRecordListener.audioRecordCommint(url,et_audio_content.getText().toString());
                                }

                                @Override
                                public void fileFail(String reason) {
                                    mAudioRecordListener.audioRecordCommint("","");
                                }
                            });
                    dismiss();
                }
                mAudioPlayer.close();
            }
        });
    }

    private void btnShow(int i) {
        // The state is stored first so the callbacks and the record button see it; then the icon,
        // labels and commit button are set for that state.
        proType = i;
        if (i == 0) {
            //开始录制
            iv_audio.setImageResource(R.mipmap.icon_audio_play);
            tv_play.setText("录音");
            tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_gray_bg));
            tv_audio_commit.setSelected(false);
            tv_title.setText("最大录音时长为60秒");
            tv_prompt.setVisibility(View.GONE);
        } else if (i == 1) {
            //录制中
            tv_prompt.setVisibility(View.GONE);
            iv_audio.setImageResource(R.mipmap.icon_audio_pause);
            tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_gray_bg));
            tv_audio_commit.setSelected(false);
            tv_play.setText("结束");
            tv_title.setText("最大录音时长为60秒");
            // The timer runs 60*1000+1000 = 61000 ms in 1000 ms ticks, writing into tv_title
            // through the %s format. Its finish switches the screen to state 2.
            if (countDownTimerUtils == null) {
                countDownTimerUtils = new CountDownTimerAutoUtils(tv_title, "剩余可录%s秒(翻译中...)", 60*1000+1000, 1000,new CountDownTimerAutoUtils.OnFinishListener() {
                    @Override
                    public void finish() {
                        btnShow(2);
                    }
                });
            }
            // Cancelling before starting makes each entry to state 1 restart the countdown from
            // its full length instead of running two timers.
            countDownTimerUtils.cancle();
            countDownTimerUtils.start();
            //录制中不显示 播放模块
            mAudioPlayer.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);

        } else if (i == 3) {
            //录制中
            tv_prompt.setVisibility(View.GONE);
            // State 3 changes the same controls as state 1 but leaves the title and timer alone,
            // so repeated volume callbacks do not restart the countdown.
            iv_audio.setImageResource(R.mipmap.icon_audio_pause);
            tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_gray_bg));
            tv_audio_commit.setSelected(false);
            tv_play.setText("结束");
            //录制中不显示 播放模块
            mAudioPlayer.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);

        } else if (i == 2) {
            //录制结束
            iv_audio.setImageResource(R.mipmap.icon_audio_play);
            if (countDownTimerUtils!=null) {
                countDownTimerUtils.cancle();
            }
            tv_play.setText("重新录音");
            tv_title.setText("最大录音时长为60秒");
            AppLog.e(TAG+"录制结束："+mIatResults.toString());
            // No results means nothing was recognised, so the prompt shows and commit stays
            // unselected. Otherwise commit is enabled and the player appears for the saved file.
            if (mIatResults.isEmpty()) {
                tv_prompt.setVisibility(View.VISIBLE);
            } else {
                tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_bg));
                tv_audio_commit.setSelected(true);
                tv_prompt.setVisibility(View.GONE);

                //显示音频播放模块
                mAudioPlayer.setVisibility(View.VISIBLE);
                mAudioPlayer.setTime();
            }
            iv_audio_record.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the return code of the last startListening call.
     */
    int ret = 0; // 函数调用返回值
    // 听写监听器
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        // The start of speech moves the screen to state 1, which also starts or restarts the
        // countdown.
        @Override
        public void onBeginOfSpeech() {
            //开始录制中.  更新页面状态
            btnShow(1);
            AppLog.e(TAG+"开始说话");
        }
        @Override
        public void onError(SpeechError e) {
            AppLog.e(TAG+"SpeechError:"+e);
        }
        @Override
        public void onEndOfSpeech() {
            //录制结束   更新页面状态
            AppLog.e(TAG+"结束说话");
            // Uses the same 500 ms delay as the manual stop, giving trailing results time to
            // arrive before state 2 is drawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnShow(2);
                }
            },500);

        }
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            AppLog.e(TAG+results.getResultString());
            if (resultType.equals("json")) {
                printResult(results);
            }
            // Results that arrive after state 2 redraw that state, so commit becomes enabled once
            // some text exists.
            if (proType == 2) {
                btnShow(2);
            }
        }
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
             //音量变化
            if (volume > 4) {
                //音量超过 4 时切换为录制中状态
                btnShow(3);
            }
        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            AppLog.e(TAG + "EVENT:" + arg1);
        }
    };
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };
    /**
     * Parses the text with JsonParser and reads the sn key from the raw JSON. If the JSON fails to
     * parse, sn stays null and the text is stored under the null key.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        // Rebuilds the whole text from every stored fragment, so replacements show as well as
        // additions; for example, sn 1 "ab" and sn 2 "cd" give "abcd".
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        et_audio_content.setText(resultBuffer.toString());
        //将光标移到最后
        et_audio_content.setSelection(et_audio_content.length());

        AppLog.e(TAG+"翻译结束");
    }

    /**
     * 设置语音转写引擎类型，音频保存路径，录音格式等引擎参数。
     */
    public void setParam() {
        // Passing null for params clears earlier settings before the values below are applied.
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);

        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);

        mIat.setParameter("language", "zh_cn");

        //设置口音
        mIat.setParameter("accent","mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "5000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式和保存路径
        mIat.setParameter("audio_format","wav");
        // Rebuilt on each start from the cache directory and middlePath, so each take with the
        // same middlePath writes to the same file.
        audioRecordPath = AbFileCache.getValidDir(context, 3) + middlePath + ".wav";
        mIat.setParameter("asr_audio_path",audioRecordPath);
        // Pointing the player at this path lets state 2 play the file the recognizer just saved.
        mAudioPlayer.setAudioSource(audioRecordPath);

    }


    /**
     * Reads the whole file at the given path into memory in 1024-byte chunks and returns the
     * bytes; open and read errors propagate to the caller.
     */
    public static byte[] readStream(String inputStream) throws Exception {
        FileInputStream bops = new FileInputStream(inputStream);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = bops.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        bops.close();
        return bos.toByteArray();
    }


    /**
     * Re-applies the centring and the width, and commits them with setAttributes at the end.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        Window dialogWindow = getWindow();
        int iWidth = DisplayUtil.getScreenWidth(context);
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = iWidth - DisplayUtil.dip2px(context, 30);
        // setContentView in init triggers this callback before et_audio_content is found, so the
        // height is set only once the field exists.
        if (et_audio_content != null) {
            //设置edittext高度为屏幕宽高较小值的一半
            int iHeightP = DisplayUtil.getScreenWidth(context) > DisplayUtil.getScreenHeight(context) ? DisplayUtil.getScreenHeight(context) : DisplayUtil.getScreenWidth(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iHeightP/2);
            et_audio_content.setLayoutParams(lp);
        }

        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Receives the url and text after a successful upload, and two empty strings on close or
     * upload failure.
     */
    public interface AudioRecordListener {
        void audioRecordCommint(String url,String content);
    }

    public void setAudioRecordListener(AudioRecordListener mAudioRecordListener) {
        this.mAudioRecordListener = mAudioRecordListener;
    }

}
