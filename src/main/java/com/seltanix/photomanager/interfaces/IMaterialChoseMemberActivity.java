/*
 * Screen contract adding one callback that receives a list of Friend entries.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Friend;

import java.util.List;

public interface IMaterialChoseMemberActivity extends BaseInterface {

    void updateListData(List<Friend> friends);

}
