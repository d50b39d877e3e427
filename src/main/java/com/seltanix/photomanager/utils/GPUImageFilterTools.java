package com.seltanix.photomanager.utils;

/**
 * The photo filters the filter list offers.
 */
public class GPUImageFilterTools {

    public enum FilterType {
        NORMAL, ACV_GAOLENG, ACV_QINGXIN, ACV_WENNUAN, ACV_DANHUANG, ACV_MORENJIAQIANG, ACV_AIMEI
    }
}
