// Stand-in for MPAndroidChart's Legend (MPAndroidChart v3.1.0, served only from JitPack).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
