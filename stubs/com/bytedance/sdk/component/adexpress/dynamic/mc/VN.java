// Stand-in for a shrunk internal of the Pangle SDK (com.bytedance...dynamic.mc.VN): only the
// members the app's merged classes name (a node and its name).
package com.bytedance.sdk.component.adexpress.dynamic.mc;

public class VN {
    private final VN child;
    private final String name;

    public VN(VN child, String name) {
        this.child = child;
        this.name = name;
    }

    public VN RDh() {
        return child;
    }

    public String Yhp() {
        return name;
    }
}
