/*
 * Single callback receiving a MineCount result; it does not extend BaseInterface.
 */
package com.seltanix.photomanager.interfaces;

import com.seltanix.photomanager.bean.MineCount;

public interface IInfoActivity {
    void mineCountBack(MineCount mineCount);
}
