package com.tj.base.av.model;

/**
 * An audio to play: the address of its file.
 */
public class AudioModel {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
