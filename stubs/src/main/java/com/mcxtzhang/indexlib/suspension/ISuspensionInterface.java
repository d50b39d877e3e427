// Stand-in for mcxtzhang's SuspensionIndexBar: an item that may head a letter group.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
