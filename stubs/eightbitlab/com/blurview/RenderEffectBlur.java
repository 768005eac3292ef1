// Stand-in for BlurView's RenderEffectBlur (eightbitlab.com.blurview), which no registry serves:
// the API 31+ algorithm choice; the stand-in view blurs nothing.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
