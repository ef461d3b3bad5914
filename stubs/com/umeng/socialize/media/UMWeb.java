// Stand-in for the share SDK's web-page card (com.umeng.socialize.media.UMWeb): link, title,
// description and thumbnail; toString lists them.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "url=" + url + " title=" + title + " description=" + description + " thumb=" + thumb;
    }
}
