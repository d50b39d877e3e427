/*
 * Shows one team's posts as a paged, pull-to-refresh list, with each page loaded through
 * MaterialFragmentPrestener, which calls back into the IMaterialFragment methods here.
 * onFirstUserVisible must run first, because it builds the request map, the presenter, the status
 * manager and the adapters that every later callback uses. Row actions come in from the adapter: a
 * bottom sheet to delete or pin a post, forwarding images to WeChat, and saving images or a video.
 * These actions share state through fields: currentPosition, imgs, isSave and the progress
 * dialogs. Image downloads are counted by DataChangedEvent messages on AppBus, which reach the
 * fragment only while it is started.
 */
package com.seltanix.photomanager.view;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.adapter.MaterialListAdapter;
import com.seltanix.photomanager.base.AppBus;
import com.seltanix.photomanager.base.BaseFragment;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.Flag;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.CommentsBean;
import com.seltanix.photomanager.bean.DataChangedEvent;
import com.seltanix.photomanager.bean.Gallery;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.TeamPasterMobile;
import com.seltanix.photomanager.interfaces.IImageDetailsActivity;
import com.seltanix.photomanager.interfaces.IMaterialFragment;
import com.seltanix.photomanager.prestener.MaterialFragmentPrestener;
import com.seltanix.photomanager.utils.DeleteUtils;
import com.seltanix.photomanager.utils.ImageUtil;
import com.seltanix.photomanager.utils.OtherUtils;
import com.seltanix.photomanager.utils.ShareUtils;
import com.seltanix.photomanager.utils.SnackbarUtil;
import com.squareup.otto.Subscribe;
import com.trycatch.mysnackbar.Prompt;
import com.umeng.socialize.utils.Log;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import org.ayo.view.status.DefaultStatusProvider;
import org.ayo.view.status.StatusUIManager;

/**
 * Acts as the list view for the presenter, the retry target for the error status view, the
 * row-menu listener for the adapter, and the callback passed to ShareUtils.
 */
public class MaterialFragment extends BaseFragment implements IMaterialFragment, OnRefreshListener,
        OnLoadMoreListener, DefaultStatusProvider.DefaultErrorStatusView.OnRetryClickListener, MaterialListAdapter.OnlistMoreClickListener, IImageDetailsActivity {

    @BindView(R.id.list)
    LRecyclerView lRecyclerView = null;


    @BindView(R.id.view_content)
    View contentView;
    private ArrayList<String> imgs;
    LsPostsTeamMobile lsPostsTeamMobile;

    private static ArrayList<File> arrayList;
    static int checkNum;
    String cid;

    MaterialListAdapter mMaterialListAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    StaggeredGridLayoutManager layoutManager;
    MaterialFragmentPrestener materialFragmentPrestener;
    /**
     * Sent as pageSize with each request, so a reply with fewer rows than this means no more pages
     * follow.
     */
    public static final int REQUEST_COUNT = 10;
    private StatusUIManager statusUIManager;
    /**
     * Page numbers are 1-based: onRefresh resets this to 1 and onLoadMore increments it before it
     * is sent.
     */
    private int pageNumber = 1;
    /**
     * Created once in onFirstUserVisible and changed in place; only pageNumber changes between
     * list requests.
     */
    Map<String, String> requestParameter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void lazyInitAndEvent() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.list_content_fragment;
    }

    /**
     * Returns the inherited context field instead of the framework's host context, so presenter
     * and dialog code all use that one object.
     */
    @Override
    public Context getContext() {
        return context;
    }

    /**
     * statusUIManager exists only after onFirstUserVisible, so none of these status methods may
     * run before it.
     */
    @Override
    public void showLoading() {
        statusUIManager.showLoading();
    }

    @Override
    public void showEmpty() {
        statusUIManager.showEmpty();
    }

    @Override
    public void showError() {
        statusUIManager.showError();
    }

    @Override
    public void showContent() {
        statusUIManager.showContentView();
    }

    /**
     * Handles the reply to requestData: it appends the rows and ends the refresh animation. A
     * reply shorter than REQUEST_COUNT stops load-more; for example, 7 rows against 10 sets
     * noMore.
     */
    @Override
    public void updateListData(List<TeamPasterMobile> posts) {
        mMaterialListAdapter.addAll(posts);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        lRecyclerView.refreshComplete(REQUEST_COUNT);
        if (posts.size() < REQUEST_COUNT) {
            lRecyclerView.setNoMore(true);
        }
    }

    /**
     * Handles the reply to requestLoadData. It applies the same end-of-list test as
     * updateListData, but sets noMore before appending the rows.
     */
    @Override
    public void loadingListData(List<TeamPasterMobile> posts) {
        if (posts.size() < REQUEST_COUNT) {
            lRecyclerView.setNoMore(true);
        }
        mMaterialListAdapter.addAll(posts);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        lRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    @Override
    public void loadingError() {
        // Tapping the error footer repeats the request for the current page without advancing
        // it.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), lRecyclerView, REQUEST_COUNT, LoadingFooter.State.NetWorkError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerViewStateUtils.setFooterViewState(MaterialFragment.this.getActivity(), lRecyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                // pageNumber was already increased by the onLoadMore that failed, so the retry
                // asks for that same page again.
                requestParameter.put("pageNumber", "" + pageNumber);
                materialFragmentPrestener.requestLoadData(requestParameter);
            }
        });
    }

    @Override
    public void commitTeamInfoSuccess() {
        // forceToRefresh runs the refresh listener, which is onRefresh here, and reloads from page
        // 1.
        lRecyclerView.forceToRefresh();
    }

    @Override
    public void deleteMaterialSuccess(int currentPosition) {
        // currentPosition is the index that the delete menu passed to requestDeleteMaterial, and
        // the presenter hands it back here.
        mMaterialListAdapter.remove(currentPosition);
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the request because updateListData only appends; without
        // this, a refresh would duplicate rows.
        mMaterialListAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        pageNumber = 1;
        requestParameter.put("pageNumber", "" + pageNumber);
        materialFragmentPrestener.requestData(requestParameter);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 has loaded, the first load-more asks for page 2.
        requestParameter.put("pageNumber", "" + ++pageNumber);
        materialFragmentPrestener.requestLoadData(requestParameter);
    }

    @Subscribe
    public void SubscribeHideDialog(String flag) {
        if (flag.equals(Flag.BACK_TOTOP)) {
            backToTop();
        }
    }

    public void backToTop() {
        lRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so share-progress events that arrive while
        // the fragment is stopped are not counted.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getInstance().unregister(this);
    }

    /**
     * The stored arguments are read back only in onFirstUserVisible, so the fragment must be
     * created through this method.
     */
    static MaterialFragment newInstance(LsPostsTeamMobile lsPostsTeamMobile, String postType) {
        MaterialFragment myFragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lsPostsTeamMobile", lsPostsTeamMobile);
        bundle.putString("postType", postType);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected void onFirstUserVisible() {
        // The team's id goes into team_id, and its member id decides delete and pin rights in
        // showMoreSelectDialog.
        lsPostsTeamMobile = (LsPostsTeamMobile) getArguments().getSerializable("lsPostsTeamMobile");
        String postType = getArguments().getString("postType");

        statusUIManager = new StatusUIManager(context, contentView);
        statusUIManager.setOnRetryClickListener(this);

        requestParameter = new HashMap<>();
        // pageSize is REQUEST_COUNT, so a page shorter than REQUEST_COUNT marks the end of the
        // list.
        requestParameter.put("pageNumber", "1");
        requestParameter.put("pageSize", String.valueOf(REQUEST_COUNT));
        requestParameter.put("team_id", lsPostsTeamMobile.getId());
        requestParameter.put("postType", postType);
        materialFragmentPrestener = new MaterialFragmentPrestener(this);
        materialFragmentPrestener.requestData(requestParameter);
        showLoading();
        // A one-column vertical staggered grid gives a plain vertical list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        lRecyclerView.setLayoutManager(layoutManager);


        mMaterialListAdapter = new MaterialListAdapter(getActivity());
        mMaterialListAdapter.setOnlistMoreClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mMaterialListAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setRefreshProgressStyle(-1);
        lRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }


    @Override
    public void onClick() {
        lRecyclerView.forceToRefresh();
        showLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request code 111 reloads the list after a 300 ms delay.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lRecyclerView.forceToRefresh();
                }
            }, 300);
        }
    }


    @Override
    public void listMoreClick(int currentPosition) {
        // Stored for the bottom sheet and for any later callback that reads the row.
        this.currentPosition = currentPosition;
        showMoreSelectDialog(currentPosition);
    }

    @Override
    public void listForward(int currentPosition) {
        // isSave false tells SubscribeShareFile to send the finished files to WeChat instead of
        // only saving them.
        isSave = false;
        if (!OtherUtils.isWeixinAvilible(getContext())) {
            SnackbarUtil.showPrompt(getActivity().getWindow().getDecorView(), "没有安装微信！", Prompt.ERROR);
            return;
        }

        this.currentPosition = currentPosition;
        imgs = new ArrayList<>();
        // Each paster image value is a relative path; the imgbaseurl string is prepended to make a
        // full URL, in the map's iteration order.
        for (Map.Entry<String, String> e : mMaterialListAdapter.getAllData().get(currentPosition).getPasterImages().entrySet()) {
            imgs.add(getString(R.string.imgbaseurl) + e.getValue());
        }
        // The actual share starts only once storage permission is granted, in
        // requestSdcardSuccess.
        requestSavePermissions();
    }

    @Override
    public void listSave(int currentPosition) {
        this.currentPosition = currentPosition;

        TeamPasterMobile teamPasterMobile = mMaterialListAdapter.getAllData().get(currentPosition);
        // For postType 0, images are downloaded and saved straight away with no permission
        // request; any other type is handled as a video download.
        if (teamPasterMobile.getPostType() == 0) {
            imgs = new ArrayList<>();
            for (Map.Entry<String, String> e : mMaterialListAdapter.getAllData().get(currentPosition).getPasterImages().entrySet()) {
                imgs.add(getString(R.string.imgbaseurl) + e.getValue());
            }
            isSave = true;
            share();
        } else {
            downloadVideo();
        }
    }

    /**
     * Index into the adapter data for the row being acted on. Dialogs, the permission callback,
     * share completion and the video download all read it later, so a newer row action replaces
     * it.
     */
    int currentPosition;

    private void requestSavePermissions() {
        // The result comes back through onRequestPermissionsResult and MPermissions to
        // requestSdcardSuccess or requestSdcardFailed.
        MPermissions.requestPermissions(this, Constants.REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions routes the result through the fragment's permission proxy by request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(Constants.REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // postType 0 shares image and text and postType 2 shares a video; any other type does
        // nothing. Because `this` is passed as the callback, shareImageWithText can later start
        // the image download.
        if (mMaterialListAdapter.getAllData().get(currentPosition).getPostType() == 0) {
            ShareUtils.getInstance().shareImageWithText(getActivity(), mMaterialListAdapter.getAllData().get(currentPosition).getTitle(), mMaterialListAdapter.getAllData().get(currentPosition).getContent(), getContext().getString(R.string.imgbaseurl) + mMaterialListAdapter.getAllData().get(currentPosition).getUrl(), this);
        } else if (mMaterialListAdapter.getAllData().get(currentPosition).getPostType() == 2) {
            ShareUtils.getInstance().shareVideo(getActivity(), getContext().getString(R.string.imgbaseurl) + mMaterialListAdapter.getAllData().get(currentPosition).getVideo(), mMaterialListAdapter.getAllData().get(currentPosition).getTitle(), mMaterialListAdapter.getAllData().get(currentPosition).getContent(), getContext().getString(R.string.imgbaseurl) + mMaterialListAdapter.getAllData().get(currentPosition).getUrl(), this);
        }
    }

    @PermissionDenied(Constants.REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        MyApplication.toastor.showToast("对不起，没有读取SD卡的权限，请同意授权");
    }

    BottomDialog bottomDialog;

    private void showMoreSelectDialog(int currentPosition) {
        // Built again on each menu tap; the listeners capture the currentPosition parameter, not
        // the field.
        bottomDialog = BottomDialog.create(getActivity().getSupportFragmentManager());
        bottomDialog.setViewListener(new BottomDialog.ViewListener() {
            @Override
            public void bindView(View v) {

                TextView delete = v.findViewById(R.id.tv_input);
                delete.setText("删除");
                TextView pin = v.findViewById(R.id.tv_upload);
                // The pin label follows the row's isTop flag: 0 offers to pin, and any other value
                // offers to unpin.
                pin.setText(mMaterialListAdapter.getAllData().get(currentPosition).getIsTop() == 0 ? "置顶" : "取消置顶");
                TextView cancel = v.findViewById(R.id.tv_cancel);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deleting is allowed for the team's member or for the post's own member
                        // when either one matches Constants.MID; the row is removed only when
                        // deleteMaterialSuccess is called back.
                        if (lsPostsTeamMobile.getMember_id().equals(Constants.MID) || mMaterialListAdapter.getAllData().get(currentPosition).getMemberId().equals(Constants.MID)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("pid", mMaterialListAdapter.getAllData().get(currentPosition).getId());
                            map.put("state", "delete");
                            materialFragmentPrestener.requestDeleteMaterial(map, currentPosition);
                        } else {
                            MyApplication.toastor.showToast("对不起，没有权限");
                        }

                        // The sheet is dismissed whether or not the user had the right to delete.
                        bottomDialog.dismiss();
                    }
                });
                pin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the team's member may pin. The request sends the opposite state:
                        // isTop 0 sends "1", and any other value sends "0".
                        if (lsPostsTeamMobile.getMember_id().equals(Constants.MID)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("id", mMaterialListAdapter.getAllData().get(currentPosition).getId());
                            map.put("isTop", mMaterialListAdapter.getAllData().get(currentPosition).getIsTop() == 0 ? "1" : "0");
                            materialFragmentPrestener.requestGotoTop(map);
                        } else {
                            MyApplication.toastor.showToast("对不起，没有权限");
                        }
                        bottomDialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialog.dismiss();
                    }
                });
            }
        })
                .setLayoutRes(R.layout.tool_qc_bottom_dialog)
                .setDimAmount(0.5f)
                .show();
    }


    /**
     * The IImageDetailsActivity callbacks below have no effect in this list.
     */
    @Override
    public void updateData(Gallery gallery) {

    }

    @Override
    public void updateCommentData(List<CommentsBean> list) {

    }

    @Override
    public void collectionToggle(Boolean booleanResult) {

    }

    @Override
    public void submitCommentBack(Boolean successful) {

    }

    @Override
    public void appreciateToggle(Boolean booleanResult) {

    }

    @Override
    public void shareImageWithText() {
        showPrompt();
    }

    private void showPrompt() {
        share();
    }

    /**
     * Milliseconds (15 s) before share() reports a timeout for the image downloads.
     */
    private static final long TIME_DELAY = 15000;
    private MaterialDialog dialog;

    /**
     * 分享步骤：
     * 1、Glide下载图片
     * 2、按顺序以i.jpg方式保存图片
     * 3、分享操作
     */

    boolean isSave;

    /**
     * Downloads every URL in imgs with Glide and saves each bitmap under its index. Progress and
     * completion are counted in SubscribeShareFile, and imgs and isSave must already be set.
     */
    private void share() {
        // Resets the count so that SubscribeShareFile compares only this run's saves against
        // imgs.size().
        shareNum = 0;
        dialog = new MaterialDialog.Builder(getContext()).title("正在下载图片")

                .progress(false, imgs.size(), true)
                .cancelable(false)
                .show();
        // Empties the share folder so that files from an earlier, larger share are not mixed into
        // this one.
        DeleteUtils.DeleteFolder(ImageUtil.SHARE_IMGDIR);
        // After 15 s, unless the dialog reports it was cancelled, a timeout toast is shown and the
        // dialog is dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dialog.isCancelled()) {
                    MyApplication.toastor.showLongToast("请求超时，请检查图片是否正常加载！");
                    dialog.dismiss();
                }
            }
        }, TIME_DELAY);
        for (int i = 0; i < imgs.size(); i++) {
            // The loop index is captured so that each async save gets its own index, which becomes
            // its file name and share order.
            final int position = i;
            Glide.with(context)
                    .load(imgs.get(i))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            // isSave picks the saveImage overload; its completion is expected to
                            // arrive as a DataChangedEvent.
                            if (isSave)
                                ImageUtil.saveImage(context, resource, contentView, true, position, isSave);
                            else
                                ImageUtil.saveImage(context, resource, contentView, true, position);
                        }
                    });
        }
    }

    /**
     * Number of DataChangedEvents received since the last share(); reaching imgs.size() means
     * every image is done.
     */
    private int shareNum;

    @Subscribe
    public void SubscribeShareFile(DataChangedEvent event) {
        if (dialog != null) {
            // 刷新下载进度
            if (dialog.getCurrentProgress() != dialog.getMaxProgress()) {
                dialog.incrementProgress(1);
            }
            shareNum++;
            Log.i(shareNum + "---" + imgs.size());
            if (imgs.size() == shareNum) {
                Log.i("发送");

                if (isSave) {
                    dialog.setContent("下载完成");
                    dialog.dismiss();
                    MyApplication.toastor.showToast("全部保存成功");
                } else {
                    dialog.setContent("准备完成");
                    // Files are rebuilt as 0.jpg to n-1.jpg in SHARE_IMGDIR, matching the indices
                    // given to saveImage, so the share keeps the order of imgs.
                    File[] files = new File[imgs.size()];
                    for (int i = 0; i < imgs.size(); i++) {
                        files[i] = new File(ImageUtil.SHARE_IMGDIR, i + ".jpg");
                    }
                    if (!isSave) {
                        shareMultiplePictureToTimeLine(files);
                        dialog.dismiss();
                    }
                }

            } else {
                Log.i("保存");
            }
        }
    }


    /**
     * Sends every file in one ACTION_SEND_MULTIPLE intent aimed at WeChat's timeline screen, with
     * the current row's content as the Kdescription text.
     */
    private void shareMultiplePictureToTimeLine(File[] files) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (File pic : files) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = null;
                try {
                    String stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), pic.getAbsolutePath(), null, null);
                    uri = stored == null ? null : Uri.parse(stored);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    MyApplication.toastor.showToast("Android7.0图片分享失败");
                }
                // A file that fails to insert is left out, so fewer images than were downloaded
                // may be shared.
                if (uri != null)
                    imageUris.add(uri);
            } else {
                imageUris.add(Uri.fromFile(pic));
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra("Kdescription", mMaterialListAdapter.getAllData().get(currentPosition).getContent());
        startActivity(intent);
    }

    MaterialDialog downloadVideoProgressDialog;

    @Override
    public void downloadVideo() {
        // Clearing the dialog makes the next downloadVideoProgress call build a new one for this
        // download.
        downloadVideoProgressDialog = null;
        // Shows the dialog at once with a maximum of 100. Later calls never rebuild it, so their
        // total is ignored and progress is expected on a 0–100 scale.
        downloadVideoProgress(0, 100);
        materialFragmentPrestener.downloadFileWithVideo(getContext().getString(R.string.imgbaseurl) + mMaterialListAdapter.getAllData().get(currentPosition).getVideo());
    }

    @Override
    public void downloadVideoProgress(int current, int total) {
        if (downloadVideoProgressDialog == null) {
            downloadVideoProgressDialog = new MaterialDialog.Builder(getActivity()).title("正在下载")
                    .progress(false, total, true)
                    .cancelable(true)
                    .show();
        }
        // Reaching the maximum counts as success: the title changes, a toast is shown and the
        // dialog closes one second later.
        downloadVideoProgressDialog.setProgress(current);
        if (downloadVideoProgressDialog.getCurrentProgress() == downloadVideoProgressDialog.getMaxProgress()) {
            downloadVideoProgressDialog.setTitle("下载成功");
            MyApplication.toastor.showToast("视频已保存到本地");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    downloadVideoProgressDialog.dismiss();
                }
            }, 1000);
        }
    }

    @Override
    public void downloadVideoFailure() {
        // The null check covers a failure reported when no download dialog was built.
        if (downloadVideoProgressDialog != null)
            downloadVideoProgressDialog.dismiss();
    }
}
