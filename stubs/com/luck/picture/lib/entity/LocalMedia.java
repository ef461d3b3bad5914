// Stand-in for LocalMedia of the PictureSelector library, which no registry serves: one picked
// file, known by its path. Serializable so a picker result Intent can carry a list of them.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
