package com.dorrelin.collagecreator;

import java.util.ArrayList;
import java.util.List;

import collageview.PhotoItem;

/** A collage template: a name and its photo slots; the template list marks the chosen one. */
public class TemplateItem {
    private final String name;
    private final List<PhotoItem> photoItems;
    private boolean selected;

    public TemplateItem(String name, List<PhotoItem> photoItems) {
        this.name = name;
        this.photoItems = new ArrayList<>(photoItems);
    }

    public String getName() {
        return name;
    }

    public List<PhotoItem> getPhotoItems() {
        return photoItems;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
