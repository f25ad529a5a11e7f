package com.obvivio.spreadsheet.impl.output.themes;

/**
 * Provides 12 different classes of colors in a color scheme.
 * 
 * 
 */
public enum ColorSchemeIndex {
    /** First background color */
    background1,

    /** First text color */
    text1,

    /** Second background color */
    background2,

    /** Second text color */
    text2,

    /** First accent color in the scheme. */
    accent1,

    /** Second accent color in the scheme. */
    accent2,

    /** Third accent color in the scheme. */
    accent3,

    /** Fourth accent color in the scheme. */
    accent4,

    /** Fifth accent color in the scheme. */
    accent5,

    /** Sixth accent color in the scheme. */
    accent6,

    /** Hyperlink color in the scheme. */
    hyperlink,

    /** Hyperlink color for followed links. */
    followedHyperlink;
}
