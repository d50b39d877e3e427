/*
 * Shared screen contract: a Context plus switches between loading, error, content and empty
 * states.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

public interface BaseInterface {

    Context getContext();

    void showLoading();

    void showError();

    void showContent();

    void showEmpty();

}
