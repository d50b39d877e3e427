/*
 * Supplies a Context plus three no-argument result callbacks.
 */
package com.seltanix.photomanager.interfaces;

import android.content.Context;

public interface IForgetAndRegisterActivity {
    Context getContext();

    void sendSMS();

    void RegisterSuccess();

    void ForgetSuccess();
}
