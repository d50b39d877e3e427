/*
 * Screen contract with load and update callbacks for Gallery lists and a no-argument delete
 * callback.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface IRealaesDetailsActivity extends BaseInterface {

    void loadingListData(List<Gallery> gallerys);
    void updateListData(List<Gallery> gallerys);
    void deleteBack();


}
