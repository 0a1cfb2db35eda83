/*
 * Maps platform codes, Steam OS names, review scores and region names to drawables, display names,
 * resource URIs and colours, and holds pixel gaps for tag layouts. Every method is static and
 * keeps no state. The URI helpers reuse the drawable lookups, and unknown inputs fall back to 0,
 * "" or a caller-given default instead of throwing.
 */
package com.jalrolia.gamepower.game;

import android.graphics.Color;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.DensityUtils;
import com.jalrolia.gamepower.utils.PlatformUtils;

/**
 * Icons, names and colours of platforms: the store platform codes (1 Switch, 2 PSN, 3 Steam,
 * 4 Xbox, see PlatformUtils), the Steam OS names of a game's steam_platform list ("windows",
 * "mac", "linux"), the review star icons and the colours of the price-history regions; plus the
 * gaps between tag views.
 */
public class PlatformIconMapper {
    /**
     * Appending a resource id gives an android.resource URI an image loader can open; it resolves
     * only while this package name matches the app's.
     */
    private static final String RES_URI = "android.resource://com.jalrolia.gamepower/";

    /** Right gap after each tag, in px. */
    public static final int TAG_SPACING = DensityUtils.dp2px(6);
    /**
     * tagMargin and tagGapCard equal TAG_SPACING; all these px values are computed once, when the
     * class loads.
     */
    public static final int tagMargin = TAG_SPACING;
    public static final int tagGapCard = TAG_SPACING;
    public static final int tagGapComment = DensityUtils.dp2px(8);
    /** Start gap between two region tabs of the price history, in px. */
    public static final int areaTagMargin = DensityUtils.dp2px(12);

    /** Fixed colours of the usual regions; any other name gets one of PALETTE by its hash. */
    private static final String[] REGIONS = {"国区", "港区", "美区", "日区", "欧区", "英区", "台区", "韩区"};
    /**
     * Parallel to REGIONS: index i of one belongs to index i of the other, so both must keep the
     * same length and order.
     */
    private static final int[] REGION_COLORS = {
            0xFFE21E24, 0xFF1253BE, 0xFF107C10, 0xFFFF9800, 0xFF8E44AD, 0xFF00A5A8, 0xFF795548, 0xFFE91E63};
    private static final int[] PALETTE = {0xFF3F51B5, 0xFF009688, 0xFFCDDC39, 0xFF607D8B, 0xFFFF5722};

    /** Drawable of a store platform code; 0 for an unknown code. */
    public static int getIconRes(int platform) {
        switch (platform) {
            case PlatformUtils.SWITCH:
                return R.drawable.icon_platform_switch;
            case PlatformUtils.PSN:
                return R.drawable.icon_platform_psn;
            case PlatformUtils.STEAM:
                return R.drawable.icon_platform_steam;
            case PlatformUtils.XBOX:
                return R.drawable.icon_platform_xbox;
            default:
                return 0;
        }
    }

    /** Name of a store platform code; "" for an unknown code. */
    public static String getPlatformName(int platform) {
        switch (platform) {
            case PlatformUtils.SWITCH:
                return "Switch";
            case PlatformUtils.PSN:
                return "PSN";
            case PlatformUtils.STEAM:
                return "Steam";
            case PlatformUtils.XBOX:
                return "Xbox";
            default:
                return "";
        }
    }

    /** Resource URI of a store platform's icon, for the image loader; def for an unknown code. */
    public static String getPlatformImageUrl(int platform, String def) {
        // Reusing getIconRes keeps the code and the URI in step: PlatformUtils.STEAM gives RES_URI
        // followed by the Steam icon's id, while an unknown code returns def.
        int res = getIconRes(platform);
        return res == 0 ? def : RES_URI + res;
    }

    /** Drawable of a Steam OS name (case ignored); 0 for any other name. */
    public static int getPlatformIcon(String os) {
        if (os == null) {
            return 0;
        }
        // Trimming and lowercasing let " Windows " and "MacOS" match; "win" and "windows" share an
        // icon, as do "mac" and "macos".
        switch (os.trim().toLowerCase()) {
            case "windows":
            case "win":
                return R.drawable.icon_os_windows;
            case "mac":
            case "macos":
                return R.drawable.icon_os_mac;
            case "linux":
                return R.drawable.icon_os_linux;
            default:
                return 0;
        }
    }

    /** Resource URI of a Steam OS icon, for the image loader; "" for any other name. */
    public static String getIconUrl(String os) {
        int res = getPlatformIcon(os);
        return res == 0 ? "" : RES_URI + res;
    }

    public static String iconUrl(String os) {
        return getIconUrl(os);
    }

    /** Star icon of a review score 1..5 (higher scores use 5, lower ones 1). */
    public static int getStarIcon(int score) {
        // Clamping first maps any int into 1..5, so 7 shows five stars and 0 or -2 show one.
        switch (Math.max(1, Math.min(5, score))) {
            case 1:
                return R.drawable.icon_star1;
            case 2:
                return R.drawable.icon_star2;
            case 3:
                return R.drawable.icon_star3;
            case 4:
                return R.drawable.icon_star4;
            default:
                return R.drawable.icon_star5;
        }
    }

    /** The line and dot colour of a region of the price history; the same name, the same colour. */
    public static int getRegionColor(String region) {
        if (region == null) {
            return Color.GRAY;
        }
        for (int i = 0; i < REGIONS.length; i++) {
            // Matches by substring in array order, so a name containing two region names takes the
            // colour of the one that comes first in REGIONS.
            if (region.contains(REGIONS[i])) {
                return REGION_COLORS[i];
            }
        }
        // The remainder lies in -4..4 and its absolute value in 0..4, so any hash, even
        // Integer.MIN_VALUE, gives a valid index.
        return PALETTE[Math.abs(region.hashCode() % PALETTE.length)];
    }
}
