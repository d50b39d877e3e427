/*
 * Screen contract that adds one callback receiving a list of Galleryclass entries.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Galleryclass;

import java.util.List;

public interface IClassificationManagementActivity extends BaseInterface {
    void dataBack(List<Galleryclass> galleryclasses);
}
