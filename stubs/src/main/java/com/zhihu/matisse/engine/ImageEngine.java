// Stand-in for Matisse's ImageEngine: the picker's thumbnail loader type (the system picker draws its own).
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
