// Stand-in for BlurView's RenderScriptBlur (eightbitlab.com.blurview), which no registry serves:
// the pre-API 31 algorithm choice; the stand-in view blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    /**
     * Ignores context; BlurView creates its RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }
}
