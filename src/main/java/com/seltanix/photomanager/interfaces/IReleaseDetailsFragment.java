/*
 * Same callbacks as IRealaesDetailsActivity: load and update Gallery lists, plus deleteBack.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Gallery;

import java.util.List;

public interface IReleaseDetailsFragment  extends BaseInterface {

    void loadingListData(List<Gallery> gallerys);
    void updateListData(List<Gallery> gallerys);
    void deleteBack();


}
