/*
 * Holds an industry's name plus static lookups: a fixed ordered list of the ten known industry
 * keys and a map from each key to the string resource id used to display it.
 */
package lv.lmt.viva.common.models;

import com.example.common.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Industry {
    private static final String SPORT = "sport";
    private static final String ALCOHOL = "alcohol";
    private static final String AUTO = "auto";
    private static final String FEED = "feed";
    private static final String ENTERTAINMENT = "entertainment";
    private static final String SERVICES = "services";
    private static final String FOOD = "food";
    private static final String TEXTILE = "textile";
    private static final String SHOPS = "shops";
    private static final String HEALTH = "health";

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws; iteration follows the order
     * written here.
     */
    public static final List<String> allIndustryKeys = Arrays.asList(SPORT, ALCOHOL, AUTO, FEED, ENTERTAINMENT,
            SERVICES, FOOD, TEXTILE, SHOPS, HEALTH);

    /**
     * Plain HashMap filled once by the static block below; get on a name outside the ten keys
     * returns null, and unboxing that to int would throw.
     */
    public static final Map<String, Integer> industryNameMap = new HashMap<>();

    static {
        industryNameMap.put(SPORT, R.string.industry_sport);
        industryNameMap.put(ALCOHOL, R.string.industry_alcohol);
        industryNameMap.put(AUTO, R.string.industry_auto);
        industryNameMap.put(FEED, R.string.industry_feed);
        industryNameMap.put(ENTERTAINMENT, R.string.industry_entertainment);
        industryNameMap.put(SERVICES, R.string.industry_services);
        industryNameMap.put(FOOD, R.string.industry_food);
        industryNameMap.put(TEXTILE, R.string.industry_textile);
        industryNameMap.put(SHOPS, R.string.industry_shops);
        industryNameMap.put(HEALTH, R.string.industry_health);
    }


    public String name;
}
