package com.yarolegovich.slidingrootnav;

/**
 * Stand-in for the sliding-root-nav library's type, which no registry serves here. MainActivity
 * only declares a field of this type and calls nothing on it.
 */
public interface SlidingRootNav {
}
