package com.briverex.net.utils;

/**
 * Server endpoint paths of the space screens; PARK_SUPPORTING_DETAIL is followed by the id.
 */
public class SpaceContant {
    public static final String SPACE_PARK_LIST = "SPACE_PARK_LIST";
    /**
     * The trailing slash lets callers append the id directly, e.g. PARK_SUPPORTING_DETAIL + 3.
     */
    public static final String PARK_SUPPORTING_DETAIL = "PARK_SUPPORTING_DETAIL/";
}
