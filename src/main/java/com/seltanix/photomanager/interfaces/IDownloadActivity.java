/*
 * Screen contract receiving the image file paths that DownloadActivityPrestener collects.
 */
package com.seltanix.photomanager.interfaces;

import java.util.List;

public interface IDownloadActivity extends BaseInterface {
    void imagesBack(List<String> imags);
}
