// Stand-in for LocalMedia of the PictureSelector library, which no registry serves: one picked
// file, known by its path. Serializable so a picker result Intent can carry a list of them. The
// stand-in picker makes no compressed copy, so the compressed file is the picked file itself.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;

    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
