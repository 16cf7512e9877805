// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library), not served here: the modes of an
// item manager (one open item at a time, or several).
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        Single, Multiple
    }
}
