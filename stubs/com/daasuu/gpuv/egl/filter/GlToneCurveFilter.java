// Stands in for GPUVideo's GlToneCurveFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that remaps the picture's tones through a curve.
 */
public class GlToneCurveFilter extends GlFilter {
}
