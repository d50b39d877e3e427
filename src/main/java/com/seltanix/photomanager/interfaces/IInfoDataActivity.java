/*
 * Screen contract receiving a User plus two no-argument result callbacks.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.User;

public interface IInfoDataActivity extends BaseInterface{
    void backDataSuccess(User user);
    void backHeadSuccess();
    void backUpdateDataSuccess();
}
