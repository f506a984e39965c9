/*
 * Holds three static string arrays shared program-wide, each null until assigned.
 */
package app.download.model;

public class LinkTable {
    public static String []names;
    public static String []thumbnailUrls;
    public static String videoLinks[];}
