// Stands in for GPUVideo's GlFilter: GPUVideo is not served, and with no GL renderer here a
// filter is only the choice the preview holds (StringUtils.glFiltersArray).
package com.daasuu.gpuv.egl.filter;

/**
 * The preview filter that leaves the picture as it is ("none"); the base of the other filters.
 */
public class GlFilter {
}
