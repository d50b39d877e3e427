// Stand-in for ayo's status views: the retry callback of the error state.
package org.ayo.view.status;

public class DefaultStatusProvider {
    public static class DefaultErrorStatusView {
        public interface OnRetryClickListener {
            void onClick();
        }
    }
}
