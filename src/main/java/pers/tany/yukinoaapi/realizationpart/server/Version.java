/*
 * Maps the server's NMS version string to one of three coarse tiers, so version-specific code can
 * branch on LOW, MEDIUM or High instead of parsing version strings itself. getType does the
 * mapping, and the is methods test the tier.
 */
package pers.tany.yukinoaapi.realizationpart.server;

import javax.annotation.Nonnull;

import pers.tany.yukinoaapi.NMSUtil;

/**
 * 一些方法是针对特定版本的，这个枚举用于区分版本
 */
public enum Version {

    /**
     * LOW：1.4 至 1.7；MEDIUM：1.8 至 1.12；High：其余版本（1.13 起）
     */
    LOW, MEDIUM, High;

    /**
     * 获取当前版本类型
     * @return 当前版本类型
     */
    @Nonnull
    public static Version getType() {
        // These are substring matches on the version string, tested from the oldest tier down.
        // Anything the first two branches do not match, including an unrecognised string, falls
        // through to High.
        if (NMSUtil.getVersion().contains("v1_4") || NMSUtil.getVersion().contains("v1_5") || NMSUtil.getVersion().contains("v1_6") ||
                NMSUtil.getVersion().contains("v1_7")) {
            return LOW;
        } else if (NMSUtil.getVersion().contains("v1_8") || NMSUtil.getVersion().contains("v1_9") || NMSUtil.getVersion().contains("v1_10") ||
                NMSUtil.getVersion().contains("v1_11") || NMSUtil.getVersion().contains("v1_12")) {
            return MEDIUM;
        }
        return High;
    }

    /**
     * 判断是否为指定版本类型
     * @return 是否为指定类型版本
     */
    public boolean isHigh() {
        return this == High;
    }

    /**
     * 判断是否为指定版本类型
     * @return 是否为指定类型版本
     */
    public boolean isMedium() {
        return this == MEDIUM;
    }

    /**
     * 判断是否为指定版本类型
     * @return 是否为指定类型版本
     */
    public boolean isLOW() {
        return this == LOW;
    }
}
