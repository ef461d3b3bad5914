package com.tj.base.av.model;

/**
 * A video to play: its title, its address and, for a live room, the picture shown before it
 * starts.
 */
public class VideoModel {
    private String title;
    private String url;
    private String imageUrl;

    public VideoModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public VideoModel(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
