/*
 * Supplies a Context and receives a disband notice, a name String and an int state.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

public interface ITeamInfoActivity {

    Context getContext();

    void disbandTeamSuccess();

    void backNameSuccess(String name);

    void auditStateSuccess(int state);

}
