// Stand-in for NewbieGuide's HighLight: the shape drawn around the marked view.
package com.app.hubert.library;

public class HighLight {
    public enum Type {
        RECTANGLE
    }
}
