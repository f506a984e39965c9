/*
 * Plain holder for a title, subtitle and key string, all public fields.
 */
package app.progress;

public class ProgressItem {
    public String title;
    public String subtitle;
    public String key;
}
