/*
 * Screen contract that receives a list of LsPostsTeamMobile teams through teamListBack.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.LsPostsTeamMobile;

import java.util.List;

public interface ISwitchTeamActivity extends BaseInterface {

    void teamListBack(List<LsPostsTeamMobile> lsPostsTeamMobileList);
}
