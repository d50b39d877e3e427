/*
 * Screen contract with separate callbacks for loading a Gallery list and for updating it.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface ICollectionDetailsActivity extends BaseInterface {
    void loadingListData(List<Gallery> gallerys);
    void updateListData(List<Gallery> gallerys);
}
