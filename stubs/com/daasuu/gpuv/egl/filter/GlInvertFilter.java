// Stands in for GPUVideo's GlInvertFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that inverts the picture's colours.
 */
public class GlInvertFilter extends GlFilter {
}
