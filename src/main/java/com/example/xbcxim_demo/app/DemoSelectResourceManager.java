/*
 * Keeps one shared, app-wide selection of files to send, sorted into five lists by file kind,
 * together with the target chat's id, name and single flag. Picking goes through select, senders
 * read the lists through the getters, and clean empties them for the next pick.
 */
package com.example.xbcxim_demo.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The files picked to send into a chat (SelectFileActivity), by kind, and the chat they go to.
 */
public class DemoSelectResourceManager {

    /**
     * A picked file.
     */
    public static class F {
        private final String mId;
        private final String mPath;

        public F(String id, String path) {
            mId = id;
            mPath = path;
        }

        public String getId() {
            return mId;
        }

        public String getPath() {
            return mPath;
        }
    }

    private static final DemoSelectResourceManager sInstance = new DemoSelectResourceManager();

    private String mId;
    private String mName;
    private boolean mSingle;
    private final List<F> mSelectApk = new ArrayList<>();
    private final List<F> mSelectAudio = new ArrayList<>();
    private final List<F> mSelectFile = new ArrayList<>();
    private final List<F> mSelectPic = new ArrayList<>();
    private final List<F> mSelectVideo = new ArrayList<>();

    public static DemoSelectResourceManager getInstance() {
        return sInstance;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public boolean isSingle() {
        return mSingle;
    }

    public void setSingle(boolean single) {
        mSingle = single;
    }

    /**
     * Files the list of their kind by the extension of the path.
     */
    public void select(F f) {
        // The extension is lower-cased first, so "photo.JPG" files as IMAGE. A path without a dot,
        // or whose last dot sits in a folder name as in "dir.v2/file", gives no known type and
        // goes to the general file list, as do TEXT, PDF, WORD and EXCEL files.
        DemoUtils.FileType type = DemoUtils.FileType.gettype(DemoUtils.getExtention(f.getPath()).toLowerCase());
        if (type == DemoUtils.FileType.APK) {
            mSelectApk.add(f);
        } else if (type == DemoUtils.FileType.AUDIO) {
            mSelectAudio.add(f);
        } else if (type == DemoUtils.FileType.IMAGE) {
            mSelectPic.add(f);
        } else if (type == DemoUtils.FileType.VIDEO) {
            mSelectVideo.add(f);
        } else {
            mSelectFile.add(f);
        }
    }

    /**
     * Each getter returns the list itself, not a copy, so what a caller adds or removes changes
     * the selection.
     */
    public List<F> getSelectApk() {
        return mSelectApk;
    }

    public List<F> getSelectAudio() {
        return mSelectAudio;
    }

    public List<F> getSelectFile() {
        return mSelectFile;
    }

    public List<F> getSelectPic() {
        return mSelectPic;
    }

    public List<F> getSelectVideo() {
        return mSelectVideo;
    }

    /**
     * Only the lists are emptied; the id, name and single flag stay until set again.
     */
    public void clean() {
        mSelectApk.clear();
        mSelectAudio.clear();
        mSelectFile.clear();
        mSelectPic.clear();
        mSelectVideo.clear();
    }
}
