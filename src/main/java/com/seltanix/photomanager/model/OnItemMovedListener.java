/*
 * Callback for a list item moved from one position to another.
 */
package com.seltanix.photomanager.model;

public interface OnItemMovedListener {
    public void onItemMoved(int fromPosition, int toPosition);
}
