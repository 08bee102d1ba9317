// Stands in for GPUVideo's GlSepiaFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that tints the picture sepia.
 */
public class GlSepiaFilter extends GlFilter {
}
