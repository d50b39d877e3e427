/*
 * Stores the IRealaesDetailsActivity view passed to its constructor and declares no methods of its
 * own.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.interfaces.IRealaesDetailsActivity;

public class InfoReleaseActivityPrestener extends BasePrestener{
    IRealaesDetailsActivity iRealaesDetailsActivity;
    public InfoReleaseActivityPrestener(IRealaesDetailsActivity iRealaesDetailsActivity) {
        this.iRealaesDetailsActivity = iRealaesDetailsActivity;
    }
}
