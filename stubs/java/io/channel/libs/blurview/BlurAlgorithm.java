// Stand-in for the BlurView library's blur algorithm interface (not served by any registry here).
package io.channel.libs.blurview;

public interface BlurAlgorithm {
    void destroy();
}
