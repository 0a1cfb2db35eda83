package com.jalrolia.gamepower.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys in the sample without a matching field here, such as local_coop and online_coop, are not
 * kept. Only the fields below travel through the Parcel.
 */
public class GameIntoduceBean implements Parcelable{

    /**
     * local_players : 1
     * local_coop : 2
     * online_coop : 2
     * publish_time : 1553183903
     * developers : Entrefer Sp. z o.o.
     * publishers : Headup
     * support_platform : ["展开游戏手柄支持"]
     * support_language : ["简体中文","日本語","한국어","繁體中文"]
     * volume : 10.2 GB
     * introduction : There is a gas reservoir deep in the ground of the Caspian Sea. A station is built into it, which is cut off from the outside world. Scientists, garrison soldiers live there and mine gas. A major technological disaster occurs at the station. Together with your colleagues you must survive and fix everything. DEEPERDEEPER is a hardcore survival adventure on the seabed. You need food to be hungry, oxygen to not suffocate in the underwater station. During the day, man needs sleep to keep working. Fatigue, diseases, intoxication — all this will slow down the development. Never-before-seen traumas appear in humans, as in real life. The man who was within inches of death in a real and cruel world is doomed to spend the rest of life as a disabled person.
     * genres : 动作, 角色扮演 / 万智牌, 军事, 模拟 / 联机 / 联机合作, 联机竞争
     */
    private int id;
    private long publish_time;
    private String support_chinese;// = ["简体中文","日本語","한국어","繁體中文"]
    private String lowest_status;//= ,
    private String display_date;
    private String local_players;//= 1,
    private String developers;//= Entrefer Sp. z o.o.,
    private String publishers;//= Headup,
    private String support_platform;//= ["展开游戏手柄支持"],
    private String support_language;//= ["简体中文","日本語","한국어","繁體中文"],
    private String volume;//= 10.2 GB,
    private String introduction;//= There is a gasreservoir deep in,
    private String genres;//= 动作, 角色扮演,
    private String desc;//= There is a gas reservoir deep in the ground of the Caspian Sea. A station is built into it,

    public String getSupport_chinese() {
        return support_chinese;
    }

    public void setSupport_chinese(String support_chinese) {
        this.support_chinese = support_chinese;
    }

    public String getLowest_status() {
        return lowest_status;
    }

    public void setLowest_status(String lowest_status) {
        this.lowest_status = lowest_status;
    }

    public String getDisplay_date() {
        return display_date;
    }

    public void setDisplay_date(String display_date) {
        this.display_date = display_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getLocal_players() {
        return local_players;
    }

    public void setLocal_players(String local_players) {
        this.local_players = local_players;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getPublishers() {
        return publishers;
    }

    public void setPublishers(String publishers) {
        this.publishers = publishers;
    }

    public String getSupport_platform() {
        return support_platform;
    }

    public void setSupport_platform(String support_platform) {
        this.support_platform = support_platform;
    }

    public String getSupport_language() {
        return support_language;
    }

    public void setSupport_language(String support_language) {
        this.support_language = support_language;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel layout is publish_time (long), then id (int), then twelve strings in this
        // exact order. The constructor and readFromParcel read back in the same order. A field
        // added or moved in only one place shifts every later value, and a string can then land in
        // the wrong field.
        dest.writeLong(this.publish_time);
        dest.writeInt(this.id);
        dest.writeString(this.local_players);
        dest.writeString(this.support_chinese);
        dest.writeString(this.developers);
        dest.writeString(this.publishers);
        dest.writeString(this.support_platform);
        dest.writeString(this.support_language);
        dest.writeString(this.volume);
        dest.writeString(this.introduction);
        dest.writeString(this.genres);
        dest.writeString(this.lowest_status);
        dest.writeString(this.display_date);
        dest.writeString(this.desc);
    }

    /**
     * This duplicates the constructor's reads, so it must follow the same order as writeToParcel,
     * field for field.
     */
    public void readFromParcel(Parcel source) {
        this.publish_time = source.readLong();
        this.id = source.readInt();
        this.local_players = source.readString();
        this.support_chinese = source.readString();
        this.developers = source.readString();
        this.publishers = source.readString();
        this.support_platform = source.readString();
        this.support_language = source.readString();
        this.volume = source.readString();
        this.introduction = source.readString();
        this.genres = source.readString();
        this.lowest_status = source.readString();
        this.display_date = source.readString();
        this.desc = source.readString();
    }

    public GameIntoduceBean() {
    }

    /**
     * Used by CREATOR to rebuild an instance. Its reads must mirror writeToParcel.
     */
    protected GameIntoduceBean(Parcel in) {
        this.publish_time = in.readLong();
        this.id = in.readInt();
        this.local_players = in.readString();
        this.support_chinese = in.readString();
        this.developers = in.readString();
        this.publishers = in.readString();
        this.support_platform = in.readString();
        this.support_language = in.readString();
        this.volume = in.readString();
        this.introduction = in.readString();
        this.genres = in.readString();
        this.lowest_status = in.readString();
        this.display_date = in.readString();
        this.desc = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR when unparceling.
     * Renaming it or making it non-static breaks that lookup.
     */
    public static final Parcelable.Creator<GameIntoduceBean> CREATOR = new Parcelable.Creator<GameIntoduceBean>() {
        @Override
        public GameIntoduceBean createFromParcel(Parcel source) {
            return new GameIntoduceBean(source);
        }

        @Override
        public GameIntoduceBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new GameIntoduceBean[size];
        }
    };
}
