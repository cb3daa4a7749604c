// Stand-in for MPAndroidChart's chart Description (MPAndroidChart v3.1.0, served only from JitPack).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
