/*
 * Records speech through the speech recognizer while it transcribes, lets the user stop, play back
 * and upload the saved WAV file, and passes the upload outcome to an AudioRecordListener. proType
 * drives the UI through btnShow: 0 is idle, 1 is recording with a 61-second countdown, and 2 is
 * finished. Taps, recognizer callbacks and the timer's finish callback move the dialog between
 * these states. Each recognizer result is merged into mIatResults, and state 2 enables commit only
 * when that map holds something. Callers must call setMiddlePath and setAudioRecordListener before
 * the user taps, because setParam builds the file name from middlePath and the close and upload
 * paths call the listener without a null check.
 */
package com.cybevio.zhuandian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AudioRecordDialog2 extends Dialog {
    private static String TAG = "AudioRecordDialog";
    private Context context;

    private SpeechRecognizer mIat;                // 语音识别对象
    private ImageView iv_close;                    //关闭按钮
    private TextView tv_title;                     //标题
    private TextView tv_play;                      //播放按钮
    private AudioRecordListener mAudioRecordListener;
    private LinearLayout ly_audio_play;            //播放
    private ImageView iv_audio;                    //录制或播放按钮
    private ImageView iv_audio_record;             //当前录制按钮
    private TextView tv_audio_commit;              //提交按钮
    private AudioPlayer mAudioPlayer;           //播放轨道
    private TextView tv_prompt;
    /**
     * Created lazily on the first recording and reused afterwards; btnShow cancels and restarts it
     * on every entry to state 1.
     */
    private CountDownTimerAutoUtils countDownTimerUtils; //倒计时器
    /**
     * Defaults to 0, so the first tap on the record area starts listening; 1 means recording is in
     * progress and 2 means a recording has ended.
     */
    private int proType;                           //进行到的流程
    private String middlePath;                     //录音存储地址
    private String audioRecordPath;

    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    // 引擎类型
    private String mEngineType = "cloud";
    /**
     * Sent to the recognizer as result_type and checked again in onResult, so only the json
     * setting routes results into printResult.
     */
    private String resultType = "json";
    int ret = 0; // 函数调用返回值

    public AudioRecordDialog2(Context context) {
        super(context, R.style.MenuDialog2Style);
        // context is assigned before init because setContentView inside init triggers
        // onContentChanged, which reads context to size the window.
        this.context = context;
        init();
    }

    public AudioRecordDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    protected AudioRecordDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    public void setMiddlePath(String middlePath) {
        this.middlePath = middlePath;
    }

    private void init() {
        setContentView(R.layout.dialog_audio_record2);
        SpeechUtilMy.getInstance();
        mAudioPlayer = findViewById(R.id.mAudioPlayer);
        tv_title = findViewById(R.id.tv_title);
        iv_audio_record = findViewById(R.id.iv_audio_record);
        ly_audio_play = findViewById(R.id.ly_audio_play);
        iv_audio = findViewById(R.id.iv_audio);
        tv_play = findViewById(R.id.tv_play);
        tv_audio_commit = findViewById(R.id.tv_audio_commit);
        iv_close = findViewById(R.id.iv_close);
        tv_prompt = findViewById(R.id.tv_prompt);
        tv_prompt.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30);
        window.setGravity(Gravity.CENTER);
        // mInitListener and mRecognizerListener are field initializers, which run before the
        // constructor body calls init, so they are non-null when passed here.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        setOnClick();
        // The playback track and recording indicator start hidden; btnShow makes them visible
        // depending on the state.
        mAudioPlayer.setVisibility(View.GONE);
        iv_audio_record.setVisibility(View.GONE);
    }

    private void setOnClick() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports an empty path so the caller sees the dialog closed without a recording,
                // then stops recognition, the countdown and playback before dismissing.
                mAudioRecordListener.audioRecordCommint("");
                mIat.cancel();
                if (countDownTimerUtils != null)
                    countDownTimerUtils.cancle();
                mAudioPlayer.close();
                dismiss();
            }
        });
        ly_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state except 1 starts a fresh recording, so tapping in state 2 re-records:
                // parameters are reset, earlier results are cleared, and state 1 is entered only
                // when startListening returns 0.
                if (proType != 1) {
                    //开始听写
                    //初始化配置
                    setParam();
                    // 清空参数
                    mIatResults.clear();
                    // 开始听写
                    ret = mIat.startListening(mRecognizerListener);
                    if (ret == 0) {
                        btnShow(1);
                    }
                } else if (proType == 1) {
                    //关闭录音
                    mIat.stopListening();
                    iv_audio.setImageResource(R.mipmap.icon_audio_play2);
                    tv_play.setText("重新录音");
                    tv_title.setText("最大录音时长为60秒");
                    // The idle texts are set at once, but state 2 is applied 500 ms later, so
                    // results the recognizer delivers within that delay are already in mIatResults
                    // when btnShow(2) decides whether commit is enabled.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            btnShow(2);
                        }
                    }, 500);
                }
            }
        });

        tv_audio_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit is selected only in state 2 with a non-empty mIatResults, so taps in any
                // other situation do nothing.
                if (tv_audio_commit.isSelected()) {
                    //上传录音
                    OSSDataOperation.getInstance().start(OSSSceneEnum.TaskRecord.getValue(), audioRecordPath, middlePath, true, new OSSDataOperation.OSSUploadFileListener() {
                        @Override
                        public void fileSuccess(String path) {
                            mAudioRecordListener.audioRecordCommint(path);
                        }

                        @Override
                        public void fileFail(String failMessage) {
                            mAudioRecordListener.audioRecordCommint("");
                        }
                    });
                    // The dialog closes right after the upload starts; the listener later gets the
                    // uploaded path from fileSuccess, or an empty string from fileFail, after the
                    // dialog is gone.
                    mAudioPlayer.close();
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置界面ui
     *
     * @param proTYpe
     */
    private void btnShow(int proTYpe) {
        // Stored first so the record-area click handler sees the new state on its next tap.
        this.proType = proTYpe;
        if (proTYpe == 0) {
            //初始化
            iv_audio.setImageResource(R.mipmap.icon_audio_play2);
            tv_play.setText("录音");
            tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_gray_bg));
            tv_audio_commit.setSelected(false);
            tv_title.setText("最大录音时长为60秒");
            tv_prompt.setVisibility(View.GONE);
            mAudioPlayer.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);
            return;
        }
        if (proTYpe == 1) {
            //录制
            resultBuffer = new StringBuffer();
            tv_prompt.setVisibility(View.GONE);
            iv_audio.setImageResource(R.mipmap.icon_audio_pause2);
            tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_gray_bg));
            tv_audio_commit.setSelected(false);
            tv_play.setText("结束");
            if (countDownTimerUtils == null) {
                // 60000 + 1000 ms with a 1000 ms tick: seconds are shown truncated, so the extra
                // second makes the display start at about 60 rather than 59. When the timer runs
                // out, the finish callback moves to state 2 as if stop had been tapped.
                countDownTimerUtils = new CountDownTimerAutoUtils(tv_title, "剩余可录%s秒(翻译中...)", 60000 + 1000, 1000, new CountDownTimerAutoUtils.OnFinishListener() {
                    @Override
                    public void finish() {
                        btnShow(2);
                    }
                });
            }
            // Cancel first so a second entry to state 1 begins the full duration again rather than
            // overlapping the earlier run. This happens when onBeginOfSpeech follows a successful
            // startListening.
            countDownTimerUtils.cancle();
            countDownTimerUtils.start();
            mAudioPlayer.setVisibility(View.GONE);
            iv_audio_record.setVisibility(View.VISIBLE);
            return;
        }
        if (proTYpe == 2) {
            //录音结束
            iv_audio.setImageResource(R.mipmap.icon_audio_play2);
            tv_play.setText("重新录音");
            tv_title.setText("最大录音时长为60秒");
            AppLog.e(TAG + "录制结束：" + mIatResults.toString());
            // No recognized text means nothing usable, so the prompt is shown and commit keeps its
            // earlier selection, which after state 1 is unselected.
            if (mIatResults.isEmpty()) {
                tv_prompt.setVisibility(View.VISIBLE);
            } else {
                tv_audio_commit.setBackground(context.getResources().getDrawable(R.drawable.shape_survey_audio_btn_bg));
                tv_audio_commit.setSelected(true);
                tv_prompt.setVisibility(View.GONE);
                //设置播放轨道
                mAudioPlayer.setVisibility(View.VISIBLE);
                mAudioPlayer.setTime();
            }
            iv_audio_record.setVisibility(View.GONE);
            // Stops the countdown whether state 2 came from the stop tap, the end-of-speech
            // callback or the timer itself.
            if (countDownTimerUtils != null)
                countDownTimerUtils.cancle();
            return;
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        // Re-entering state 1 here restarts the countdown from when the recorder is actually
        // ready, not from the tap.
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            btnShow(1);
        }

        @Override
        public void onError(SpeechError error) {
        }

        // Fires when the recognizer detects the end of speech (vad_eos sets 5000 ms of trailing
        // silence), so recording can end on its own before the countdown does; state 2 follows 500
        // ms later for the same reason as with the stop tap.
        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    btnShow(2);
                }
            }, 500);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            AppLog.e(TAG + results.getResultString());
            if (resultType.equals("json")) {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

    };

    private StringBuffer resultBuffer = new StringBuffer();

    /**
     * Extracts the segment text with JsonParser, stores it and rebuilds the full text from every
     * stored segment.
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

        // Keyed by the result's sn in a LinkedHashMap, so segments keep arrival order and a
        // repeated sn replaces its earlier text; if the JSON cannot be parsed, sn stays null and
        // the text goes under the null key.
        mIatResults.put(sn, text);

        // Rebuilt from scratch each time, e.g. segments "你好" then "世界" give "你好世界".
        resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Shows the prompt while all stored segments are empty; it is not hidden here, since
        // btnShow handles that.
        if (TextUtils.isEmpty(resultBuffer.toString())) {
            tv_prompt.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 参数设置
     *
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");

        // vad_bos is the front-endpoint silence timeout in ms; both endpoints use 5000.
        mIat.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，单位ms，设置范围0-10000
        mIat.setParameter("vad_eos", "5000");
        mIat.setParameter("asr_ptt", "xa1");

        mIat.setParameter("audio_format", "wav");
        // The recognizer saves its audio here, e.g. middlePath "task1" gives the AbFileCache
        // directory followed by task1.wav; setParam runs before each recording, so re-recording
        // with the same middlePath reuses the same path.
        audioRecordPath = AbFileCache.getValidDir(context, 3) + middlePath + ".wav";
        // 设置录音保存路径
        mIat.setParameter("asr_audio_path", audioRecordPath);
        // The player reads the same path, so playback uses whatever the recognizer saved there.
        mAudioPlayer.setAudioSource(audioRecordPath);
    }

    /**
     * 将语音流转换为byte字节数组
     */
    public static byte[] readStream(String inputPath) throws Exception {
        // Reads the whole file into memory in 1024-byte chunks and returns it as one array; read
        // errors propagate to the caller as exceptions.
        FileInputStream is = new FileInputStream(inputPath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        //创建存放文件内容的数组
        byte[] buff = new byte[1024];
        //所读取的内容使用n来接收
        int n;
        //当没有读取完时,继续读取,循环
        while ((n = is.read(buff)) != -1) {
            //将读取的内容，写入到输出流当中
            outStream.write(buff, 0, n);
        }
        //关闭流
        outStream.close();
        is.close();
        //返回文件内容,这里的outStream.toByteArray()就是获取写入到此数组当中的数据
        return outStream.toByteArray();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs when init calls setContentView. It centers the window and sets its width to the
        // screen width minus 30 dp; e.g. if dip2px gives 90 px on a 1080 px screen, the window is
        // 990 px wide.
        Window window = getWindow();
        int width = DisplayUtil.getScreenWidth(context);//得到屏幕宽度
        window.setGravity(Gravity.CENTER);//屏幕居中
        window.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.width = width - DisplayUtil.dip2px(context, 30);
        getWindow().setAttributes(lp);
    }

    public void setAudioRecordListener(AudioRecordListener mAudioRecordListener) {
        this.mAudioRecordListener = mAudioRecordListener;
    }

    /**
     * Receives the uploaded path on success, or an empty string when the dialog is closed or the
     * upload fails.
     */
    public interface AudioRecordListener {
        void audioRecordCommint(String audioPath); //音频地址
    }
}
