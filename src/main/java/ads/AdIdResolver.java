package ads;

/**
 * 口袋广告位 + 广告源 -> 该平台的广告位id（由 PocketSdk 初始化时从 ad/config 写入）
 */
public class AdIdResolver {

    public static String key(String adsenseId, int source) {
        return "placement_" + adsenseId + "_" + source;
    }

    public static String resolveId(String adsenseId, int source) {
        return PreferenceHelper.getString(key(adsenseId, source));
    }
}
