/*
 * List item for a platform selector. It implements MultiItemEntity so a multi-type adapter can
 * choose the row layout from type. Its icon is worked out from platformId through
 * PlatformIconMapper each time it is read.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.game.PlatformIconMapper;

public class PlatformSelectBean implements MultiItemEntity {

    public PlatformSelectBean(int platformId, String name) {
        this.platformId = platformId;
        this.name = name;
    }

    /**
     * The constructor does not set this, so it is 0 until setType is called, and getItemType
     * reports 0 too.
     */
    private int type;

    private int platformId;


    private int icon;
    private String name;




    /**
     * Reads the resource from PlatformIconMapper using platformId rather than returning the icon
     * field, so changing platformId changes the icon.
     */
    public int getIcon() {
        return PlatformIconMapper.getIconRes(platformId);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Returns the same field as getType, so setType alone controls which layout the adapter uses.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
