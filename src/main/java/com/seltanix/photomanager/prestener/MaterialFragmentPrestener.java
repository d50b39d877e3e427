/*
 * Loads a team's material list page by page, deletes and pins posts, and downloads a post's video
 * for the fragment behind IMaterialFragment. Both list requests share parse, which turns the raw
 * JSON string into posts or null. The first page maps null, empty and non-empty to the error,
 * empty and content states; later pages only append or show the loading error. Delete and pin
 * share ResultCallback, which toasts the server's message and calls back only on success. The
 * video body is written on a new thread, and every report from it is posted to the main-thread
 * handler.
 */
package com.seltanix.photomanager.prestener;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.TeamPasterMobile;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IMaterialFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A team's material feed: pages of posts, delete, pin, and a post's video download.
 */
public class MaterialFragmentPrestener extends BasePrestener {
    /**
     * Built once when the class loads; each video is stored here under the last path segment of
     * its URL.
     */
    public static final String VIDEO_DIR = Environment.getExternalStorageDirectory() + "/photomanager/video";
    private IMaterialFragment iMaterialFragment;
    /**
     * Bound to the main looper so that progress and failure calls made from the writer thread
     * reach the fragment on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public MaterialFragmentPrestener(IMaterialFragment iMaterialFragment) {
        this.iMaterialFragment = iMaterialFragment;
    }

    /**
     * The first page: its posts, or the empty or error state.
     */
    public void requestData(Map<String, String> map) {
        RetrofitApi.init().requestMaterialList(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                List<TeamPasterMobile> list = parse(response);
                // null means the request or the parsing failed, and parse has already shown a
                // toast. An empty list is a valid answer with no posts.
                if (list == null) {
                    iMaterialFragment.showError();
                } else if (list.size() == 0) {
                    iMaterialFragment.showEmpty();
                } else {
                    iMaterialFragment.updateListData(list);
                    iMaterialFragment.showContent();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                iMaterialFragment.showError();
            }
        });
    }

    /**
     * A further page, added below the list; a failure shows the retry footer.
     */
    public void requestLoadData(Map<String, String> map) {
        RetrofitApi.init().requestMaterialList(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                List<TeamPasterMobile> list = parse(response);
                // Unlike the first page, an empty further page goes to loadingListData like any
                // other.
                if (list == null) {
                    iMaterialFragment.loadingError();
                } else {
                    iMaterialFragment.loadingListData(list);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                iMaterialFragment.loadingError();
            }
        });
    }

    /**
     * Returns null after a toast on a non-200 code or on JSON that has no readable "list" field.
     * Otherwise it returns a list that is never null. getString gives that field as text, which
     * Gson then reads as a list of TeamPasterMobile.
     */
    private List<TeamPasterMobile> parse(Response<String> response) {
        if (response.code() != 200) {
            MyApplication.toastor.showToast("服务器错误:" + response.code());
            return null;
        }
        try {
            String list = new JSONObject(response.body()).getString("list");
            List<TeamPasterMobile> posts = new Gson().fromJson(list, new TypeToken<List<TeamPasterMobile>>() {
            }.getType());
            // Gson yields null for the text null, so a "list" of null becomes an empty page
            // instead of a failure.
            return posts == null ? new java.util.ArrayList<TeamPasterMobile>() : posts;
        } catch (JSONException e) {
            MyApplication.toastor.showToast("数据解析错误");
            return null;
        }
    }

    /**
     * position is captured so the fragment can drop that row once the server confirms. A refused
     * or failed delete only shows a toast.
     */
    public void requestDeleteMaterial(Map<String, String> map, final int position) {
        RetrofitApi.init().deleteMaterial(map).enqueue(new ResultCallback() {
            @Override
            void success() {
                iMaterialFragment.deleteMaterialSuccess(position);
            }
        });
    }

    /**
     * Only a confirmed pin reaches the fragment, through commitTeamInfoSuccess; failures only show
     * a toast.
     */
    public void requestGotoTop(Map<String, String> map) {
        RetrofitApi.init().gotoTop(map).enqueue(new ResultCallback() {
            @Override
            void success() {
                iMaterialFragment.commitTeamInfoSuccess();
            }
        });
    }

    /**
     * Streams the video into VIDEO_DIR, reporting progress in percent.
     */
    public void downloadFileWithVideo(final String url) {
        RetrofitApi.init().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // An HTTP error ends here, before any directory or file is created.
                if (!response.isSuccessful()) {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                    iMaterialFragment.downloadVideoFailure();
                    return;
                }
                // Retrofit delivers onResponse on the main thread on Android, so reading the body
                // there would block the UI; a new thread does the reading.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file name is the text after the URL's last slash, so a path ending
                        // "/v/a1.mp4" is saved as VIDEO_DIR/a1.mp4. An existing file of that name
                        // is overwritten.
                        write(response.body(), new File(VIDEO_DIR, url.substring(url.lastIndexOf('/') + 1)));
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                iMaterialFragment.downloadVideoFailure();
            }
        });
    }

    private void write(ResponseBody body, File file) {
        file.getParentFile().mkdirs();
        // contentLength is -1 when the server sends no length. percent then stays 0, and only the
        // final 100 is reported.
        long total = body.contentLength();
        long done = 0;
        int shown = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // A report goes out only when the whole percent rises and stays under 100. For a
                // 20000-byte body read in 8192-byte chunks, the reports are 40 and then 81. The
                // third read reaches 100 and is skipped, leaving 100 to be sent after the streams
                // close.
                if (percent > shown && percent < 100) {
                    shown = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iMaterialFragment.downloadVideoProgress(percent, 100);
                        }
                    });
                }
            }
        } catch (IOException e) {
            // Any read or write error, including failing to open the file, ends in one failure
            // report on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    MyApplication.toastor.showToast("下载失败");
                    iMaterialFragment.downloadVideoFailure();
                }
            });
            return;
        }
        // Reached only after both streams have closed without error, so 100 of 100 means the file
        // is complete.
        handler.post(new Runnable() {
            @Override
            public void run() {
                iMaterialFragment.downloadVideoProgress(100, 100);
            }
        });
    }

    /**
     * A DefaultResult answer: the server's message, and success() when it succeeded.
     */
    private abstract static class ResultCallback implements Callback<DefaultResult> {
        /**
         * Called only when the code is 200 and the body's successful flag is true, after the
         * message toast.
         */
        abstract void success();

        @Override
        public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
            if (response.code() != 200) {
                MyApplication.toastor.showToast("服务器错误:" + response.code());
                return;
            }
            // The server's message is toasted whether the operation succeeded or was refused.
            MyApplication.toastor.showToast(response.body().getMessage());
            if (response.body().getSuccessful()) {
                success();
            }
        }

        @Override
        public void onFailure(Call<DefaultResult> call, Throwable t) {
            // Network failures only show a toast; the subclass's success is not called.
            MyApplication.toastor.showToast("网络错误");
        }
    }
}
