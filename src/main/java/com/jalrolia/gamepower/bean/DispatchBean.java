/*
 * Holder of one dispatch record whose field names equal its snake_case keys. create_time is kept
 * as a string, so here it is never parsed or compared.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;

/**
 * A dispatch (delivery) of the member: what was sent, when (as shown) and its tracking number.
 */
public class DispatchBean implements Serializable {

    private int id;
    private String name;
    /**
     * Kept as a string, so leading zeros and letters in the number survive.
     */
    private String express_no;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
