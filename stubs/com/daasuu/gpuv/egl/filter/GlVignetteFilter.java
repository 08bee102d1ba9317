// Stands in for GPUVideo's GlVignetteFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that darkens the picture's edges.
 */
public class GlVignetteFilter extends GlFilter {
}
