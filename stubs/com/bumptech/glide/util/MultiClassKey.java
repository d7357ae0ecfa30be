// Stand-in for the image loader's multi-class cache key.
package com.bumptech.glide.util;

/**
 * Empty in this stub; Glide's key holds and compares up to three classes.
 */
public final class MultiClassKey {
}
