/*
 * Supplies a Context, receives an LsPostsTeamMobile or a no-argument error callback, and has a
 * refresh callback.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

import com.seltanix.photomanager.bean.LsPostsTeamMobile;

public interface ITeamDetailActivity {

    Context getContext();

    void TeamInfoBackError();

    void TeamInfoBack(LsPostsTeamMobile mTeamInfo);

    void refreshTeamInfo();

}
