// Stand-in for the image loader's unit transcoder, which hands a resource on unchanged.
package com.bumptech.glide.load.resource.transcode;

/**
 * Empty in this stub; Glide's transcoder returns the given resource unchanged.
 */
public final class UnitTranscoder {
}
