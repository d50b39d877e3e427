/*
 * Screen contract receiving Galleryclass and PasterLabel lists plus a success callback; it also
 * overloads showContent with two boolean flags beside BaseInterface's no-argument version.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.Galleryclass;
import com.seltanix.photomanager.bean.PasterLabel;

import java.util.List;

public interface IUploadActivity extends BaseInterface {

    void successBack();

    void initClassify(List<Galleryclass> galleryclassList);

    void initHotTag(List<PasterLabel> pasterLabels);

    void showContent(boolean add, boolean order);
}
