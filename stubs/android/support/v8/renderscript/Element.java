// Stand-in for the support RenderScript (android.support.v8.renderscript.Element): the kind of one cell of an
// allocation; U8_4 is a pixel of four 8-bit channels.
package android.support.v8.renderscript;

public class Element {

    private static final Element U8_4 = new Element();

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return U8_4;
    }
}
