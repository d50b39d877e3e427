/*
 * Keeps one shared MediaRecorder that writes microphone audio as AMR-NB to a file. start releases
 * any earlier recorder, starts the new one and begins a main-thread loop that reports loudness
 * every 100 ms. complete and cancel end the loop and release the recorder. cancel always deletes
 * the file; complete deletes it only when the take is too short.
 */
package alipay.helper;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records the voice button's audio and reports its loudness while recording.
 */
public class AudioLib {
    private static final long MIN_DURATION_MS = 1000;
    private static final long LEVEL_INTERVAL_MS = 100;
    private static AudioLib instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private OnAudioListener listener;

    /**
     * getMaxAmplitude gives the peak since its previous call, so each tick reports the loudest
     * sample of the last 100 ms as 20 times its log10; amplitude 1000 gives 60. Amplitudes of 0
     * and 1 are not reported, because their log10 would be minus infinity and 0.
     */
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            int amplitude = recorder.getMaxAmplitude();
            if (listener != null && amplitude > 1) {
                listener.onDbChange(20 * Math.log10(amplitude));
            }
            handler.postDelayed(this, LEVEL_INTERVAL_MS);
        }
    };

    public static AudioLib getInstance() {
        if (instance == null) {
            instance = new AudioLib();
        }
        return instance;
    }

    /**
     * Each call makes a new name from the current millisecond time under cacheDir/voice. mkdirs
     * does nothing when the folder already exists.
     */
    public String generatePath(Context context) {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
    }

    public void start(String path, OnAudioListener listener) {
        stop();
        this.path = path;
        this.listener = listener;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(levelTask, LEVEL_INTERVAL_MS);
    }

    /** Stops and throws the recording away. */
    public void cancel() {
        stop();
        deleteFile();
    }

    /** Stops; the length in whole seconds, or -1 when shorter than a second (then discarded). */
    public int complete() {
        if (recorder == null) {
            return -1;
        }
        // Elapsed time is taken before stopping. 2500 ms gives 2 seconds, while 900 ms is
        // discarded.
        long duration = SystemClock.elapsedRealtime() - startTime;
        stop();
        if (duration < MIN_DURATION_MS) {
            deleteFile();
            return -1;
        }
        return (int) (duration / 1000);
    }

    private void stop() {
        handler.removeCallbacks(levelTask);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio was captured
            }
            recorder.release();
            recorder = null;
        }
    }

    private void deleteFile() {
        if (path != null) {
            new File(path).delete();
            path = null;
        }
    }

    public interface OnAudioListener {
        void onDbChange(double db);
    }
}
