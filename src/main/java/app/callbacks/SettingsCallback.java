/*
 * Empty class that implements i2.q and adds no members.
 */
package app.callbacks;

import c.e.i2;

public class SettingsCallback implements i2.q {
}
