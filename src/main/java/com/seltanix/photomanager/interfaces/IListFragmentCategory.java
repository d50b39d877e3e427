/*
 * Same shape as IListFragment but for Galleryclass lists: load, update and a separate
 * loading-error callback.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Galleryclass;

import java.util.List;

public interface IListFragmentCategory extends BaseInterface {

    void loadingListData(List<Galleryclass> galleryclasses);

    void updateListData(List<Galleryclass> galleryclasses);

    void loadingError();

}
