/*
 * Robolectric tests of the team library screens, each driving real activities and checking both
 * the views and AppServer's tables. StandInServer.settle() lets queued server work finish before
 * anything is asserted. Before each test the server is reset, the image save folder is emptied and
 * member 1 logs in; a test that needs another member logs in again partway through.
 * TeamGroupChatTest reuses the package-private static helpers at the bottom, and row assumes every
 * RecyclerView here has a refresh header at adapter position 0. Work done off the main thread,
 * such as saving, sharing or drawing the QR code, is awaited with waitFor, which keeps idling the
 * main looper until a condition holds.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.prestener.MaterialFragmentPrestener;
import com.seltanix.photomanager.utils.DeleteUtils;
import com.seltanix.photomanager.utils.ImageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Team library, against the stand-in server's seeded team 1024 (owner: member 1).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamLibraryTest {

    @Before
    public void loggedInAsOwner() {
        StandInServer.startFresh();
        // Emptying the save folder makes saved-file counts start from zero and lets the
        // saved-images screen start empty.
        DeleteUtils.DeleteFolder(ImageUtil.SAVE_IMGDIR);
        logIn("1");
    }

    /** Logs seeded member mid (1-3) in on the login screen, with what the server answers. */
    static void logIn(String mid) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000000" + mid);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        // Lets the login request complete; the screen finishing is the sign that the server
        // accepted it.
        StandInServer.settle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void teamListOpensTeamPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ToolActivity tools = Robolectric.buildActivity(ToolActivity.class).setup().get();
        // Data position 6 is adapter position 7, since row skips the header.
        row(tools.findViewById(R.id.list), 6).performClick(); // the "团队" tile
        Intent teams = shadowOf(tools).getNextStartedActivity();
        SwitchTeamActivity activity = Robolectric.buildActivity(SwitchTeamActivity.class, teams).setup().get();
        StandInServer.settle();
        RecyclerView list = activity.findViewById(R.id.list);
        // The team list shows team 1024 first and team 2048 second.
        assertEquals("素材一队", text(row(list, 0), R.id.tv_team_name));
        assertEquals("ID: 2048", text(row(list, 1), R.id.tv_team_id));

        row(list, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), page.getComponent().getClassName());
        // The team is passed whole as a Serializable extra; openTeam builds the same extra with
        // only the number set.
        assertEquals("1024", ((LsPostsTeamMobile) page.getSerializableExtra("lsPostsTeamMobile")).getNumber());
    }

    @Test
    public void teamPageShowsAndChangesBackground() throws Exception {
        TeamDetailActivity activity = openTeam().get();
        assertEquals("素材一队", text(activity.getWindow().getDecorView(), R.id.tv_team_name));
        assertEquals("ID: 1024", text(activity.getWindow().getDecorView(), R.id.tv_team_id));
        // glideModel gives the full address Glide was asked for, so only its end is compared and
        // the base URL is left out.
        assertTrue(glideModel(activity.findViewById(R.id.iv_team_bg)).endsWith("upload/bg1.png"));

        activity.findViewById(R.id.iv_team_bg).performClick();
        // Idling lets the dialog that the click opens show before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "宣传图2").getParent()).performClick();
        StandInServer.settle();
        // The choice is saved in the teams table's background_wall column, and the header then
        // loads the new image.
        assertEquals("upload/bg2.png", AppServer.find("teams", "number", "1024").get("background_wall"));
        assertTrue(glideModel(activity.findViewById(R.id.iv_team_bg)).endsWith("upload/bg2.png"));
    }

    @Test
    public void feedPagesLoadsMoreRefreshesAndOpensPhoto() {
        TeamDetailActivity activity = openTeam().get();
        RecyclerView list = feed(activity, 0);
        assertEquals(11, list.getAdapter().getItemCount()); // the refresh header and 10 posts
        // Newest first: data row 0 is post 12, so the first page of ten holds posts 12 down to 3.
        assertEquals("第12条素材的文案", text(row(list, 0), R.id.tv_content));

        // Scrolling far past the end triggers load-more; after settling, posts 2 and 1 arrive with
        // a footer, giving 1 + 12 + 1 = 14.
        list.scrollBy(0, 100000);
        StandInServer.settle();
        assertEquals(14, list.getAdapter().getItemCount()); // and 2 more, and the footer
        // A second scroll finds nothing more, so the footer at adapter position 13 switches to the
        // no-more text; only the looper is idled before reading it.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多了", ((TextView) list.findViewHolderForAdapterPosition(13).itemView).getText().toString());

        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).forceToRefresh();
        StandInServer.settle();
        assertEquals(11, list.getAdapter().getItemCount());

        // find returns the first AdapterView in the row, which is the photo grid.
        AdapterView<?> grid = find(row(list, 1), AdapterView.class); // post 11: three photos
        // Clicking position 2, the third photo, opens the viewer on that photo, hence the 3/3
        // indicator.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, viewer.getStringArrayListExtra("imgs").size());
        Activity photos = Robolectric.buildActivity(PhotoViewerActivity.class, viewer).setup().get();
        assertEquals("3/3", text(photos.getWindow().getDecorView(), R.id.tv_indicator));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the Moments share reads the saved files back through the media store
    public void savesAndForwardsImagesAndDownloadsVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installing a package with this name lets the forward action find its share target.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // Registers MediaProvider under the media store's authority, so inserting an image has a
        // provider to write to.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        TeamDetailActivity activity = openTeam().get();
        RecyclerView list = feed(activity, 0);

        row(list, 1).findViewById(R.id.ll_save).performClick(); // post 11: three photos
        // Saving runs off the main thread; waitFor idles until the success toast is shown.
        waitFor(() -> "全部保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // One file for each of the post's three photos, in the folder emptied before the test.
        assertEquals(3, new File(ImageUtil.SAVE_IMGDIR).list().length);

        row(list, 1).findViewById(R.id.ll_forward).performClick();
        // The share is started only once the images are ready, so the test waits until an activity
        // has been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent moments = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        // All three images go in EXTRA_STREAM, and the post's text goes in the Kdescription extra.
        assertEquals(3, moments.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("第11条素材的文案", moments.getStringExtra("Kdescription"));

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // Switching to tab 1 loads its feed from the server; that feed's first post carries the
        // video.
        StandInServer.settle();
        row(feed(activity, 1), 0).findViewById(R.id.ll_save).performClick();
        waitFor(() -> "视频已保存到本地".equals(ShadowToast.getTextOfLatestToast()));
        // Only the lengths are compared: the downloaded file against the server's video resource.
        assertEquals(TeamLibraryTest.class.getResourceAsStream("/appserver/files/upload/video.mp4").readAllBytes().length,
                new File(MaterialFragmentPrestener.VIDEO_DIR, "video.mp4").length());
    }

    @Test
    public void ownerDeletesAndPinsPosts() {
        RecyclerView list = feed(openTeam().get(), 0);
        choose(row(list, 0), "删除"); // post 12, by member 2
        StandInServer.settle();
        // The delete removes the post from the posts table and from the list, so post 11 moves up
        // to data row 0.
        assertNull(AppServer.find("posts", "id", "12"));
        assertEquals("第11条素材的文案", text(row(list, 0), R.id.tv_content));

        // With post 12 gone, the rows run 11, 10, 9, so data row 2 is the one pinned.
        choose(row(list, 2), "置顶"); // post 9
        StandInServer.settle();
        // isTop is stored as the string "1"; the pinned post sorts to the top with its iv_top mark
        // shown.
        assertEquals("1", AppServer.find("posts", "id", "9").get("isTop"));
        assertEquals("第9条素材的文案", text(row(list, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_top).getVisibility());
    }

    @Test
    public void onlyTheAuthorBesidesTheOwnerDeletesAndNobodyElsePins() {
        logIn("3");
        RecyclerView list = feed(openTeam().get(), 0);
        // Counting from here shows that each refused action gave its own toast, not just the last
        // one.
        int toasts = ShadowToast.shownToastCount();
        choose(row(list, 0), "删除");
        choose(row(list, 0), "置顶");
        assertEquals("对不起，没有权限", ShadowToast.getTextOfLatestToast());
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Post 12 is by member 2, so member 3 is neither its author nor the owner and the post
        // stays unpinned.
        assertEquals("0", AppServer.find("posts", "id", "12").get("isTop"));

        // Member 2, the author, may delete post 12 without being the owner.
        logIn("2");
        list = feed(openTeam().get(), 0);
        choose(row(list, 0), "删除");
        StandInServer.settle();
        assertNull(AppServer.find("posts", "id", "12"));
    }

    @Test
    public void editsTeamNameAndNotice() {
        ActivityController<TeamDetailActivity> page = openTeam();
        page.get().findViewById(R.id.tv_modify).performClick();
        ModifyTeamInfoActivity edit = Robolectric.buildActivity(ModifyTeamInfoActivity.class, shadowOf(page.get()).getNextStartedActivity()).setup().get();
        // The edit screen fetches the current team info, so its name field is read only after
        // settling.
        StandInServer.settle();
        assertEquals("素材一队", text(edit.getWindow().getDecorView(), R.id.et_name));

        ((EditText) edit.findViewById(R.id.et_name)).setText("素材二队");
        ((EditText) edit.findViewById(R.id.et_notice)).setText("十点更新");
        // On the edit screen, the action_text menu item submits both fields.
        shadowOf(edit).clickMenuItem(R.id.action_text);
        StandInServer.settle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The notice is stored in the teams table's notic column.
        assertEquals("十点更新", AppServer.find("teams", "number", "1024").get("notic"));

        // Taking the team page through stop and restart makes it fetch again, so it shows the new
        // name and notice.
        page.pause().stop().restart().start().resume();
        StandInServer.settle();
        assertEquals("素材二队", text(page.get().getWindow().getDecorView(), R.id.tv_team_name));
        assertEquals("十点更新", text(page.get().getWindow().getDecorView(), R.id.tv_notice));
    }

    @Test
    public void inviteCardCarriesTheTeamsLinkAsQrAndShares() throws Exception {
        TeamDetailActivity page = openTeam().get();
        page.findViewById(R.id.tv_invite).performClick();
        TeamInviteActivity card = Robolectric.buildActivity(TeamInviteActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("13800000001", text(card.getWindow().getDecorView(), R.id.tv_name));
        Object avatar = card.findViewById(R.id.iv_avatar).getTag(); // Glide's request for it
        // The avatar view's tag holds the Glide request, whose private model field is read by
        // reflection, as glideModel does.
        Field model = avatar.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The avatar address is the imgbaseurl resource followed by the member's upload path.
        assertEquals(card.getString(R.string.imgbaseurl) + "upload/avatar.png", model.get(avatar));
        assertEquals("素材一队", text(card.getWindow().getDecorView(), R.id.tv_team_name));
        ImageView qr = card.findViewById(R.id.iv_qc_code);
        // The QR code is drawn off the main thread, so the test waits for the drawable to appear.
        waitFor(() -> qr.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the ARGB pixels with a stride equal to the width, the packed layout that
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the code; an unreadable code throws, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The link is serverbaseurl plus the redirect page, with the team number 1024 as its query
        // parameter.
        assertEquals(card.getString(R.string.serverbaseurl) + "android/pasterteam/redirectURL.html?number=1024", link);

        card.findViewById(R.id.bt_invite).performClick();
        // The started intent is a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void savedImagesListsJpgsOrShowsEmpty() throws Exception {
        TeamDetailActivity page = openTeam().get();
        page.findViewById(R.id.tv_download).performClick();
        Intent saved = shadowOf(page).getNextStartedActivity();
        Activity empty = Robolectric.buildActivity(DownloadActivity.class, saved).setup().get();
        // !noneMatch holds as soon as at least one shown TextView reads the empty-data text.
        waitFor(() -> !all(empty.getWindow().getDecorView()).stream().noneMatch(v -> v.isShown() && v instanceof TextView && "暂无数据".equals(((TextView) v).getText().toString())));

        // A 40x30 image is saved twice, under names a and b, next to an empty c.png; only the two
        // JPGs may be listed.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ImageUtil.saveJpg(image, "a");
        ImageUtil.saveJpg(image, "b");
        new File(ImageUtil.SAVE_IMGDIR, "c.png").createNewFile();
        // A new screen is built from the same intent now that the files exist.
        Activity two = Robolectric.buildActivity(DownloadActivity.class, saved).setup().get();
        RecyclerView list = two.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 3); // the refresh header and two images
        assertTrue(list.isShown());
    }

    /** The device's media store, as far as MediaStore.Images.Media.insertImage uses it. */
    static class MediaProvider extends ContentProvider {
        /**
         * Counts inserts, so each insert gets the next id, starting at 1.
         */
        private int rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given uri with the new id appended, so the first insert gets id 1; the
            // values are ignored.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Backs each row with a cache file named after its id, e.g. media1 for id 1, opened in
            // the mode the caller asks for.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without storing anything.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No cursor is ever returned, so nothing written can be read back by a query.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Opens a post's "more" sheet and taps one of its actions. */
    static void choose(View row, String action) {
        // Idling after each click lets the sheet show first, then lets the chosen action run
        // before the caller settles.
        row.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds, idling the main looper each round so callbacks
        // posted from worker threads run; the condition is checked first, so one that already
        // holds returns at once.
        for (long giveUp = System.currentTimeMillis() + 15_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < giveUp);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ActivityController<TeamDetailActivity> openTeam() {
        // Only the team number is set, and the page fetches everything else, hence the settle.
        Intent intent = new Intent().putExtra("lsPostsTeamMobile", new LsPostsTeamMobile().setNumber("1024"));
        ActivityController<TeamDetailActivity> controller = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup();
        StandInServer.settle();
        return controller;
    }

    /** The feed of a tab of the team page. */
    static RecyclerView feed(TeamDetailActivity activity, int tab) {
        // Idling lets the pager attach its fragments, which are found by the tag
        // FragmentPagerAdapter gives them: android:switcher, then the pager id, then the tab
        // index.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView().findViewById(R.id.list);
        scroll(list, 0);
        return list;
    }

    /** Scrolls the list to adapter position i, laid out. */
    static void scroll(RecyclerView list, int i) {
        // scrollToPosition only requests the scroll; idling runs the layout so a view holder
        // exists at that position.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view of data position i (after the refresh header). */
    static View row(RecyclerView list, int i) {
        scroll(list, i + 1);
        // Data position i is adapter position i + 1; if that position is not laid out, the null
        // holder makes this throw.
        return list.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Matches the whole text exactly and returns the first match in breadth-first order; when
     * nothing matches it throws AssertionError, which callers rely on as an assertion.
     */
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
        // Breadth-first: the list serves as its own queue and grows as children are appended, so
        // the loop bound is read again each pass; views that are not shown are included.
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
        // The view's tag holds Glide's request; its private model field is read by reflection, and
        // String.valueOf turns a null model into "null".
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }
}
