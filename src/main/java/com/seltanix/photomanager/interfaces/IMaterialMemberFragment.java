/*
 * Screen contract receiving Friend lists and a no-argument audit-state change notice.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Friend;

import java.util.List;

public interface IMaterialMemberFragment extends BaseInterface {

    void updateListData(List<Friend> friends);

    void auditStateChange();
}
