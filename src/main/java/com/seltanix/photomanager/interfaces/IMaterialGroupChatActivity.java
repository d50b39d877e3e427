/*
 * Screen contract receiving two separate lists, LsPostsTeamMobile teams and LsTeamGroup groups, on
 * top of the shared states.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamGroup;

import java.util.List;

public interface IMaterialGroupChatActivity extends BaseInterface {

    void teamListBack(List<LsPostsTeamMobile> lsPostsTeamMobileList);

    void teamListChatBack(List<LsTeamGroup> teamGroups);

}
