package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.layout;
import static weChat.WeChatTests.rowTexts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lihsk.hbzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weChat.dao.DBManager;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

    /** The chat with 叮当猫, opened by a tap on its row in the recent list. */
    static SessionActivity openChat() {
        WeChatMainActivity home = Robolectric.buildActivity(WeChatMainActivity.class, new Intent()).setup().get();
        RecyclerView list = home.findViewById(R.id.rvRecentMessage);
        layout(list).getChildAt(0).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SessionActivity.class, chat).setup().get();
    }

    static RecyclerView messages(SessionActivity chat) {
        return chat.findViewById(R.id.rvMsg);
    }

    static List<Integer> types(RecyclerView rows) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            types.add(rows.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /** W9: a tap sends as me, a long press as the other side; a time label leads; back stores the preview. */
    @Test
    public void textSentBothWaysAndPreviewStored() {
        SessionActivity chat = openChat();
        assertEquals("叮当猫", chat.getToolTextView().getText().toString());
        EditText input = chat.findViewById(R.id.etContent);
        input.setText("你好");
        chat.findViewById(R.id.btnSend).performClick();
        input.setText("在吗");
        chat.findViewById(R.id.btnSend).performLongClick();

        RecyclerView rows = messages(chat);
        assertEquals(Arrays.asList("你好", "在吗"), rowTexts(rows, R.id.tvText));
        assertEquals(1, rowTexts(rows, R.id.tv_Time_Not).size());
        assertEquals(Arrays.asList(18, 10, 20), types(rows));
        assertEquals("", input.getText().toString());

        chat.onBackPressed();
        assertEquals("在吗", DBManager.getInstance(chat).getDaoSession().getConversDao().load(5L).getContent());
    }
}
