// Stands in for GPUVideo's GlGrayScaleFilter: GPUVideo is not served, and with no GL renderer here a filter is
// only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * Preview filter that shows the picture in grey.
 */
public class GlGrayScaleFilter extends GlFilter {
}
