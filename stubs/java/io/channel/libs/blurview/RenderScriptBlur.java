// Stand-in for the BlurView library's RenderScript algorithm (not served by any registry here): holds the context, blurs nothing.
package io.channel.libs.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    private Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {
        // Only drops the context; the library's RenderScriptBlur releases its RenderScript objects
        // here.
        context = null;
    }
}
