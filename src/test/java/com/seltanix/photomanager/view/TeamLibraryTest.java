package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import appserver.AppServer;

/**
 * Team library, part 1 (jobs T1-T8), against the stand-in server's seeded team 1024 (owner: member 1).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamLibraryTest {

    @Before
    public void loggedInAsOwner() {
        StandInServer.startFresh();
        logIn("1");
    }

    static void logIn(String mid) {
        Constants.IS_LOGIN = true;
        Constants.MID = mid;
        Constants.NAME = "团长";
        Constants.IMG_URL = "upload/avatar.png";
    }

    @Test
    public void teamListOpensTeamPage() {
        SwitchTeamActivity activity = Robolectric.buildActivity(SwitchTeamActivity.class).setup().get();
        StandInServer.settle();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals("素材一队", text(row(list, 0), R.id.tv_team_name));
        assertEquals("ID: 2048", text(row(list, 1), R.id.tv_team_id));

        row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1024", ((com.seltanix.photomanager.bean.LsPostsTeamMobile) page.getSerializableExtra("lsPostsTeamMobile")).getNumber());
    }

    @Test
    public void teamPageShowsAndChangesBackground() throws Exception {
        TeamDetailActivity activity = openTeam().get();
        assertEquals("素材一队", text(activity.getWindow().getDecorView(), R.id.tv_team_name));
        assertEquals("ID: 1024", text(activity.getWindow().getDecorView(), R.id.tv_team_id));
        assertTrue(glideModel(activity.findViewById(R.id.iv_team_bg)).endsWith("upload/bg1.png"));

        activity.findViewById(R.id.iv_team_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宣传图2").getParent()).performClick();
        StandInServer.settle();
        assertEquals("upload/bg2.png", AppServer.find("teams", "number", "1024").get("background_wall"));
        assertTrue(glideModel(activity.findViewById(R.id.iv_team_bg)).endsWith("upload/bg2.png"));
    }

    @Test
    public void feedPagesLoadsMoreRefreshesAndOpensPhoto() {
        TeamDetailActivity activity = openTeam().get();
        RecyclerView list = feed(activity);
        assertEquals(11, list.getAdapter().getItemCount()); // the refresh header and 10 posts
        assertEquals("第12条素材的文案", text(row(list, 0), R.id.tv_content));

        list.scrollBy(0, 100000);
        StandInServer.settle();
        assertEquals(14, list.getAdapter().getItemCount()); // and 2 more, and the footer
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(13).itemView).getText().toString());

        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).forceToRefresh();
        StandInServer.settle();
        assertEquals(11, list.getAdapter().getItemCount());

        AdapterView<?> grid = find(row(list, 1), AdapterView.class); // post 11: three photos
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, viewer.getStringArrayListExtra("imgs").size());
        Activity photos = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        assertEquals("3/3", text(photos.getWindow().getDecorView(), R.id.tv_indicator));
    }

    static ActivityController<TeamDetailActivity> openTeam() {
        Intent intent = new Intent().putExtra("lsPostsTeamMobile", new com.seltanix.photomanager.bean.LsPostsTeamMobile().setNumber("1024"));
        ActivityController<TeamDetailActivity> controller = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup();
        StandInServer.settle();
        return controller;
    }

    /** The feed of the team page's current tab, once its first page is in. */
    static RecyclerView feed(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v.getId() == R.id.list && v.isShown()) {
                list = (RecyclerView) v;
            }
        }
        scroll(list, 0);
        return list;
    }

    /** Scrolls the list to adapter position i, laid out. */
    static void scroll(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view of data position i (after the refresh header). */
    static View row(RecyclerView list, int i) {
        scroll(list, i + 1);
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View root, String text) {
        for (View v : all(root)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        for (View v : all(root)) {
            if (type.isInstance(v)) {
                return (T) v;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ArrayList<View> all(View root) {
        ArrayList<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }

    /** The address Glide was last asked to load into the image view. */
    static String glideModel(ImageView view) throws Exception {
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
