/*
 * Holds one key and value pair, both public and mutable.
 */
package app.download.model;

public class NameValue {
    public String key;
    public String value;

    public NameValue(String name, String data, String value){
        this.key = name;

        this.value = value;
    }
}
