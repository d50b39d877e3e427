/*
 * Screen contract receiving a list of PasterLabel entries through HotTagBack, on top of the shared
 * states.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.PasterLabel;

import java.util.List;

public interface ISearchActivity extends BaseInterface {

    void HotTagBack(List<PasterLabel> pasterLabels);

}
