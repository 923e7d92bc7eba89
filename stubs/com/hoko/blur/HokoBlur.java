// Stand-in for HokoBlur (io.github.hokofly:hoko-blur; no registry here serves it): with(context) gives the blur
// builder the editors chain (radius, scheme, mode, sampleFactor, forceCopy, needUpscale, asyncBlur). Every scheme
// runs the same plain-Java stack blur (the native, RenderScript and OpenGL schemes can't run on the JVM).
package com.hoko.blur;

import android.content.Context;

import com.hoko.blur.api.IBlurBuild;

public final class HokoBlur {
    private HokoBlur() {}

    public static IBlurBuild with(Context context) {
        return new IBlurBuild();
    }
}
