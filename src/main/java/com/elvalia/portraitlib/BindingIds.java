/*
 * Fixed integer ids for the portrait module's data-binding variables, numbered from 1 in
 * alphabetical order. 0 (_all) stands for every property at once.
 */
package com.elvalia.portraitlib;

/**
 * The portrait module's binding variable ids (its BR).
 */
public class BindingIds {
    public static final int _all = 0;
    public static final int backgroundModel = 1;
    public static final int bannerModel = 2;
    public static final int colorModel = 3;
    public static final int controllerModel = 4;
    public static final int itemModel = 5;
    public static final int overlayModel = 6;
    public static final int tabModel = 7;
}
