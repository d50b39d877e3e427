/*
 * Screen contract for one Gallery item: comment list and submit result, collection and appreciate
 * toggles as Boolean results, video download progress and outcome, sharing, and item updates.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.CommentsBean;
import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface IImageDetailsActivity extends BaseInterface {

    void updateCommentData(List<CommentsBean> list);

    void submitCommentBack(Boolean booleanResult);

    void collectionToggle(Boolean booleanResult);

    void appreciateToggle(Boolean booleanResult);

    void downloadVideoFailure();
    void downloadVideo();
    void downloadVideoProgress(int current, int total);
    void shareImageWithText();
    void updateData(Gallery gallery);
}
