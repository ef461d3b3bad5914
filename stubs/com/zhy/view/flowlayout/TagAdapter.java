// Stand-in for TagAdapter of the hongyangAndroid flowlayout library, which no registry serves:
// hands a TagFlowLayout one view per item of its list, and tells it to rebuild them when the
// data changed.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    private TagFlowLayout owner;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (owner != null) {
            owner.showTags();
        }
    }

    void setOwner(TagFlowLayout owner) {
        this.owner = owner;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }
}
