package com.jcminarro.roundkornerlayout;

/* Stand-in for RoundKornerLayouts' CornerType (the library is not served): which corner a radius applies to. */
public enum CornerType {
    ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}
