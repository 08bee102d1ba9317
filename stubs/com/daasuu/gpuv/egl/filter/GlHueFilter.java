// Stands in for GPUVideo's GlHueFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that shifts the picture's hue.
 */
public class GlHueFilter extends GlFilter {
}
