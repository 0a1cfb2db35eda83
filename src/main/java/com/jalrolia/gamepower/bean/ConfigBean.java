/*
 * A tree of Serializable holders for the app configuration. The top level points to the mine-menu
 * addresses, the blind-box entrance and the welfare tab, and it keeps the character section as a
 * raw map. Every nested type is Serializable too, because serializing a ConfigBean also serializes
 * everything it refers to, and one non-serializable member would make the whole write throw. Any
 * section the reply leaves out stays null, so readers check each getter.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The app config: page addresses of the mine menu, the blind-box entrance, an optional custom
 * welfare tab and the character settings (kept as given and stored as JSON by the caller).
 */
public class ConfigBean implements Serializable {

    private MineBean mine;
    private BlindBoxEntrance blindBoxEntrance;
    private BottomWelfareNavBean bottom_welfare_nav;
    /**
     * Keys and values are whatever the parser produced; readers must cast each value themselves.
     */
    private Map<String, Object> character;

    public MineBean getMine() {
        return mine;
    }

    public void setMine(MineBean mine) {
        this.mine = mine;
    }

    public BlindBoxEntrance getBlindBoxEntrance() {
        return blindBoxEntrance;
    }

    public void setBlindBoxEntrance(BlindBoxEntrance blindBoxEntrance) {
        this.blindBoxEntrance = blindBoxEntrance;
    }

    public BottomWelfareNavBean getBottom_welfare_nav() {
        return bottom_welfare_nav;
    }

    public void setBottom_welfare_nav(BottomWelfareNavBean bottom_welfare_nav) {
        this.bottom_welfare_nav = bottom_welfare_nav;
    }

    public Map<String, Object> getCharacter() {
        return character;
    }

    public void setCharacter(Map<String, Object> character) {
        this.character = character;
    }

    /**
     * Addresses of the web pages the mine menu opens.
     */
    public static class MineBean implements Serializable {
        /**
         * Each address is a plain string and is null when not supplied; nothing here checks that
         * it is a valid address.
         */
        private String taskURL;
        private String welfareURLv2;
        private String voucherURL;
        private String specialSaleURL;
        private String syntheticURL;

        public String getTaskURL() {
            return taskURL;
        }

        public void setTaskURL(String taskURL) {
            this.taskURL = taskURL;
        }

        public String getWelfareURLv2() {
            return welfareURLv2;
        }

        public void setWelfareURLv2(String welfareURLv2) {
            this.welfareURLv2 = welfareURLv2;
        }

        public String getVoucherURL() {
            return voucherURL;
        }

        public void setVoucherURL(String voucherURL) {
            this.voucherURL = voucherURL;
        }

        public String getSpecialSaleURL() {
            return specialSaleURL;
        }

        public void setSpecialSaleURL(String specialSaleURL) {
            this.specialSaleURL = specialSaleURL;
        }

        public String getSyntheticURL() {
            return syntheticURL;
        }

        public void setSyntheticURL(String syntheticURL) {
            this.syntheticURL = syntheticURL;
        }
    }

    /**
     * A custom welfare tab: its icon address and the tip shown above it.
     */
    public static class BottomWelfareNavBean implements Serializable {
        /**
         * Both values stay null when the section omits them, so readers check before loading the
         * icon or showing the text.
         */
        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
