/*
 * Holds compile-time string constants naming remote endpoints, for any class that references or
 * implements the interface. Most are built by appending a path and query to HOST, so changing HOST
 * redirects all of them at once. The second group is written out in full and does not depend on
 * HOST.
 */
package com.mirerio.mins.jam8.config;

public interface ConfigUrl {

    //host
    String HOST = "https://www.01iv.com";
    /**
     * SECOND and MISS_COUNT fix their query date inside the string itself, so they always request
     * the same day's data unless the constant is edited.
     */
    String SECOND = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";
    String THIRD = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";
    String FOURTH = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";
    /**
     * The SIN_ and BIG_ pairs use the same paths and differ only in the type parameter, 2 versus
     * 1.
     */
    String SIN_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=2";
    String BIG_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";
    String SIN_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";
    String BIG_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";
    String NUM_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    String MISS_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";
    String HOME = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";
    /**
     * FOURTH_INFO holds exactly the same string as NUM_COUNT.
     */
    String FOURTH_INFO = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";

    /**
     * These use absolute addresses on a second host, so editing HOST leaves them unchanged.
     * TOTAL_INFO and TOTAL_INFO2 differ only in type=1 versus type=2.
     */
    String HOME_INFO = "https://mo.1394x.com/pk10/BetGame?version=3000";
    String HISTORY_INFO = "https://mo.1394x.com/pk10/History?timestamp=0&version=3000";
    String TWO_INFO = "https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";
    String TODAY_INFO = "https://mo.1394x.com/pk10/TodayNumberStat?version=3000";
    String LOST_INFO = "https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";
    String TOTAL_INFO = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";
    String TOTAL_INFO2 = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";
    String HOT_INFO = "https://mo.1394x.com/pk10/HotColdNumber";

}
