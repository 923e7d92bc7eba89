/*
 * An empty final class that declares no fields or methods and cannot be subclassed.
 */
package com.ixrovel.datalibrary.mediadatastore;

public final class MediaDataMarker {
}
