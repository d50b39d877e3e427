/*
 * Screen contract for a TeamPasterMobile list: load and update callbacks, a loading error, video
 * download progress and failure, a commit result, and deletion by list position.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.TeamPasterMobile;

import java.util.List;

public interface IMaterialFragment extends BaseInterface {


    void loadingListData(List<TeamPasterMobile> teamPasterMobiles);

    void updateListData(List<TeamPasterMobile> teamPasterMobiles);
    void loadingError();

    void downloadVideoFailure();
    void downloadVideoProgress(int current, int total);

    void commitTeamInfoSuccess();

    void deleteMaterialSuccess(int position);
}
