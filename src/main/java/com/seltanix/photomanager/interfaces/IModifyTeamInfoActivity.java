/*
 * Supplies a Context, receives an LsPostsTeamMobile, and gets a no-argument commit callback.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

import com.seltanix.photomanager.bean.LsPostsTeamMobile;

public interface IModifyTeamInfoActivity {
    Context getContext();

    void TeamInfoBack(LsPostsTeamMobile lsPostsTeamMobile);

    void commitTeamInfoSuccess();
}
