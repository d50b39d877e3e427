/*
 * Screen contract receiving a Galleryclass list through setContent, beside the shared states.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Galleryclass;

import java.util.List;

public interface IMainactivity extends BaseInterface {

    void setContent(List<Galleryclass> galleryclasses);

}
