package com.briverex.net.main.parkjoin.entity;

/**
 * A province of the park lists' province column; the lists only build empty ones.
 */
public class ProvinceInfo {
}
