/*
 * Serializable pair of int width and height, with no checks on either value.
 */
package app.model;

import java.io.Serializable;

public class Size implements Serializable {
    public int width;
    public int height;
}
