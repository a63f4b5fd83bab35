// Stand-in for the support RenderScript (android.support.v8.renderscript.RenderScript), which ships with the build
// tools and not in a registry: the context of the plain-Java image scripts in this package.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
