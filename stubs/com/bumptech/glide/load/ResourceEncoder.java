// Stand-in for the image loader's resource encoder for values of type T.
package com.bumptech.glide.load;

/**
 * Empty in this stub; Glide's interface extends Encoder and adds getEncodeStrategy.
 */
public interface ResourceEncoder<T> {
}
