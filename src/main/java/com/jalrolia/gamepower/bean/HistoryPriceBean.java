/*
 * Two parallel lists paired only by index. Nothing here checks that their sizes match or that
 * either is non-null, so readers guard both before indexing.
 */
package com.jalrolia.gamepower.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Price history of a game: header i names a region and list i holds its prices over time.
 */
public class HistoryPriceBean implements Serializable {

    private List<String> header;
    private List<List<GameDetailPriceBean>> list;

    public List<String> getHeader() {
        return header;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    public List<List<GameDetailPriceBean>> getList() {
        return list;
    }

    public void setList(List<List<GameDetailPriceBean>> list) {
        this.list = list;
    }

}
