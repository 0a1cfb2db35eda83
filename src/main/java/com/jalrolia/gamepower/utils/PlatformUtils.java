/*
 * Answers questions about lists of backend platform codes, used to decide member-price display and
 * region handling. The constants name the codes, and each method checks whether a code is in the
 * list or where it appears.
 */
package com.jalrolia.gamepower.utils;

import java.util.List;

/**
 * Rules on the store platform codes of the backend: 1 Nintendo eShop, 2 PlayStation Store,
 * 3 Steam (PC), 4 Xbox. PSN (PS Plus) and Xbox (金会员) have member prices; Steam is priced in one
 * region, the others per region.
 */
public class PlatformUtils {
    public static final int SWITCH = 1;
    public static final int PSN = 2;
    public static final int STEAM = 3;
    public static final int XBOX = 4;

    public static boolean isPsn(int platform) {
        return platform == PSN;
    }

    /** PSN and Xbox have member prices. */
    public static boolean supportsPlus(int platform) {
        // Xbox counts here but not in hasPlusPricing, which looks only for PSN.
        return platform == PSN || platform == XBOX;
    }

    /** The list holds PSN, whose prices carry a PS Plus member price. */
    public static boolean hasPlusPricing(List<Integer> platforms) {
        // A null list gives false.
        return platforms != null && platforms.contains(PSN);
    }

    /** Every platform of the list (at least one) is priced in a single region, i.e. Steam only. */
    public static boolean isSingleRegion(List<Integer> platforms) {
        if (platforms == null || platforms.isEmpty()) {
            return false;
        }
        for (Integer p : platforms) {
            // p != STEAM unboxes p, so the null check must come first; a null entry makes the list
            // not single-region.
            if (p == null || p != STEAM) {
                return false;
            }
        }
        return true;
    }

    /**
     * The platform whose member price the chart marker labels: PSN if present, else Xbox, else the
     * first code of the list (0 for none).
     */
    public static int getPlatformType(List<Integer> platforms) {
        if (platforms == null || platforms.isEmpty()) {
            return 0;
        }
        // PSN takes priority over Xbox when both appear: [4, 2] gives 2, [4, 3] gives 4, and [3,
        // 1] gives 3.
        if (platforms.contains(PSN)) {
            return PSN;
        }
        if (platforms.contains(XBOX)) {
            return XBOX;
        }
        Integer first = platforms.get(0);
        // A null first entry gives 0, the same as an empty list.
        return first == null ? 0 : first;
    }
}
