/*
 * Robolectric test of the add-friend flow. From the main screen past the guide, it taps the add
 * icon, fills the form, answers the image picker and the cropper, and saves. It then checks the
 * stored friend and its conversation in the greenDAO database, and again in the conversation list
 * after returning.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.view.activity.AliAddFirendActivity;
import alipay.mvp.view.activity.AliPayMainActivity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The "+" of the friends tab adds a friend and a conversation with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AliAddFirendActivityTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any screen opens, or the database holder and page cache left by an
        // earlier test would carry over.
        freshProcess();
    }

    @Test
    public void nameRealNameAvatarAndAccountGiveAFriendAndAConversation() {
        ActivityController<AliPayMainActivity> main = openMainPastGuide();
        main.get().findViewById(R.id.iv_add).performClick();
        Intent intent = nextStarted();
        assertEquals(AliAddFirendActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the recorded one is replayed into a newly
        // built activity.
        AliAddFirendActivity add = start(AliAddFirendActivity.class, intent);

        ((EditText) add.findViewById(R.id.et_name)).setText("小张");
        ((EditText) add.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_account)).setText("13800001111");
        add.findViewById(R.id.iv_avatar).performClick();
        Uri cropped = Uri.parse("file:///data/crop/avatar.jpg");
        // The picker result comes first, then the crop result. The crop output uri is the one
        // expected as the stored avatar.
        pickAndCrop(add, Uri.parse("content://media/external/images/1"), cropped);
        add.findViewById(R.id.btn_save).performClick();
        // Saving finishes the add screen.
        assertTrue(add.isFinishing());

        Firend firend = db().getFirendDao().queryBuilder().where(alipay.mvp.moudel.bean.FirendDao.Properties.Name.eq("小张")).unique();
        assertEquals("张三", firend.getRealName());
        assertEquals("13800001111", firend.getAccountNumber());
        assertEquals(cropped.toString(), firend.getAvatar());
        // Three conversations: the two seeded by leaving the guide, plus the new friend's.
        assertEquals(3, db().getAliConversDao().loadAll().size());

        // The list is read again only after the main screen resumes.
        comeBack(main);
        RecyclerView list = main.get().findViewById(R.id.recyclerView);
        // Four items are a header at position 0 plus three conversations. The new friend's row is
        // at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("小张", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        AliConvers convers = db().getAliConversDao().loadAll().stream().filter(c -> c.getFirend_id().equals(firend.getId())).findFirst().get();
        // A newly added conversation starts with one unread message.
        assertEquals(Integer.valueOf(1), convers.getNotRead());
    }
}
