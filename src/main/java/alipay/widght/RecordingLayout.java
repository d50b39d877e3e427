package alipay.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lihsk.hbzs.R;

/**
 * The panel over the chat while recording: the voice level and whether releasing sends or cancels.
 */
public class RecordingLayout extends FrameLayout {
    private final ProgressBar pbLevel;
    private final TextView tvHint;

    public RecordingLayout(Context context) {
        this(context, null);
    }

    public RecordingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.alipay_recording, this, true);
        pbLevel = findViewById(R.id.pb_voice_level);
        tvHint = findViewById(R.id.tv_recording_hint);
        setVisibility(GONE);
    }

    /** 1: recording (slide up to cancel); 0: in the cancel zone (release to cancel). */
    public void show(int mode) {
        setVisibility(VISIBLE);
        tvHint.setText(mode == 1 ? R.string.recording_slide_cancel : R.string.recording_release_cancel);
        tvHint.setBackgroundColor(mode == 1 ? Color.TRANSPARENT : Color.parseColor("#D0021B"));
    }

    public void hide() {
        setVisibility(GONE);
        pbLevel.setProgress(0);
    }

    public void setVoiceLevel(int level) {
        pbLevel.setProgress(level);
    }
}
