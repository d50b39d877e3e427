// Stand-in for Umeng share's UMShareListener: the system chooser reports no share outcome, so it has no calls.
package com.umeng.socialize;

public interface UMShareListener {
}
