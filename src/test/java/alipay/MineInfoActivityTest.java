/*
 * Drives the personal info screen of the alipay module under Robolectric. From the main screen
 * past its guide, the fifth tab's head row starts MineInfoActivity, and each row is then edited
 * through the support helpers. Every edit is checked twice, once in the row's right-hand text and
 * once in the single MineInfo database row. Finally the main screen, brought back with comeBack,
 * must show the new name.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.view.activity.AliPayMainActivity;
import alipay.mvp.view.activity.MineInfoActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal info screen, opened from the mine tab's head row.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        freshProcess();
    }

    /**
     * greenDAO's unique() gives null when there is no row and throws when there is more than one,
     * so each check needs the app to keep exactly one MineInfo row.
     */
    private static MineInfo mine() {
        return db().getMineInfoDao().queryBuilder().unique();
    }

    @Test
    public void nameAccountAvatarAndLevelAreStoredAndShown() {
        ActivityController<AliPayMainActivity> main = openMainPastGuide();
        ((ViewGroup) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(4).performClick();
        idle();
        main.get().findViewById(R.id.ll_head).performClick();
        Intent intent = nextStarted();
        assertEquals(MineInfoActivity.class.getName(), intent.getComponent().getClassName());
        MineInfoActivity info = start(MineInfoActivity.class, intent);
        SuperTextView name = info.findViewById(R.id.stv_name);
        assertEquals("我", name.getRightString());

        name.performClick();
        // The nine-character name must be refused, so input returns false and nothing is stored.
        assertFalse(input("一二三四五六七八九"));
        // The row text is read only when input reports the name as accepted; otherwise null is
        // compared and the check fails.
        assertEquals("新名字", input("新名字") ? name.getRightString() : null);
        assertEquals("新名字", mine().getName());

        info.findViewById(R.id.stv_account_number).performClick();
        input("13900001111");
        assertEquals("13900001111", ((SuperTextView) info.findViewById(R.id.stv_account_number)).getRightString());
        assertEquals("13900001111", mine().getAccountNumber());

        info.findViewById(R.id.stv_member_level).performClick();
        // Choice 3 must show as 钻石会员 and be stored as the number 3.
        pick(3);
        assertEquals("钻石会员", ((SuperTextView) info.findViewById(R.id.stv_member_level)).getRightString());
        assertEquals(Integer.valueOf(3), mine().getMemberLevel());

        info.findViewById(R.id.stv_head_avatar).performClick();
        // Choice 1 leads into picking and cropping; the stored avatar must be the cropped file
        // URI, not the picked content URI.
        pick(1);
        Uri cropped = Uri.parse("file:///data/crop/me.jpg");
        pickAndCrop(info, Uri.parse("content://media/external/images/7"), cropped);
        assertEquals(cropped.toString(), mine().getAvatar());

        // The main screen must reread the name when it comes back to the front.
        comeBack(main);
        assertEquals("新名字", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
    }
}
