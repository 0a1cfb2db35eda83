/*
 * Holds either a MovieBean or a PictureBean, with the other always null, so one list can mix
 * videos and pictures.
 */
package com.jalrolia.gamepower.bean.entity;

import com.jalrolia.gamepower.bean.MovieBean;
import com.jalrolia.gamepower.bean.PictureBean;

/**
 * One item of a product's banner or gallery: a video or a picture.
 */
public class ImgPreviewEntity {
    private final MovieBean movieBean;
    private final PictureBean pictureBean;

    public ImgPreviewEntity(MovieBean movieBean) {
        this.movieBean = movieBean;
        this.pictureBean = null;
    }

    public ImgPreviewEntity(PictureBean pictureBean) {
        this.movieBean = null;
        this.pictureBean = pictureBean;
    }

    /**
     * True only when the object was built with a MovieBean that is not null. A null MovieBean
     * makes the item count as a picture whose PictureBean is also null.
     */
    public boolean isVideo() {
        return movieBean != null;
    }

    public MovieBean getMovieBean() {
        return movieBean;
    }

    public PictureBean getPictureBean() {
        return pictureBean;
    }
}
