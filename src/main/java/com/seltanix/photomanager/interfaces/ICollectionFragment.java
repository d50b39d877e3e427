/*
 * Screen contract adding one callback that receives CollectionTitle entries to display.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.CollectionTitle;

import java.util.List;

public interface ICollectionFragment extends BaseInterface {

    void updateCollectionData(List<CollectionTitle> list);
}
