/*
 * Plain model of a named place whose coordinates are boxed and may be null.
 */
package lv.lmt.viva.common.models;

public class Location {
    public String name;
    public Double latitude;
    public Double longitude;
}
