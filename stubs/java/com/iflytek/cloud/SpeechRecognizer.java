// Stand-in for the iflytek speech SDK's com.iflytek.cloud.SpeechRecognizer (dictation). There is
// no microphone or cloud engine here: startListening reports the begin of speech, stopListening
// reports its end, saves the silence "heard" meanwhile as a wav file when "asr_audio_path" is set,
// and hands over one last result with no words, in the SDK's JSON shape
// ({"sn":1,"ls":true,"bg":0,"ed":0,"ws":[]}). All callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static final int SAMPLE_RATE = 16000;
    private static final int MAX_SECONDS = 60;
    private static final int ERROR_NOT_IDLE = 21004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;
    private long startedAt;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /**
     * ("params", null) clears every parameter set before; a null value removes one.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key)) {
            if (value == null) {
                params.clear();
            }
            return true;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /**
     * 0 when listening started, an error code when a session is already running.
     */
    public int startListening(final RecognizerListener recognizerListener) {
        if (listening) {
            return ERROR_NOT_IDLE;
        }
        listening = true;
        listener = recognizerListener;
        startedAt = SystemClock.elapsedRealtime();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listening && listener == recognizerListener) {
                    recognizerListener.onBeginOfSpeech();
                }
            }
        });
        return 0;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        final RecognizerListener recognizerListener = listener;
        long millis = Math.min(SystemClock.elapsedRealtime() - startedAt, MAX_SECONDS * 1000L);
        saveAudio(params.get("asr_audio_path"), millis);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recognizerListener == null) {
                    return;
                }
                recognizerListener.onEndOfSpeech();
                recognizerListener.onResult(new RecognizerResult(
                        "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}"), true);
            }
        });
    }

    /**
     * Ends the session without a result.
     */
    public void cancel() {
        listening = false;
        listener = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    /**
     * Writes 16 kHz, 16-bit mono silence of the given length as a wav file.
     */
    private static void saveAudio(String path, long millis) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int dataBytes = (int) (SAMPLE_RATE * millis / 1000) * 2;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("RIFF".getBytes("US-ASCII"));
            writeInt(out, 36 + dataBytes);
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, SAMPLE_RATE * 2);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write("data".getBytes("US-ASCII"));
            writeInt(out, dataBytes);
            out.write(new byte[dataBytes]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeInt(FileOutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    private static void writeShort(FileOutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
