/*
 * Plain holder of daily, weekly and monthly integer counts.
 */
package lv.lmt.viva.common.models;

public class OfferStats {
    public int daily;
    public int weekly;
    public int monthly;
}
