// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart 3.0.x), not served by any registry:
// the value formatters receive it; this stand-in draws nothing, so it is empty.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
