package com.shizhefei.guide;

public final class R {

}
