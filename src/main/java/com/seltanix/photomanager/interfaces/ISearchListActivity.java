/*
 * Screen contract with separate load and update callbacks, each taking a Gallery list.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface ISearchListActivity extends BaseInterface {

    void loadingListData(List<Gallery> gallerys);

    void updateListData(List<Gallery> gallerys);
}
