// Stands in for GPUVideo's GlBoxBlurFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that box-blurs the picture.
 */
public class GlBoxBlurFilter extends GlFilter {
}
