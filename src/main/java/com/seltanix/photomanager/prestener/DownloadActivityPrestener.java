/*
 * Scans the image save directory on a background thread and hands the collected .jpg paths to the
 * download screen through the handler, after switching it to loading and then to empty or content.
 */
package com.seltanix.photomanager.prestener;

import android.os.Handler;

import com.seltanix.photomanager.interfaces.IDownloadActivity;
import com.seltanix.photomanager.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivityPrestener extends BasePrestener {
    private IDownloadActivity iDownloadActivity;
    /**
     * Bound to the Looper of the thread that constructs the presenter, so build it on the main
     * thread for the posted view calls to run there.
     */
    private Handler handler = new Handler();

    public DownloadActivityPrestener(IDownloadActivity downloadActivity) {
        this.iDownloadActivity = downloadActivity;
    }

    public void requestDown() {
        iDownloadActivity.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File imgFile = new File(ImageUtil.SAVE_IMGDIR);
                final List<String> imags = new ArrayList<String>();//用来存储获取的照片信息的List
                // 判断文件夹是否存在
                if (!imgFile.exists()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iDownloadActivity.imagesBack(imags);
                            iDownloadActivity.showEmpty();
                        }
                    });
                } else {
                    File[] files = imgFile.listFiles();
                    for (File file : files) {
                        String filename = file.getAbsolutePath();
                        // Matches .jpg anywhere in the path and case-sensitively: a.jpg.bak is
                        // kept, b.JPG is skipped.
                        if (filename.contains(".jpg")) {
                            imags.add(filename);
                        }
                    }
                    // An existing folder with no matches still shows content with an empty list,
                    // not the empty state.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iDownloadActivity.imagesBack(imags);
                            iDownloadActivity.showContent();
                        }
                    });
                }
            }
        }).start();
    }

}
