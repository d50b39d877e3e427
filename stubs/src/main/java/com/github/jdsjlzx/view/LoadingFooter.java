// Stand-in for LRecyclerView's footer states.
package com.github.jdsjlzx.view;

public class LoadingFooter {
    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }
}
