/*
 * Base for presenters, resolving string resources through the application-wide static context.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.base.MyApplication;

public class BasePrestener {
    public String getString(int id){
        return MyApplication.context.getString(id);
    }
}
