/*
 * Stand-in for the multi image selector library (com.multi_image_selector.ImagePickerSelection),
 * which no registry serves: the paths picked by the last MultiImageSelectorActivity run.
 */
package com.multi_image_selector;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerSelection {
    private static final ImagePickerSelection INSTANCE = new ImagePickerSelection();
    private final List<String> list = new ArrayList<>();

    public static ImagePickerSelection getInstance() {
        return INSTANCE;
    }

    public List<String> getList() {
        return new ArrayList<>(list);
    }

    void set(List<String> paths) {
        list.clear();
        list.addAll(paths);
    }

    public void discard() {
        list.clear();
    }
}
