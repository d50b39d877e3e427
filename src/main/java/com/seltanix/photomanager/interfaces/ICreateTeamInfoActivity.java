/*
 * Supplies a Context and receives a single String result through backSuccess.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

public interface ICreateTeamInfoActivity {

    Context getContext();

    void backSuccess(String LsPostTeamId);
}
