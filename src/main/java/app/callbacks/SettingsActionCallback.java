/*
 * Empty class that implements i2.r and adds no members.
 */
package app.callbacks;

import c.e.i2;

public class SettingsActionCallback implements i2.r {
}
