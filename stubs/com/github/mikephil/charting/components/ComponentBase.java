// Stand-in for MPAndroidChart's ComponentBase (MPAndroidChart v3.1.0, served only from JitPack):
// a chart part that can be switched on and off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
