/*
 * Routes permission results for request code 2 to the fragment: a grant calls
 * requestSdcardSuccess, a denial calls requestSdcardFailed, and any other code is ignored.
 * needShowRationale returns false for every code, and rationale does nothing.
 */
package com.seltanix.photomanager.view;

import com.zhy.m.permission.PermissionProxy;

public class MaterialFragment$$PermissionProxy implements PermissionProxy<MaterialFragment> {
  @Override
  public void grant(MaterialFragment source, int requestCode) {
    switch (requestCode) {
      case 2:
      source.requestSdcardSuccess();
      break;
    }
  }

  @Override
  public void denied(MaterialFragment source, int requestCode) {
    switch (requestCode) {
      case 2:
      source.requestSdcardFailed();
      break;
    }
  }

  @Override
  public void rationale(MaterialFragment source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 2:
      return false;
    }
    return false;
  }
}
