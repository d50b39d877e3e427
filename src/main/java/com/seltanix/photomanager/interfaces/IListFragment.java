/*
 * Screen contract with load and update callbacks for Gallery lists, plus a separate loading-error
 * callback.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface IListFragment extends BaseInterface {

    void loadingListData(List<Gallery> gallerys);

    void updateListData(List<Gallery> gallerys);
    void loadingError();
}
