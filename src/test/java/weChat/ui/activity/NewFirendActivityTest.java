/*
 * Drives NewFirendActivity, its add screen and the floating badge under Robolectric, checking the
 * NewFirend and Convers tables through DBManager's DAO session. The menu helper opens the toolbar
 * popup, clicks one item and advances the main looper by 600 ms. Each test starts logged out. The
 * badge test then logs in and stores a VIP User row, and checks that the badge is gone from every
 * screen it looked at.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.input;
import static weChat.WeChatTests.layout;
import static weChat.WeChatTests.rowTexts;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lihsk.hbzs.R;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.view.LoginActivity;
import com.seltanix.photomanager.view.ShareWithVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import weChat.dao.DBManager;
import weChat.dao.bean.ConversDao;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.NewFirend;
import weChat.dao.bean.NewFirendDao;
import weChat.wieght.DragFloatActionButton;

@RunWith(RobolectricTestRunner.class)
public class NewFirendActivityTest {
    /**
     * Request and contact DAOs, read directly to check what the screens stored.
     */
    private NewFirendDao requests;
    private ConversDao chats;

    @Before
    public void loggedOut() {
        Constants.IS_LOGIN = false;
        requests = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getNewFirendDao();
        chats = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getConversDao();
    }

    private NewFirendActivity open() {
        return Robolectric.buildActivity(NewFirendActivity.class, new Intent()).setup().get();
    }

    private static void menu(NewFirendActivity screen, int item) {
        screen.findViewById(R.id.tvToolbarAddFriend).performClick();
        // The popup is reached through the screen's popupWindow field, so the window must already
        // be shown by the toolbar click above.
        screen.popupWindow.getContentView().findViewById(item).performClick();
        // idleFor moves the clock forward 600 ms rather than only running ready tasks, so work the
        // item posts with a delay within that time runs too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Ten requests named from nike.txt; accept one, then all, each becoming a contact; clear. */
    @Test
    public void tenRequestsAcceptOneAcceptAllClear() throws Exception {
        NewFirendActivity screen = open();
        // The tv_pop2 item fills in ten requests whose names come from the nike.txt asset.
        menu(screen, R.id.tv_pop2);
        List<String> names = new BufferedReader(new InputStreamReader(screen.getAssets().open("nike.txt"))).lines().collect(Collectors.toList());
        assertEquals(10, requests.count());
        RecyclerView list = screen.findViewById(R.id.list);
        List<String> shown = rowTexts(list, R.id.tv_name);
        assertEquals(10, shown.size());
        // Each shown name must be one of the asset's lines; the order is not checked.
        assertTrue(names.containsAll(shown));

        // rowTexts skips rows without tv_name, so shown.get(0) is child 1's name. Accepting child
        // 1 therefore creates the one contact compared with shown.get(0) below.
        list.getChildAt(1).findViewById(R.id.tv_jieshou).performClick();
        layout(list);
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tv_jieshou).getVisibility());
        assertEquals(1, chats.count());
        assertEquals(shown.get(0), chats.loadAll().get(0).getName());
        // A newly accepted contact is stored with getIsShow false.
        assertFalse(chats.loadAll().get(0).getIsShow());

        menu(screen, R.id.tv_pop3);
        // Accept all gives 10 contacts, not 11, so the request accepted earlier is not added
        // twice.
        assertEquals(10, chats.count());
        assertTrue(requests.loadAll().stream().allMatch(NewFirend::getIsFirend));

        menu(screen, R.id.tv_pop4);
        assertEquals(0, requests.count());
        // The adapter keeps one item besides the requests, so a cleared list counts 1.
        assertEquals(0, list.getAdapter().getItemCount() - 1);
    }

    /** One request from a random avatar, a typed nickname and greeting; no nickname is refused. */
    @Test
    public void addOneRequest() {
        NewFirendActivity screen = open();
        menu(screen, R.id.tv_pop1);
        AddNewFirendActivity add = Robolectric.buildActivity(AddNewFirendActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        // Confirming before any nickname is entered shows a toast and stores nothing.
        shadowOf(add).clickMenuItem(R.id.action_text);
        assertEquals("昵称为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.count());

        add.findViewById(R.id.st_random).performClick();
        add.findViewById(R.id.st_name).performClick();
        input("小周");
        add.findViewById(R.id.st_content).performClick();
        input("我是小周");
        shadowOf(add).clickMenuItem(R.id.action_text);

        NewFirend request = requests.queryBuilder().unique();
        assertEquals("小周", request.getName());
        assertEquals("我是小周", request.getContent());
        // The random avatar is stored as a content URI.
        assertTrue(request.getAvatar().startsWith("content://"));
        assertTrue(add.isFinishing());
    }

    /** A non-VIP sees the badge on the request, wallet, small-change and chat screens; its tap asks to log in, then opens the VIP purchase. */
    @Test
    public void watermarkForNonVipOnly() {
        // A MyInfo row is stored first, so the chat screen has the user's own profile to show.
        DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getMyInfoDao()
                .insert(new MyInfo(null, "file:///android_asset/head/100100.jpg", "我", "wx1", 0));
        NewFirendActivity screen = open();
        View badge = badge(screen);
        badge.performClick();
        // Logged out, a tap on the badge leads to LoginActivity. Logged in but without a VIP User
        // row, it leads to ShareWithVipActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Constants.IS_LOGIN = true;
        badge.performClick();
        assertEquals(ShareWithVipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(badge(Robolectric.buildActivity(OivAlbumActivity.class).setup().get()) != null);
        assertTrue(badge(Robolectric.buildActivity(SmallChangeActivity.class).setup().get()) != null);
        assertTrue(badge(SessionActivityTest.openChat()) != null);

        User vip = new User();
        vip.setRank(3);
        // A User row with rank 3 counts as VIP; every screen built after this should show no
        // badge.
        GreenDaoHelper.getDaoSession().getUserDao().insert(vip);
        assertEquals(null, badge(open()));
        assertEquals(null, badge(Robolectric.buildActivity(OivAlbumActivity.class).setup().get()));
        assertEquals(null, badge(Robolectric.buildActivity(SmallChangeActivity.class).setup().get()));
        assertEquals(null, badge(SessionActivityTest.openChat()));
    }

    private static View badge(android.app.Activity screen) {
        // Only the direct children of the content frame are searched, where the badge sits beside
        // the screen's own layout; null means there is no badge.
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DragFloatActionButton) {
                return content.getChildAt(i);
            }
        }
        return null;
    }
}
