/*
 * Lets the user pick the chat text size on a seek bar, previews it in tvText, and saves it to the
 * shared Config when the toolbar action is pressed. Progress values 0, 20, 40, 60, 80 and 100 map
 * to sizes 14, 15, 16, 18, 20 and 22 through the size array. init runs this mapping in reverse to
 * place the bar at the stored size. textSize is the only state carried from the seek bar handler
 * to the save step.
 */
package weChat.ui.activity;

import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.lihsk.hbzs.R;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.utils.cmmon.DateUtils;
import com.xw.repo.BubbleSeekBar;

import weChat.ui.base.BaseMyWechatActivity;

public class FontActivity extends BaseMyWechatActivity implements BubbleSeekBar.OnProgressChangedListener {
    TextView tvText,tvText2;
    BubbleSeekBar mBubbleSeekBar;
    int textSize;
    Config configBeanNew;

    @Override
    protected void init() {
        tvText=findViewById(R.id.tvText);
        mBubbleSeekBar = findViewById(R.id.bubbleSeekBar);
        configBeanNew = DateUtils.getInstance().getConfigBeanNew();

        // Replaces the bar's default section labels so that only section index 2 carries a label.
        mBubbleSeekBar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                array.clear();
                array.put(2,"标准");
                return array;
            }
        });
        mBubbleSeekBar.setOnProgressChangedListener(this);
        // The stored size is turned into a progress value, and the final-progress handler is then
        // called directly with a null bar so the preview matches. A stored size outside the six
        // listed values leaves the bar and the preview untouched, while textSize keeps the stored
        // value.
        textSize = configBeanNew.getTextSize();
        switch (textSize) {
            case 14:
                mBubbleSeekBar.setProgress(0);
                getProgressOnFinally(null, 0, 0, false);
                break;
            case 15:
                mBubbleSeekBar.setProgress(20);
                getProgressOnFinally(null, 20, 0, false);
                break;
            case 16:
                mBubbleSeekBar.setProgress(40);
                getProgressOnFinally(null, 40, 0, false);
                break;
            case 18:
                mBubbleSeekBar.setProgress(60);
                getProgressOnFinally(null, 60, 0, false);
                break;
            case 20:
                mBubbleSeekBar.setProgress(80);
                getProgressOnFinally(null, 80, 0, false);
                break;
            case 22:
                mBubbleSeekBar.setProgress(100);
                getProgressOnFinally(null, 100, 0, false);
                break;
        }
    }


    @Override
    protected int getContentViewID() {
        return R.layout.font_activty;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.font_title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        menu.findItem(R.id.action_text).setTitle("完成");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            // Writes back only the last chosen size. Leaving the screen any other way saves
            // nothing.
            configBeanNew.setTextSize(textSize);
            DateUtils.getInstance().setConfigBeanNew(configBeanNew);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }
    /**
     * Indexed by progress divided by 20. For example, progress 60 selects index 3, which gives
     * size 18.
     */
    int[] size=new int[]{14,15,16,18,20,22};
    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        int postion = 3;
        String text = "16号字体大小";
        switch (progress) {
            case 0:
                text = "14号字体大小";
                postion = 0;
                break;
            case 20:
                postion = 1;
                text = "15号字体大小";
                break;
            case 40:
                text = "16号字体大小";
                postion = 2;
                break;
            case 60:
                text = "18号字体大小";
                postion = 3;
                break;
            case 80:
                text = "20号字体大小";
                postion = 4;
                break;
            case 100:
                text = "22号字体大小";
                postion = 5;
                break;

        }
        tvText.setText(text);
        tvText.setTextSize(size[postion]);
        textSize = size[postion];
    }
}
