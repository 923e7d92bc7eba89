/*
 * Contract for reading attribute resource ids and then releasing their backing storage.
 */
package com.ixrovel.api.sticky.provider.interfaces;

public interface IResourceProvider {

    int getResourceId(int attr);

    void recycle();
}
