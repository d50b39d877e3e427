package com.seltanix.photomanager.bean;

import com.seltanix.photomanager.utils.GPUImageFilterTools;

/**
 * A photo filter as the filter list names it: its title, its filter type and its degree.
 */
public class FilterEffect {
    private String name;
    private GPUImageFilterTools.FilterType type;
    private int degree;

    public FilterEffect(String name, GPUImageFilterTools.FilterType type, int degree) {
        this.name = name;
        this.type = type;
        this.degree = degree;
    }
}
