/*
 * Holds a single flavor-specific constant, the property identifier.
 */
package lv.lmt.viva.entapp;

public class FlavorConfig {
    public static final String PROPERTY_ID = "UA-XXXXXXXX-X";
}
