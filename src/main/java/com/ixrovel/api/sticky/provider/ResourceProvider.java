/*
 * Wraps a TypedArray of styled attributes, read from a view's AttributeSet, behind
 * IResourceProvider: callers read resource ids from it and must call recycle once they are done.
 */
package com.ixrovel.api.sticky.provider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.ixrovel.api.sticky.provider.interfaces.IResourceProvider;

public class ResourceProvider implements IResourceProvider {

    private final TypedArray mTypeArray;


    public ResourceProvider(Context context, AttributeSet attrs, int[] attributeResId) {
        mTypeArray = context.obtainStyledAttributes(attrs, attributeResId);
    }


    @Override
    public int getResourceId(int attr) {
        // Returns 0 when the attribute is unset or does not hold a resource reference.
        return mTypeArray.getResourceId(attr, 0);
    }

    @Override
    public void recycle() {
        mTypeArray.recycle();
    }
}
