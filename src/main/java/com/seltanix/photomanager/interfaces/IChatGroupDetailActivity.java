/*
 * Callbacks through which ChatGroupDetailActivityPrestener hands a screen its group members,
 * dismiss, quit, add and delete outcomes, and team details.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamGroup;

import java.util.List;

public interface IChatGroupDetailActivity {
    Context getContext();

    void updateListData(List<Friend> friends);

    void dismissTeamSuccess();

    void changeTeamSuccess();

    void TeamInfoSuccess(LsTeamGroup teamGroup);

    void TeamInfoBack(LsPostsTeamMobile lsPostsTeamMobile);
}
