/*
 * Robolectric tests of the mine tab and the balance screen. A profile inserted before opening must
 * be shown without a second row being added. A balance saved on the balance screen must reach the
 * database, that screen and the mine tab. Detaching and reattaching the fragment must leave the
 * balance row clickable.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alipay.mvp.moudel.bean.MineInfo;
import alipay.mvp.view.activity.AliPayMainActivity;
import alipay.mvp.view.activity.BalanceActivity;
import alipay.mvp.view.fragment.AliPayMineFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mine tab shows the profile row; the balance screen sets the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayMineFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshProcess();
    }

    /**
     * Opens the main screen past the guide and switches to tab 4. The looper is drained so the
     * mine fragment's views exist before callers look them up.
     */
    private static ActivityController<AliPayMainActivity> openMineTab() {
        ActivityController<AliPayMainActivity> main = openMainPastGuide();
        ((ViewGroup) main.get().findViewById(R.id.ll_tab_bar)).getChildAt(4).performClick();
        idle();
        return main;
    }

    @Test
    public void mineTabShowsTheStoredProfile() {
        MineInfo mine = new MineInfo();
        mine.setName("王五");
        mine.setAccountNumber("wang@mail.example");
        mine.setAvatar("file:///android_asset/head/100150.jpg");
        mine.setMemberLevel(2);
        // 1234567.5 must show with grouping and two decimals, as 1,234,567.50.
        mine.setBalance(1234567.5);
        db().getMineInfoDao().insert(mine);

        AliPayMainActivity main = openMineTab().get();

        assertEquals("王五", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("wang@mail.example", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("1,234,567.50", ((SuperTextView) main.findViewById(R.id.stv_balance)).getRightString());
        ImageView level = main.findViewById(R.id.iv_member_level);
        // Member level 2 shows the platinum drawable.
        assertEquals(R.mipmap.member_platinum, shadowOf(level.getDrawable()).getCreatedFromResId());
        // Still one row, so opening the tab read the profile rather than inserting another.
        assertEquals(1, db().getMineInfoDao().loadAll().size());
    }

    @Test
    public void aNewBalanceIsStoredAndShownOnTheMineTab() {
        ActivityController<AliPayMainActivity> main = openMineTab();
        main.get().findViewById(R.id.stv_balance).performClick();
        Intent intent = nextStarted();
        assertEquals(BalanceActivity.class.getName(), intent.getComponent().getClassName());
        BalanceActivity balance = start(BalanceActivity.class, intent);
        // With no stored balance, the screen shows 0.00.
        assertEquals("0.00", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());

        ((EditText) balance.findViewById(R.id.et_balance)).setText("8888.5");
        balance.findViewById(R.id.btn_save).performClick();

        // A delta of 0 requires the stored double to be exactly 8888.5.
        assertEquals(8888.5, db().getMineInfoDao().queryBuilder().unique().getBalance(), 0);
        assertEquals("8,888.50", ((TextView) balance.findViewById(R.id.tv_balance)).getText().toString());
        // The mine tab shows the new balance only after the main screen resumes.
        comeBack(main);
        assertEquals("8,888.50", ((SuperTextView) main.get().findViewById(R.id.stv_balance)).getRightString());
    }

    @Test
    public void aRecreatedMineViewStillOpensTheBalance() {
        ActivityController<AliPayMainActivity> main = openMineTab();
        FragmentManager fragments = main.get().getSupportFragmentManager();
        Fragment mine = fragments.getFragments().stream().filter(f -> f instanceof AliPayMineFragment).findFirst().get();
        // Detaching and attaching rebuilds the fragment's view, so the click on the balance row
        // must be bound again on the new view.
        fragments.beginTransaction().detach(mine).commitNow();
        fragments.beginTransaction().attach(mine).commitNow();
        idle();
        main.get().findViewById(R.id.stv_balance).performClick();
        assertEquals(BalanceActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
