// Stand-in for Matisse's GlideEngine: the loader the callers hand to imageEngine().
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
